// Stand-in for the B4A runtime's Activity object: loads a layout file into the activity's BALayout,
// binds each view with an id to the module's field "_id" and hooks the events whose subs exist.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper {
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    private final BALayout layout;

    public ActivityWrapper(BA ba, String name) {
        layout = ba.vg;
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public int getWidth() {
        return layout.getWidth();
    }

    public int getHeight() {
        return layout.getHeight();
    }

    public void AddView(View view, int left, int top, int width, int height) {
        layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        // The name is looked up as an Android layout resource in lower case, where B4A reads the
        // designer's .bal layout file. A name with no such resource gives id 0, and inflate then
        // throws.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
        int first = layout.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, layout, true);
        for (int i = first; i < layout.getChildCount(); i++)
            bind(ba, layout.getChildAt(i));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(final BA ba, final View v) throws Exception {
        if (v.getId() != View.NO_ID) {
            final String id = v.getResources().getResourceEntryName(v.getId());
            Field f = ba.activity.getClass().getField("_" + id);
            ViewWrapper w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(v);
            f.set(ba.activity, w);
            if (ba.subExists(id + "_click"))
                v.setOnClickListener(view -> ba.raiseEvent(view, id + "_click"));
            if (ba.subExists(id + "_touch"))
                v.setOnTouchListener((view, e) -> {
                    ba.raiseEvent(view, id + "_touch", e.getAction(), e.getX(), e.getY());
                    return true;
                });
            if (v instanceof ListView && ba.subExists(id + "_itemclick")) {
                final ListViewWrapper list = (ListViewWrapper) w;
                ((ListView) v).setOnItemClickListener((parent, row, position, rowId) ->
                        ba.raiseEvent(parent, id + "_itemclick", position, list.getValue(position)));
            }
        }
        if (v instanceof BALayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(ba, ((ViewGroup) v).getChildAt(i));
    }
}
