// Stand-in for the B4A runtime's Canvas types that main.java uses: Bitmap and Rect.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only the nested Bitmap and Rect types; the drawing members of B4A's Canvas, such as
 * Initialize, DrawBitmap and DrawRect, are absent.
 */
public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        /** Loads the picture from the assets or from a folder. */
        public void Initialize(String dir, String fileName) throws IOException {
            if (dir.equals(Common.File.getDirAssets())) {
                try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getAbsolutePath());
            }
            if (bitmap == null)
                throw new IOException("Not a picture: " + fileName);
        }

        public void Initialize3(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void InitializeMutable(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public boolean IsInitialized() {
            return bitmap != null;
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    public static class RectWrapper {
        private Rect rect;

        public void Initialize(int left, int top, int right, int bottom) {
            rect = new Rect(left, top, right, bottom);
        }

        public Rect getObject() {
            return rect;
        }
    }
}
