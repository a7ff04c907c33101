/*
 * Opens a SQLite file holding a single songs table, creating it on first open; when the stored
 * schema version is older than DATABASE_VERSION, the table is dropped and rebuilt empty.
 */
package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "songs.db";
    static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Column order matters: SongHelper.getAllSongs reads SELECT * by position.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY, name TEXT, category TEXT,"
                + " favourite TEXT, showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored row, favourite flags included, before onCreate rebuilds
        // the empty table.
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
