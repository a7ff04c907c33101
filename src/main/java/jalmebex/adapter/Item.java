package jalmebex.adapter;

import java.util.List;

/**
 * A list entry built by SongHelper.getItemByCat: type 0 for a song, type 1 for its child.
 */
public class Item {

    public int type;
    public String showName;
    public String name;
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String name) {
        this.type = type;
        this.showName = showName;
        this.name = name;
    }
}
