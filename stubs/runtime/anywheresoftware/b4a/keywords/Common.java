// Stand-in for the B4A runtime's Common keywords, with the members that main.java calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    private static final Random random = new Random();

    /** A random integer from min up to max - 1. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** Runs the main looper's messages that are already due, and returns when none is. */
    public static void DoEvents() {
        MessageQueue queue = Looper.myQueue();
        try {
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!queue.isIdle()) {
                Message first;
                synchronized (queue) {
                    first = (Message) head.get(queue);
                }
                if (first == null || first.getTarget() == null)
                    return; // nothing due, or a barrier that waits for the next frame
                Message m = (Message) next.invoke(queue);
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Ends the activity and the app's process (not the JVM that hosts it). */
    public static void ExitApplication() {
        Activity a = BA.lastActivity.get();
        if (a != null)
            a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void StartActivity(BA ba, Object activity) {
        // Only an Intent works here; any other object throws ClassCastException. B4A's
        // StartActivity also takes an activity module or its name.
        Intent i = (Intent) activity;
        if (ba.activity == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static class Colors {
        public static final int White = android.graphics.Color.WHITE;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return android.graphics.Color.argb(a, r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    /** Files: the assets folder is named by getDirAssets, the app's own files by getDirInternal. */
    public static class File {
        public static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        public static boolean Exists(String dir, String fileName) {
            // Files under getDirAssets are looked up as a relative folder named "AssetsDir" on
            // disk. B4A's File.Exists searches the app's packaged assets for that folder.
            return new java.io.File(dir, fileName).exists();
        }

        /** Reads the file's lines into a list of strings. */
        public static List ReadList(String dir, String fileName) throws IOException {
            List list = new List();
            list.Initialize();
            // getDirAssets gets no special case here either, so reading an asset file fails with a
            // FileNotFoundException. B4A opens asset files through the app's assets.
            try (BufferedReader r = new BufferedReader(new InputStreamReader(
                    new FileInputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8))) {
                for (String line = r.readLine(); line != null; line = r.readLine())
                    list.Add(line);
            }
            return list;
        }

        /** Writes the list one item a line. */
        public static void WriteList(String dir, String fileName, List list) throws IOException {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)),
                    StandardCharsets.UTF_8)) {
                for (int i = 0; i < list.getSize(); i++)
                    w.write(String.valueOf(list.Get(i)) + "\n");
            }
        }
    }
}
