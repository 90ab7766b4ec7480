/*
 * Builds an update or a query of one table; the values of the where clause go in as selection
 * arguments.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class QueryBuilder {
    private String table;
    private String selection;
    private String[] selectionArgs;

    public QueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    public QueryBuilder where(String selection, String... selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, selection, selectionArgs);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }
}
