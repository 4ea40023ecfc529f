package com.velnenix.glim;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import anywheresoftware.b4a.objects.ListViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Runs the game as a user does: started under Robolectric with the records stand-in, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    RecordsServer server;
    ActivityController<main> controller;
    main activity;

    @Before
    public void setUpHost() throws Exception {
        server = new RecordsServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDownHost() {
        server.stop();
    }

    /** Starts the app as a new process does and waits until the main menu shows. */
    void start() throws Exception {
        main.isFirst = true;
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        Start.waitForMenu();
    }

    static void run(int ms) throws InterruptedException {
        Start.run(ms);
    }

    /** Runs until the condition holds, for at most a minute of the game's time. */
    static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int t = 0; t < 60000 && !condition.getAsBoolean(); t += 50)
            run(50);
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(String id) {
        return (T) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    void click(String id) throws InterruptedException {
        view(id).performClick();
        run(500);
    }

    static List<String> rows(ListViewWrapper list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getObject().getAdapter().getCount(); i++)
            rows.add((String) list.getObject().getAdapter().getItem(i));
        return rows;
    }

    /** Clicks the row with that text. */
    static void pick(ListViewWrapper list, String text) throws InterruptedException {
        ListView view = list.getObject();
        int position = rows(list).indexOf(text);
        if (position < 0)
            throw new AssertionError(text + " not in " + rows(list));
        view.performItemClick(null, position, position);
        run(500);
    }

    void back() throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
    }

    /** Taps the field's cell. */
    static void tap(int cell) throws InterruptedException {
        float x = (float) ((cell % main._fieldx + 0.5) * main._fieldsize);
        float y = (float) ((cell / main._fieldx + 0.5) * main._fieldsize);
        main.mostCurrent._paint.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        run(50);
    }

    /** Waits until the field is full and takes taps. */
    static void waitForField() throws InterruptedException {
        runUntil(() -> main._gametime > 1 && main._touchenabled && main._deltimer == 0 && main._moved == 0);
    }

    /** Lays a field in which no run of three stands: rows and columns alternate. */
    static void layField() {
        for (int k = 0; k < main._fieldx * main._fieldy; k++)
            main._boxes[k] = (k % main._fieldx + 2 * (k / main._fieldx)) % 4 + 1;
    }
}
