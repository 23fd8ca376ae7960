/*
 * Serializable named list of items, meant for subclasses to give a concrete item type.
 */
package lib.base.model.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ItemGroup<T> implements Serializable {
    private String name;
    private List<T> items;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Creates the list on the first add, so a group can be filled without calling setItems.
     */
    public void addItem(T item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    /**
     * items is null until setItems or addItem runs, and size() then throws NullPointerException.
     */
    public int getItemCount() {
        return this.items.size();
    }
}
