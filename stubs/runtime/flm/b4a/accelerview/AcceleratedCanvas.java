// Stand-in for the AcceleratedView add-on's canvas: draws bitmaps, filtered or not.
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class AcceleratedCanvas {
    private final Canvas canvas;
    private final Paint paint = new Paint();

    AcceleratedCanvas(Canvas canvas, boolean filter) {
        this.canvas = canvas;
        paint.setFilterBitmap(filter);
    }

    /** Draws the source part of the bitmap (all of it when null) into the destination. */
    public void DrawBitmap(CanvasWrapper.BitmapWrapper bitmap, Rect source, Rect destination) {
        canvas.drawBitmap(bitmap.getObject(), source, destination, paint);
    }
}
