/*
 * Builds and opens the SQLite database from which the app reads chapters, sub-chapters, pages and
 * questions. SQLiteOpenHelper calls onCreate only when the database file does not exist yet, and
 * the whole schema and content are then run from one raw SQL resource; later opens reuse the file.
 */
package com.weldeno.kitbse.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldeno.kitbse.R;

import java.util.Scanner;

/**
 * Opens the app's database; on its first use it is made from res/raw/content.sql, which holds the four
 * tables (chapter, subchapter, pages, questions) and the app's content.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kitbse.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, which leaves their
     * tables as they are.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement per ";" that ends a line.
        try (Scanner sql = new Scanner(mContext.getResources().openRawResource(R.raw.content), "UTF-8")
                .useDelimiter(";\\s*\n")) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so an exception from any
            // statement rolls all of them back and creation is tried again on the next open.
            while (sql.hasNext())
                db.execSQL(sql.next());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only the first version.
    }
}
