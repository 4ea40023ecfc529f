// Stand-in for the AcceleratedView add-on: a view that raises eventname_draw with an AcceleratedCanvas
// each time it is drawn. It takes no touches, so they reach the panel under it.
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AcceleratedSurface extends ViewWrapper<View> {
    public void Initialize(final BA ba, String eventName, final boolean filter) {
        final String event = eventName.toLowerCase(BA.cul) + "_draw";
        setObject(new View(ba.context) {
            @Override
            protected void onDraw(Canvas canvas) {
                ba.raiseEvent(this, event, new AcceleratedCanvas(canvas, filter));
            }
        });
    }

    public void Invalidate() {
        view.invalidate();
    }
}
