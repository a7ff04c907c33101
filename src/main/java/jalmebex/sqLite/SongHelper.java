/*
 * Stores and reads song rows in an SQLite table named songs, using database handles from a
 * DbHelper built from the given Context. insertSongs seeds the table by calling insertData once
 * per name. Each remaining method opens a database, runs one insert, query, update or delete,
 * copies what it needs out of the cursor, then closes the database, so no connection is kept
 * between calls. The queries share the projection array, whose order fixes the column indices read
 * by getString and the cursorTo helpers. Favourite flags are stored as the text "1" or "0" and are
 * changed by showName, not by name.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

public class SongHelper {

    /**
     * Kept from the constructor; the methods below use only mDbHelper, which was built from it.
     */
    Context context;
    /**
     * Every method takes a fresh readable or writable handle from this helper and, apart from
     * deleteAllSongs, closes it before returning.
     */
    DbHelper mDbHelper;
    /**
     * Column order for every projected query: index 0 is id, 1 name, 2 category, 3 favourite, 4
     * showName. The getString(1), getString(3) and getString(4) calls below depend on this order,
     * so reordering or inserting a column here changes what they return.
     */
    String[] projection = {"id", "name", "category", "favourite", "showName"};

    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Seeds four category groups, "1" to "4", each row with favourite "0" and showName "Apple
     * Ring". Nothing checks for existing rows, so a second call inserts every name again unless
     * the table's schema rejects it. Each insertData call opens and closes the database on its
     * own, and the row ids it returns are discarded here.
     */
    public void insertSongs() {

        insertData(new Songs("opening", "1", "0", "Apple Ring"));
        insertData(new Songs("xylophone", "1", "0", "Apple Ring"));
        insertData(new Songs("applering", "1", "0", "Apple Ring"));
        insertData(new Songs("perfect", "1", "0", "Apple Ring"));
        insertData(new Songs("portland", "1", "0", "Apple Ring"));
        insertData(new Songs("noflavor", "1", "0", "Apple Ring"));
        insertData(new Songs("mrex", "1", "0", "Apple Ring"));
        insertData(new Songs("opening2", "1", "0", "Apple Ring"));
        insertData(new Songs("ormix", "1", "0", "Apple Ring"));
        insertData(new Songs("im", "1", "0", "Apple Ring"));
        insertData(new Songs("il", "1", "0", "Apple Ring"));
        insertData(new Songs("opening1", "1", "0", "Apple Ring"));
        insertData(new Songs("openingmix", "1", "0", "Apple Ring"));
        insertData(new Songs("atone", "1", "0", "Apple Ring"));
        insertData(new Songs("despacito", "1", "0", "Apple Ring"));
        insertData(new Songs("gooff", "1", "0", "Apple Ring"));
        insertData(new Songs("xo", "1", "0", "Apple Ring"));
        insertData(new Songs("humble", "1", "0", "Apple Ring"));
        insertData(new Songs("iletme", "1", "0", "Apple Ring"));

        // Category "2" group, 25 rows. Categories are stored as text, so the category queries must
        // be passed the string "2".
        insertData(new Songs("djdespacito", "2", "0", "Apple Ring"));
        insertData(new Songs("shape", "2", "0", "Apple Ring"));
        insertData(new Songs("wouldjump", "2", "0", "Apple Ring"));
        insertData(new Songs("getflow", "2", "0", "Apple Ring"));
        insertData(new Songs("fast", "2", "0", "Apple Ring"));
        insertData(new Songs("oldphone", "2", "0", "Apple Ring"));
        insertData(new Songs("amazed", "2", "0", "Apple Ring"));
        insertData(new Songs("banana", "2", "0", "Apple Ring"));
        insertData(new Songs("let", "2", "0", "Apple Ring"));
        insertData(new Songs("xy", "2", "0", "Apple Ring"));
        insertData(new Songs("tommorrow", "2", "0", "Apple Ring"));
        insertData(new Songs("behappy", "2", "0", "Apple Ring"));
        insertData(new Songs("bestmusical", "2", "0", "Apple Ring"));
        insertData(new Songs("jaiho", "2", "0", "Apple Ring"));
        insertData(new Songs("bytheseaside", "2", "0", "Apple Ring"));
        insertData(new Songs("circuit", "2", "0", "Apple Ring"));
        insertData(new Songs("darthvader", "2", "0", "Apple Ring"));
        insertData(new Songs("galaxy", "2", "0", "Apple Ring"));
        insertData(new Songs("jumppingdance", "2", "0", "Apple Ring"));
        insertData(new Songs("mili", "2", "0", "Apple Ring"));
        insertData(new Songs("nokia", "2", "0", "Apple Ring"));
        insertData(new Songs("oldsimple", "2", "0", "Apple Ring"));
        insertData(new Songs("police", "2", "0", "Apple Ring"));
        insertData(new Songs("zigzag", "2", "0", "Apple Ring"));
        insertData(new Songs("twinkle", "2", "0", "Apple Ring"));

        // Category "3" group, the largest at 59 rows.
        insertData(new Songs("drump", "3", "0", "Apple Ring"));
        insertData(new Songs("uplift", "3", "0", "Apple Ring"));
        insertData(new Songs("playtime", "3", "0", "Apple Ring"));
        insertData(new Songs("morning", "3", "0", "Apple Ring"));
        insertData(new Songs("tschaikowsky", "3", "0", "Apple Ring"));
        insertData(new Songs("silk", "3", "0", "Apple Ring"));
        insertData(new Songs("sencha", "3", "0", "Apple Ring"));
        insertData(new Songs("redbone", "3", "0", "Apple Ring"));
        insertData(new Songs("ascending", "3", "0", "Apple Ring"));
        insertData(new Songs("silentmusic", "3", "0", "Apple Ring"));
        insertData(new Songs("summer", "3", "0", "Apple Ring"));
        insertData(new Songs("oweme", "3", "0", "Apple Ring"));
        insertData(new Songs("brazil", "3", "0", "Apple Ring"));
        insertData(new Songs("ambiental", "3", "0", "Apple Ring"));
        insertData(new Songs("crystals", "3", "0", "Apple Ring"));
        insertData(new Songs("coldpyano", "3", "0", "Apple Ring"));
        insertData(new Songs("ingto", "3", "0", "Apple Ring"));
        insertData(new Songs("elegent", "3", "0", "Apple Ring"));
        insertData(new Songs("strum", "3", "0", "Apple Ring"));
        insertData(new Songs("cool", "3", "0", "Apple Ring"));
        insertData(new Songs("kishna", "3", "0", "Apple Ring"));
        insertData(new Songs("stone", "3", "0", "Apple Ring"));
        insertData(new Songs("sflute", "3", "0", "Apple Ring"));
        insertData(new Songs("li", "3", "0", "Apple Ring"));
        insertData(new Songs("ringtone", "3", "0", "Apple Ring"));
        insertData(new Songs("opazic", "3", "0", "Apple Ring"));
        insertData(new Songs("belltower", "3", "0", "Apple Ring"));
        insertData(new Songs("blues", "3", "0", "Apple Ring"));
        insertData(new Songs("bulletin", "3", "0", "Apple Ring"));
        insertData(new Songs("coldlife", "3", "0", "Apple Ring"));
        insertData(new Songs("constellation", "3", "0", "Apple Ring"));
        insertData(new Songs("cosmic", "3", "0", "Apple Ring"));
        insertData(new Songs("digitaltone", "3", "0", "Apple Ring"));
        insertData(new Songs("fabtingtong", "3", "0", "Apple Ring"));
        insertData(new Songs("frozen", "3", "0", "Apple Ring"));
        insertData(new Songs("galliard", "3", "0", "Apple Ring"));
        insertData(new Songs("harp", "3", "0", "Apple Ring"));
        insertData(new Songs("illusion", "3", "0", "Apple Ring"));
        insertData(new Songs("infinity", "3", "0", "Apple Ring"));
        insertData(new Songs("loclz", "3", "0", "Apple Ring"));
        insertData(new Songs("mixup", "3", "0", "Apple Ring"));
        insertData(new Songs("nice", "3", "0", "Apple Ring"));
        insertData(new Songs("nightowl", "3", "0", "Apple Ring"));
        insertData(new Songs("old", "3", "0", "Apple Ring"));
        insertData(new Songs("ring", "3", "0", "Apple Ring"));
        insertData(new Songs("pianoriff", "3", "0", "Apple Ring"));
        insertData(new Songs("popstar", "3", "0", "Apple Ring"));
        insertData(new Songs("radiate", "3", "0", "Apple Ring"));
        insertData(new Songs("robot", "3", "0", "Apple Ring"));
        insertData(new Songs("scifi", "3", "0", "Apple Ring"));
        insertData(new Songs("silkremix", "3", "0", "Apple Ring"));
        insertData(new Songs("tictoc", "3", "0", "Apple Ring"));
        insertData(new Songs("slowrise", "3", "0", "Apple Ring"));
        insertData(new Songs("summit", "3", "0", "Apple Ring"));
        insertData(new Songs("timba", "3", "0", "Apple Ring"));
        insertData(new Songs("timepassing", "3", "0", "Apple Ring"));
        insertData(new Songs("tiptip", "3", "0", "Apple Ring"));
        insertData(new Songs("trill", "3", "0", "Apple Ring"));
        insertData(new Songs("waves", "3", "0", "Apple Ring"));

        // Category "4" spans this block and the next one (12 plus 5 rows), so getItemByCat("4")
        // returns 17 items.
        insertData(new Songs("apex", "4", "0", "Apple Ring"));
        insertData(new Songs("beacon", "4", "0", "Apple Ring"));
        insertData(new Songs("hillside", "4", "0", "Apple Ring"));
        insertData(new Songs("illuminate", "4", "0", "Apple Ring"));
        insertData(new Songs("presto", "4", "0", "Apple Ring"));
        insertData(new Songs("abstracts", "4", "0", "Apple Ring"));
        insertData(new Songs("radar", "4", "0", "Apple Ring"));
        insertData(new Songs("pinball", "4", "0", "Apple Ring"));
        insertData(new Songs("ripples", "4", "0", "Apple Ring"));
        insertData(new Songs("signal", "4", "0", "Apple Ring"));
        insertData(new Songs("sonar", "4", "0", "Apple Ring"));
        insertData(new Songs("stargaze", "4", "0", "Apple Ring"));

        insertData(new Songs("alarm", "4", "0", "Apple Ring"));
        insertData(new Songs("bark", "4", "0", "Apple Ring"));
        insertData(new Songs("duck", "4", "0", "Apple Ring"));
        insertData(new Songs("motorcycle", "4", "0", "Apple Ring"));
        insertData(new Songs("oldcarhorn", "4", "0", "Apple Ring"));

    }

    /**
     * Copies the four fields into ContentValues and inserts one row. The id column is not set, so
     * its value comes from the table definition. Returns what SQLiteDatabase.insert gives: the new
     * row id, or -1 if the insert failed.
     */
    public long insertData(Songs songs) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
// Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("name", songs.getName());
        values.put("category", songs.getCategory());
        values.put("favourite", songs.getFavourite());
        values.put("showName", songs.getShowName());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert("songs", null, values);
        // Closed after every single insert, which is why seeding 120 rows opens the database 120
        // times.
        db.close();
        return newRowId;
    }

    /**
     * Returns the name column for each row whose category text equals the argument. No sort order
     * is given, so the order is whatever SQLite yields. Gives an empty list when nothing matches,
     * for example for a category other than "1" to "4" with the seeded data.
     */
    public ArrayList<String> getNameByCat(String category) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {category};
        Cursor result = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "category= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order


        ArrayList<String> arrayList = new ArrayList<>();
        // moveToFirst returns false on an empty cursor, so the do-while never reads a row that is
        // not there.
        if (result != null && result.moveToFirst()) {
            do {
                arrayList.add(cursorToName(result));
            } while (result.moveToNext());
        }

        // The names were already copied into the list, so closing the cursor and then the database
        // leaves the returned list usable.
        result.close();
        db.close();
        return arrayList;
    }

    /**
     * Pass "1" for favourites or "0" for the rest, matching the text written by addFavourites and
     * removeFavourites.
     */
    public ArrayList<String> getNameByFavourites(String favourite) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {favourite};

        Cursor result = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "favourite= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order


        ArrayList<String> arrayList = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {
                arrayList.add(cursorToName(result));
            } while (result.moveToNext());
        }

        result.close();
        db.close();
        return arrayList;
    }

    /**
     * Same filter as getNameByFavourites but reads showName at index 4. Duplicates are kept, one
     * entry per matching row, so with the seeded data the list repeats "Apple Ring" once for each
     * flagged row.
     */
    public ArrayList<String> getShowNameByFavourites(String favourite) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {favourite};

        Cursor result = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "favourite= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order

        ArrayList<String> arrayList = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {
                arrayList.add(cursorToShowName(result));
            } while (result.moveToNext());
        }

        result.close();
        db.close();
        return arrayList;
    }

    /**
     * Returns the favourite text of the first row whose name matches, or null when no row does.
     * The getCount check comes before moveToFirst, so an empty result returns null instead of
     * reading from an unpositioned cursor.
     */
    public String getFavByName(String name) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {name};
        Cursor cursor = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "name= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order


        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 3 is favourite in the projection order.
            fav = cursor.getString(3);
        }

        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Returns the name of the first row with this showName, or null if none match. showName is not
     * unique in the seeded data, since every row shares one, and no sort order is given, so which
     * row's name comes back is not fixed when several match.
     */
    public String getNameByShowName(String showName) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] selectionArgs = {showName};
        Cursor cursor = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "showName= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order

        String songname = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            songname = cursor.getString(1);
        }

        cursor.close();
        db.close();
        return songname;
    }

    /**
     * One showName per row in the category, duplicates kept. The list therefore has the same
     * length as getNameByCat returns for the same category, with entries in the same cursor order.
     */
    public ArrayList<String> getShowNameByCat(String category) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {category};
        Cursor result = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "category= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order

        ArrayList<String> arrayList = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {
                arrayList.add(cursorToShowName(result));
            } while (result.moveToNext());
        }

        result.close();
        db.close();
        return arrayList;
    }

    /**
     * Builds one Item per row in the category, with first constructor argument 0, plus a single
     * child Item with argument 1. Both get the row's showName and its name with ".mp3" appended;
     * for example, the row named "opening" yields "opening.mp3".
     */
    public ArrayList<Item> getItemByCat(String category) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {category};
        Cursor result = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "category= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order

        ArrayList<Item> arrayList = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {
                String showName = result.getString(4);
                String name = result.getString(1) + ".mp3";
                Item item = new Item(0, showName, name);
                // Each parent gets its own new list, so children never end up shared between
                // items.
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new Item(1, showName, name));
                arrayList.add(item);
            } while (result.moveToNext());
        }


        result.close();
        db.close();
        return arrayList;

    }

    /**
     * Writes "1" into favourite on every row whose showName equals the argument, not just one row.
     * With the seeded rows, which all share "Apple Ring", this marks all of them. When nothing
     * matches, no row changes; the affected-row count from update is discarded.
     */
    public void addFavourites(String showName) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues updatefav = new ContentValues();
        updatefav.put("favourite", "1");

        String whereClause = "showName = ?";
        String[] whereArgs = {showName};

        // The showName is bound through whereArgs, so its text is compared as a value and never
        // pasted into the SQL.
        db.update("songs", updatefav, whereClause, whereArgs);

        db.close();
    }

    /**
     * Like getFavByName but keyed on showName: returns the favourite text of the first matching
     * row, or null when there is none. When several rows share the showName and their flags
     * differ, the one returned depends on row order.
     */
    public String getFavByShowName(String showName) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] selectionArgs = {showName};
        Cursor cursor = db.query(
                "songs",   //table to query
                projection,            //columns to return
                "showName= ?",//columns for the WHERE clause
                selectionArgs,        // The values for the WHERE clause
                null,                         // group the rows
                null,                         // filter by row groups
                null);                        // The sort order


        String fav = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav = cursor.getString(3);
        }

        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Mirror of addFavourites: writes "0" into favourite for every row with this showName, so
     * getNameByFavourites("0") then includes them all.
     */
    public void removeFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues updatefav = new ContentValues();
        updatefav.put("favourite", "0");

        String whereClause = "showName = ?";
        String[] whereArgs = {showName};

        db.update("songs", updatefav, whereClause, whereArgs);

        db.close();
    }

    /**
     * Reads whole rows with SELECT *, so the column order comes from the table definition, not
     * from projection. cursorToSongs reads by position, which means it relies on the table's first
     * four columns being id, name, category and favourite in that order. An empty table makes
     * moveToFirst false and returns an empty list.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songList = new ArrayList<Songs>();
        String selectQuery = "SELECT  * FROM songs";

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {

                Songs songs = cursorToSongs(cursor);
                songList.add(songs);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return songList;
    }

    /**
     * Copies the first four columns of the current row by position into a new Songs. showName is
     * not set here, so Songs objects from getAllSongs carry only id, name, category and favourite.
     */
    Songs cursorToSongs(Cursor result) {

        Songs songs = new Songs();
        songs.setID(result.getString(0));
        songs.setName(result.getString(1));
        songs.setCategory(result.getString(2));
        songs.setFavourite(result.getString(3));

        return songs;
    }

    /**
     * The cursor must already be on a row. Index 1 is name only when the query used projection.
     */
    String cursorToName(Cursor result) {
        return result.getString(1);
    }

    /**
     * Index 4 is showName under projection. A SELECT * cursor would need the table's fifth column
     * to be showName for this to hold.
     */
    String cursorToShowName(Cursor result) {
        return result.getString(4);
    }

    /**
     * A null where clause deletes every row in songs. The count of deleted rows from
     * SQLiteDatabase.delete is returned as a boxed Integer; after this, every query above returns
     * an empty list or null until insertSongs or insertData adds rows again.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete("songs", null, null);
    }

}
