/*
 * Opens the "evr.db" SQLite database at schema version 1 and creates the single files table used
 * by StickyFileDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
        super(context, "evr.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(path) allows at most one row per canonical path, which
        // StickyFileDatabase.setLength relies on for its update-then-insert.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT,path TEXT NOT NULL,length_in_seconds INTEGER NOT NULL,should_be_stickied INTEGER NOT NULL,UNIQUE (path) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any old version other than 1 is rebuilt from scratch. If the first attempt throws
        // SQLException, it is tried once more, and a second failure propagates.
        if (oldVersion != 1) {
            try {
                recreateTables(db);
            } catch (SQLException e) {

                recreateTables(db);
            }
        }
    }

    /**
     * Dropping the table discards all stored lengths and sticky flags.
     */
    private void recreateTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS files");
        onCreate(db);
    }
}
