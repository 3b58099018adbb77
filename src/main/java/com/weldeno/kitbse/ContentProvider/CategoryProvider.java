/*
 * Serves reads and some writes on the app's SQLite tables through a content provider keyed by URI.
 * A static UriMatcher maps each of the four paths, plus a numeric child of pages and questions, to
 * an integer code. query switches on that code to pick the table and, for the id forms, add an id
 * filter, then runs the query on the helper's database and registers the URI on the cursor. update
 * writes to pages or questions and then notifies observers of the same URI, so cursors registered
 * on it can reload. query and update both depend on the helper that onCreate stores.
 */
package com.weldeno.kitbse.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.weldeno.kitbse.Database.DatabaseHelper;

/**
 * This class primarily provides all the contents from the database.
 *
 * @see {@link android.content.ContentProvider}
 *
 * It serves the Category, SubCategory, Page and Question data.
 */

public class CategoryProvider extends ContentProvider {

    private static final String TAG = "CategoryProvider_Debug";

    // URI paths.
    private static final String PATH_CATEGORY = "categories";
    /**
     * The path strings are both the public URI segments and the patterns registered in the static
     * block; the table names used in query are written out separately.
     */
    private static final String PATH_SUBCATEGORY = "subchapter";
    private static final String PATH_DATA = "pages";
    private static final String PATH_QUESTIONS = "questions";


    // used for the UriMatcher
    private static final int CATEGORIES = 1;
    /**
     * These codes are only compared in the switch statements, so their values just need to be
     * distinct.
     */
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int QUESTIONS = 5;
    private static final int QUESTIONID = 6;


    /**
     * This authority is the host part of every URI below and of every pattern in the matcher, so a
     * URI with any other authority matches nothing.
     */
    private static final String AUTHORITY = "com.weldeno.kitbse.ContentProvider";

    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_CATEGORY);

    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_SUBCATEGORY);

    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATA);

    public static final Uri CONTENT_URI_QUESTIONS = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_QUESTIONS);

    /**
     * Passing NO_MATCH as the root code means an unregistered URI returns NO_MATCH, which reaches
     * the default branches and throws IllegalArgumentException.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        // The "#" wildcard matches one numeric segment, so pages/7 gives DATAID while pages/abc
        // matches no pattern.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS, QUESTIONS);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTIONS + "/#", QUESTIONID);
    }

    // database
    private DatabaseHelper database;

    @Override
    public boolean onCreate() {
        // The helper is kept in a field because query and update open their database from it on
        // every call.
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Every matched case below sets its own table, so this value is replaced before the query
        // runs.
        queryBuilder.setTables("chapter");

        // For DATAID and QUESTIONID the numeric path segment limits the rows too, as a parameter
        // after the caller's selection and selectionArgs.
        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables("chapter");
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;
            case SUBCATEGORIES:
                queryBuilder.setTables("subchapter");
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;
            case DATA:
                queryBuilder.setTables("pages");
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;
            case DATAID:
                queryBuilder.setTables("pages");
                // Example: for pages/7 with selection "chapter=?" and args {"2"}, the selection
                // becomes (chapter=?) AND (_id=?) and the args {"2","7"}, keeping the id as a
                // bound parameter.
                selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;
            case QUESTIONS:
                queryBuilder.setTables("questions");
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;

            case QUESTIONID:
                queryBuilder.setTables("questions");
                selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
                if(sortOrder == null || sortOrder == "")
                    sortOrder = "_id";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // After the switch every path has already set a sort order, so this check only repeats the
        // per-case fallback.
        if (sortOrder == null || sortOrder == "")
            sortOrder = "_id";

        // The same writable handle is used for reads here and for writes in update.
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);

        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Stays 0 when the chosen branch skips its write, and that 0 is what the caller gets back.
        int rowsUpdated = 0;
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();

        switch (uriType) {
            // For pages/<id> the row is written only when the caller passes no selection; with a
            // selection nothing is written and 0 is returned.
            case DATAID:
                String id = uri.getLastPathSegment();

                Log.d(TAG,"Updating ID :"+id);

                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("pages",
                            values,
                            "_id=?",
                            new String[] { id });

                }
                break;
            // Updates the rows that a non-empty selection and its selectionArgs choose; the last
            // path segment is only logged.
            case QUESTIONS:
                String questionsId = uri.getLastPathSegment();

                Log.d(TAG,"Updating ID :"+questionsId);

                if (!TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("questions",
                            values,
                            selection,
                            selectionArgs);

                }
                break;
            // Same rule as DATAID: only an empty selection lets the id from the path choose the
            // question row to update.
            case QUESTIONID:
                String questionId = uri.getLastPathSegment();

                Log.d(TAG,"Updating ID :"+questionId);

                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("questions",
                            values,
                            "_id=?",
                            new String[] { questionId });

                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: "+uri);
        }

        // Observers are notified even when no row changed, so listeners may reload after a
        // zero-row update.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsUpdated;
    }
}
