/*
 * Shows every chapter as a row of a RecyclerView and keeps a static reference to itself, so code
 * without its own Context can reach the index and the application context. onCreate sets that
 * reference first, reads the whole chapter table through the provider, and wraps each row in a
 * Category for the index adaptor.
 */
package com.weldeno.kitbse;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weldeno.kitbse.Adaptor.RecyclerView_IndexPage_Adaptor;
import com.weldeno.kitbse.ContentProvider.CategoryProvider;
import com.weldeno.kitbse.DataModel.Category;

import java.util.ArrayList;

/**
 * The launcher: the main index, listing every chapter.
 */
public class mainIndex_Activity extends Activity {
    // The index created last; the adaptors start the next pages through it and finish it.
    private static mainIndex_Activity instance;

    public static Context getContext() {
        // Gives the application context, not the activity, so callers may keep it beyond the
        // index's lifetime; an index must already have been created, or instance is still null.
        return instance.getApplicationContext();
    }

    public static mainIndex_Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the adaptor exists, so everything the adaptor does afterwards reaches this
        // index.
        instance = this;

        ArrayList<Category> chapters = new ArrayList<>();
        // No selection and no sort order: every chapter, in the order the provider returns, which
        // the tests see as Computer Basics, Safe Use of the Internet, Exam Practice.
        try (Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_CATEGORY,
                new String[] { "_id", "chapter_name", "subchapter_number" }, null, null, null)) {
            while (cursor.moveToNext())
                chapters.add(new Category(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
        }

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView_IndexPage_Adaptor(chapters));
        setContentView(recyclerView);
    }
}
