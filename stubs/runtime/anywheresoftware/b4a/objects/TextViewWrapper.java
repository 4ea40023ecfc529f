// Stand-in for the B4A runtime's text view members shared by labels and edit texts.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(Object text) {
        view.setText(String.valueOf(text));
    }

    public String getText() {
        return view.getText().toString();
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }

    public void setTextSize(float size) {
        view.setTextSize(size);
    }

    public void setGravity(int gravity) {
        view.setGravity(gravity);
    }
}
