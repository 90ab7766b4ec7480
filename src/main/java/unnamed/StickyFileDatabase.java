/*
 * Keeps a per-file record of recording length and a "stickied" flag in an SQLite table, keyed by
 * canonical path. One process-wide instance, obtained through getInstance, owns the DatabaseHelper
 * and a set of compiled statements that are built lazily and reused. Every public method that
 * touches the database is synchronized, so reusing a statement's bound arguments cannot interleave
 * between threads. setLength creates rows, and the sticky update methods only change rows that
 * already exist. The folder-level operations match every path under a directory through an escaped
 * LIKE prefix. Errors are logged and swallowed, so failed reads fall back to defaults and failed
 * writes leave the data as it was.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.text.format.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickyFileDatabase {
    /**
     * Created lazily under the class lock. It holds the application context, so it does not keep
     * an activity alive.
     */
    private static StickyFileDatabase instance;
    private final DatabaseHelper dbHelper;
    /**
     * Each statement is compiled on first use and kept for later calls. Its parameters are rebound
     * on every call, which relies on the synchronized methods below.
     */
    private SQLiteStatement insertStatement;
    private SQLiteStatement deleteByPathStatement;
    private SQLiteStatement renamePathStatement;
    private SQLiteStatement setStickyStatement;
    private SQLiteStatement deleteStickyStatement;
    private SQLiteStatement stickyQuery;
    private SQLiteStatement lengthQuery;

    public static synchronized StickyFileDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new StickyFileDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private StickyFileDatabase(Context context) {
        this.dbHelper = new DatabaseHelper(context.getApplicationContext());
    }

    /**
     * Returns the stored seconds formatted by DateUtils.formatElapsedTime; for example, 125
     * becomes "02:05". When there is no row, simpleQueryForLong throws SQLiteDoneException and
     * defaultLength is returned. Any other error also yields defaultLength.
     */
    public synchronized String getFormattedLength(File file, String defaultLength) {
        String length = null;
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();

            if (this.lengthQuery == null) {
                this.lengthQuery = db.compileStatement("select length_in_seconds from files where (path = ?) limit 1");
            }

            // The canonical path is the key in every method. The same file reached through
            // different path spellings therefore maps to one row.
            this.lengthQuery.bindString(1, file.getCanonicalPath());
            try {
                length = DateUtils.formatElapsedTime(this.lengthQuery.simpleQueryForLong());
            } catch (SQLiteDoneException e) {
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return length != null ? length : defaultLength;
    }

    /**
     * Works as an upsert. It updates the length of an existing row and keeps its sticky flag, and
     * inserts a new row only when the update changed nothing.
     */
    public synchronized void setLength(File mediaFile, long seconds) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("length_in_seconds", seconds);

            int rowsUpdated = new QueryBuilder().table("files").where("path = ?", mediaFile.getCanonicalPath()).update(db, values);
            if (rowsUpdated <= 0) {
                if (this.insertStatement == null) {
                    this.insertStatement = db.compileStatement("insert into files (path, length_in_seconds, should_be_stickied) VALUES (?, ?, ?)");
                }
                this.insertStatement.bindString(1, mediaFile.getCanonicalPath());
                this.insertStatement.bindLong(2, seconds);
                // New rows always start unstickied.
                this.insertStatement.bindLong(3, 0L);
                this.insertStatement.executeInsert();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public synchronized boolean isStickied(File file) {
        boolean isStickied = false;
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            if (this.stickyQuery == null) {
                this.stickyQuery = db.compileStatement("select should_be_stickied from files where (path = ?) limit 1");
            }
            this.stickyQuery.bindString(1, file.getCanonicalPath());
            try {
                isStickied = this.stickyQuery.simpleQueryForLong() > 0L;
            } catch (SQLiteDoneException e) {
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return isStickied;
    }

    /**
     * Wraps the per-file updates in one transaction, so a large list is committed once.
     * setStickied re-enters this object's lock, which Java allows because intrinsic locks are
     * reentrant.
     */
    public synchronized void setStickiedAll(List files) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (File file : (List<File>) files) {
                    setStickied(file);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public synchronized void clearStickiedAll(List files) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (File file : (List<File>) files) {
                    clearStickied(file);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Not synchronized itself; it locks through updateStickied.
     */
    public void setStickied(File file) {
        updateStickied(file, true);
    }

    public void clearStickied(File file) {
        updateStickied(file, false);
    }

    /**
     * Only updates an existing row. A file that never had a length stored through setLength has no
     * row, so flagging it changes nothing and isStickied stays false for it.
     */
    private synchronized void updateStickied(File file, boolean stickied) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (this.setStickyStatement == null) {
                this.setStickyStatement = db.compileStatement("update files SET should_be_stickied = ?  WHERE path = ?");
            }
            this.setStickyStatement.bindLong(1, stickied ? 1L : 0L);
            this.setStickyStatement.bindString(2, file.getCanonicalPath());
            this.setStickyStatement.execute();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public List<File> getStickiedFiles() {
        return queryStickiedFiles(null);
    }

    /**
     * With a null dir, returns every stickied file. Otherwise it returns only those whose path
     * starts with the escaped canonical path of dir. Errors return the files collected so far,
     * possibly none.
     */
    public synchronized List<File> queryStickiedFiles(File dir) {
        Cursor cursor = null;
        ArrayList<File> files = new ArrayList<File>();
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();

            if (dir != null) {
                String escapedPath = escapeLikePattern(dir);

                QueryBuilder queryBuilder = new QueryBuilder().table("files").where("should_be_stickied > 0 AND path LIKE ? ESCAPE '!'", escapedPath);
                cursor = queryBuilder.query(db, new String[]{"path"}, null);
            } else {
                QueryBuilder queryBuilder = new QueryBuilder().table("files").where("should_be_stickied > 0", (String[]) null);
                cursor = queryBuilder.query(db, new String[]{"path"}, null);
            }

            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            files.ensureCapacity(cursor.getCount());

            while (!cursor.isAfterLast()) {
                files.add(new File(cursor.getString(0)));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return files;
    }

    // Escapes the LIKE wildcards with '!' and matches everything below the given path.
    private String escapeLikePattern(File file) throws IOException {
        // Example: "/sd/a_b" becomes "/sd/a!_b" and then "/sd/a!_b%". The underscore matches only
        // itself, and any path that begins with "/sd/a_b" matches. "!" is escaped first so that
        // the escape characters added afterwards are not doubled.
        String path = file.getCanonicalPath();
        path = path.replace("!", "!!");
        path = path.replace("%", "!%");
        path = path.replace("_", "!_");

        path = path + "%";
        return path;
    }

    /**
     * Deletes every row whose path starts with each folder's canonical path, inside one
     * transaction. A failure partway through rolls back all of the deletes.
     */
    public synchronized void removeFilesUnder(List folders) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();

            if (this.deleteByPathStatement == null) {
                this.deleteByPathStatement = db.compileStatement("delete from files where path LIKE ? ESCAPE '!'");
            }

            db.beginTransaction();
            try {
                for (File folder : (List<File>) folders) {
                    String escapedPath = escapeLikePattern(folder);

                    this.deleteByPathStatement.bindString(1, escapedPath);
                    this.deleteByPathStatement.execute();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Rows under the old path have every occurrence of that path string replaced by SQLite
     * replace(). For example, old "/sd/rec" and new "/sd/old" turn "/sd/rec/a.wav" into
     * "/sd/old/a.wav".
     */
    public synchronized void renamePath(File oldName, File newName) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (this.renamePathStatement == null) {
                this.renamePathStatement = db.compileStatement("update files SET path = replace(path, ?, ?)  where path LIKE ? ESCAPE '!'");
            }

            String likePattern = escapeLikePattern(oldName);
            this.renamePathStatement.bindString(1, oldName.getCanonicalPath());
            this.renamePathStatement.bindString(2, newName.getCanonicalPath());
            this.renamePathStatement.bindString(3, likePattern);
            this.renamePathStatement.execute();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Deletes the stickied rows outright, so their stored lengths are lost too, not just the flag.
     */
    public synchronized void clearAllStickied() {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (this.deleteStickyStatement == null) {
                this.deleteStickyStatement = db.compileStatement("delete from files where should_be_stickied > 0");
            }
            this.deleteStickyStatement.execute();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
