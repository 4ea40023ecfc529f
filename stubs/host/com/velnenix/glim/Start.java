// The host's part of the start: Robolectric runs the main activity, the records stand-in answers for
// records.example, and the main menu (or the screen after the clicks named in -Dclicks) is printed
// and drawn to target/screen.png.
package com.velnenix.glim;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        new RecordsServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitForMenu();
        run(500);
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (id.isEmpty())
                continue;
            activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
            run(12000);
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /** Runs until the logo has gone and the main menu shows. */
    static void waitForMenu() throws InterruptedException {
        while (main.mostCurrent == null || main.mostCurrent._panellogo.getVisible())
            run(100);
        run(500);
    }

    /** Lets the main looper run for that many milliseconds, with the records stand-in's answers coming in. */
    static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static void print(View v) {
        if (!v.isShown())
            return;
        if (v instanceof TextView)
            System.out.println("[" + ((TextView) v).getText() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
