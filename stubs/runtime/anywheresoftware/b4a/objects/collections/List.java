// Stand-in for the B4A runtime's List collection.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * Keeps only six members, unlike the B4A List, which also has IndexOf, Set, InsertAt, AddAll and
 * Sort.
 */
public class List {
    private ArrayList<Object> items;

    public void Initialize() {
        items = new ArrayList<Object>();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public Object Get(int index) {
        return items.get(index);
    }

    public int getSize() {
        return items.size();
    }

    public void RemoveAt(int index) {
        items.remove(index);
    }

    public void Clear() {
        items.clear();
    }
}
