/*
 * Shows the question column of the questions rows for the intent's chapter and sub-chapter,
 * reusing MainActivity.show, so the questions appear as paragraphs separated by blank lines.
 */
package com.weldeno.kitbse;

import android.app.Activity;
import android.os.Bundle;

import com.weldeno.kitbse.ContentProvider.CategoryProvider;

/**
 * The mock test: the questions of the chapter and sub-chapter given by the int extras "chapterId" and
 * "subChapterID".
 */
public class MockTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.show(this, CategoryProvider.CONTENT_URI_QUESTIONS, "question");
    }
}
