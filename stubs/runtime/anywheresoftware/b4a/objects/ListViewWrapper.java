// Stand-in for the B4A runtime's ListView: single-line rows, each with a text and a value,
// styled by the label of getSingleLineLayout().
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Takes only single-line text rows, unlike the B4A ListView, which also adds two-line and bitmap
 * rows through AddTwoLines and AddTwoLinesAndBitmap.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<String> texts = new ArrayList<String>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private SingleLineLayout singleLine;
    private final Adapter adapter = new Adapter();

    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
        int itemHeight;

        /**
         * The item height has a getter only here, while B4A code can also set
         * SingleLineLayout.ItemHeight.
         */
        public int getItemHeight() {
            return itemHeight;
        }
    }

    @Override
    public void setObject(ListView view) {
        super.setObject(view);
        singleLine = new SingleLineLayout();
        TextView template = new TextView(view.getContext());
        template.setTextColor(0xFFFFFFFF);
        singleLine.Label.setObject(template);
        singleLine.itemHeight = (int) (50 * view.getResources().getDisplayMetrics().density);
        view.setAdapter(adapter);
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public void AddSingleLine(String text) {
        AddSingleLine2(text, text);
    }

    public void AddSingleLine2(String text, Object value) {
        texts.add(text);
        values.add(value);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        texts.clear();
        values.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return texts.size();
    }

    /** The value of a row, handed to the itemclick event. */
    Object getValue(int position) {
        return values.get(position);
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return texts.size();
        }

        public Object getItem(int position) {
            return texts.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            TextView style = singleLine.Label.getObject();
            t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
            t.setTypeface(style.getTypeface());
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            t.setGravity(style.getGravity());
            t.setTextColor(style.getCurrentTextColor());
            t.setText(texts.get(position));
            return t;
        }
    }
}
