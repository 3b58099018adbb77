/*
 * Renders a page as one scrolling block of text built from provider rows. Both this activity and
 * MockTestActivity call the static show, which filters rows by the chapter and sub-chapter extras
 * of the activity's intent, joins one column of them, and makes a TextView inside a ScrollView the
 * whole screen.
 */
package com.weldeno.kitbse;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldeno.kitbse.ContentProvider.CategoryProvider;

/**
 * The content page: the pages of the chapter and sub-chapter given by the int extras "chapterId" and
 * "subChapterID" (0 for a chapter without sub-chapters).
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this, CategoryProvider.CONTENT_URI_DATA, "content");
    }

    /**
     * Shows the column of every row of uri that belongs to the activity's chapter and sub-chapter, a
     * paragraph each.
     */
    static void show(Activity activity, Uri uri, String column) {
        // Both extras default to 0 and become string selection arguments, so an intent without
        // subChapterID matches rows stored with subchapter_id 0.
        String[] ids = { String.valueOf(activity.getIntent().getIntExtra("chapterId", 0)),
                String.valueOf(activity.getIntent().getIntExtra("subChapterID", 0)) };
        StringBuilder text = new StringBuilder();
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[] { column },
                "chapter_id=? AND subchapter_id=?", ids, null)) {
            // Each value gets a blank line after it, and trim then drops the last one: rows "a"
            // and "b" show as "a\n\nb".
            while (cursor.moveToNext())
                text.append(cursor.getString(0)).append("\n\n");
        }

        TextView textView = new TextView(activity);
        textView.setText(text.toString().trim());
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(textView);
        activity.setContentView(scrollView);
    }
}
