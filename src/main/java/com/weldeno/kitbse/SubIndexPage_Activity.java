/*
 * Lists the sub-chapters of one chapter. onCreate reads the chapter extra, loads the matching
 * subchapter rows into SubCategory objects, and hands the list to the sub-index adaptor inside a
 * full-screen RecyclerView; the tests show a row click opening either a content page or a mock
 * test.
 */
package com.weldeno.kitbse;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weldeno.kitbse.Adaptor.RecyclerView_SubIndexPage_Adaptor;
import com.weldeno.kitbse.ContentProvider.CategoryProvider;
import com.weldeno.kitbse.DataModel.SubCategory;

import java.util.ArrayList;

/**
 * The sub-index: the sub-chapters of the chapter given by the int extra "chapterId".
 */
public class SubIndexPage_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing, which then selects only rows with chapter_id 0.
        int chapterId = getIntent().getIntExtra("chapterId", 0);

        ArrayList<SubCategory> subChapters = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_SUBCATEGORY,
                new String[] { "_id", "chapter_id", "subchapter_name", "doc_type" },
                "chapter_id=?", new String[] { String.valueOf(chapterId) }, null)) {
            // The cursor indexes follow the projection above (0 _id, 1 chapter_id, 2
            // subchapter_name, 3 doc_type), so reordering the projection means changing these too.
            while (cursor.moveToNext())
                subChapters.add(new SubCategory(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                        cursor.getInt(3)));
        }

        // Built in code without a layout; the LinearLayoutManager is needed because a RecyclerView
        // without a layout manager shows no rows.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView_SubIndexPage_Adaptor(subChapters));
        setContentView(recyclerView);
    }
}
