/*
 * Checks CategoryProvider's query and update behaviour through the application's ContentResolver,
 * against the content the database is built with. The column helper turns a query into one string,
 * so each assertion states the exact rows and their order, and values builds a one-column
 * ContentValues for the updates.
 */
package com.weldeno.kitbse.ContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6 and 7: the provider as the manifest registers it, through the application's ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class CategoryProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void queriesGiveTheRowsThatTheirUriAndSelectionName() {
        assertEquals("Computer Basics|Safe Use of the Internet|Exam Practice",
                column(CategoryProvider.CONTENT_URI_CATEGORY, "chapter_name", null, null));
        // With "_id DESC" as sortOrder the chapters come back as 3, 2, 1, so the sort order
        // reaches the query.
        assertEquals("3|2|1", column(CategoryProvider.CONTENT_URI_CATEGORY, "_id", "_id DESC", null));
        assertEquals("Hardware|Software",
                column(CategoryProvider.CONTENT_URI_SUBCATEGORY, "subchapter_name", null, "chapter_id=?", "1"));
        assertEquals("1|2", column(CategoryProvider.CONTENT_URI_DATA, "_id", null, "subchapter_id=?", "1"));
        // An id appended to the pages URI is combined with the selection: page 4 belongs to
        // chapter 2 and is returned, while page 3 does not, so nothing comes back.
        assertEquals("4", column(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, "4"), "_id", null, "chapter_id=?", "2"));
        assertEquals("", column(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, "3"), "_id", null, "chapter_id=?", "2"));
        assertEquals("1|2", column(CategoryProvider.CONTENT_URI_QUESTIONS, "_id", null, null));
        assertEquals("2", column(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_QUESTIONS, "2"), "_id", null, null));
        // A non-numeric id segment makes the query throw IllegalArgumentException instead of
        // matching nothing.
        assertThrows(IllegalArgumentException.class,
                () -> column(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, "abc"), "_id", null, null));
    }

    @Test
    public void updatesChangeTheRowsThatTheirUriAndSelectionName() {
        Uri page = Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, "1");
        // An update through an id URI changes just that row and returns 1; with the selection
        // chapter_id=1 added, the same row stays as it was and 0 is returned.
        assertEquals(1, resolver.update(page, values("content", "new"), null, null));
        assertEquals("new", column(page, "content", null, null));
        assertEquals(0, resolver.update(page, values("content", "newer"), "chapter_id=?", new String[] { "1" }));
        assertEquals("new", column(page, "content", null, null));
        // The first change notification names the exact id URI that was updated.
        assertEquals(page, shadowOf(resolver).getNotifiedUris().get(0).uri);

        // Both questions belong to sub-chapter 3, so the table-wide update with that selection
        // changes 2 rows; the id update after it then overwrites only the second.
        assertEquals(2, resolver.update(CategoryProvider.CONTENT_URI_QUESTIONS, values("question", "q"),
                "subchapter_id=?", new String[] { "3" }));
        Uri question = Uri.withAppendedPath(CategoryProvider.CONTENT_URI_QUESTIONS, "2");
        assertEquals(1, resolver.update(question, values("question", "last"), null, null));
        assertEquals("q|last", column(CategoryProvider.CONTENT_URI_QUESTIONS, "question", null, null));

        // The chapter table cannot be changed through the provider: an update on its URI throws.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(CategoryProvider.CONTENT_URI_CATEGORY, values("chapter_name", "x"), null, null));
    }

    /** The column of every row that the query gives, joined by "|". */
    private String column(Uri uri, String column, String sortOrder, String selection, String... args) {
        StringBuilder text = new StringBuilder();
        // args goes in even when selection is null; called with no varargs it is an empty array.
        try (Cursor cursor = resolver.query(uri, new String[] { column }, selection, args, sortOrder)) {
            while (cursor.moveToNext())
                text.append(text.length() == 0 ? "" : "|").append(cursor.getString(0));
        }
        // No rows give the empty string, which the assertions use to mean that nothing matched.
        return text.toString();
    }

    private static ContentValues values(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }
}
