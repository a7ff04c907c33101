/*
 * Holds one songs-table row with every column kept as text, the favourite flag included; the
 * four-argument constructor leaves id null, and the no-argument constructor plus setters let a
 * caller fill a blank instance field by field.
 */
package jalmebex.sqLite;

/**
 * One row of the songs table.
 */
public class Songs {

    /**
     * Stays null unless setID is called, and no getter exposes it.
     */
    String id;
    String name;
    String category;
    String favourite;
    /**
     * Has no setter, so only the four-argument constructor can fill it.
     */
    String showName;

    public Songs() {
    }

    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getShowName() {
        return showName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
