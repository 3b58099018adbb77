/*
 * Drives the real screens under Robolectric against the content the database is built with,
 * checking the index and each place a row click can lead. Every test starts from a fresh index
 * created in launch. click performs a row click and takes the intent that the application was
 * asked to start, and open checks that intent's target class before building the activity from it,
 * so each navigation step is both checked and carried out by hand. Start.text reads back what each
 * screen shows.
 */
package com.weldeno.kitbse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 5: the index, and what a click on each kind of row opens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private mainIndex_Activity index;

    @Before
    public void launch() {
        // setup runs create, start and resume and makes the activity visible, so its rows exist as
        // child views before a test reads them.
        index = Robolectric.buildActivity(mainIndex_Activity.class).setup().get();
    }

    @Test
    public void indexListsEveryChapterAndMarksThoseWithSubChapters() {
        assertEquals("Computer Basics\nSafe Use of the Internet\nExam Practice", Start.text(index));
        // Row 0's chapter has sub-chapters and shows its submenu icon, while row 1's has none and
        // hides it; row 2, Exam Practice, shows the question icon, which row 0 does not use.
        assertEquals(View.VISIBLE, submenu(index, 0).getVisibility());
        assertEquals(View.INVISIBLE, submenu(index, 1).getVisibility());
        assertEquals(R.drawable.ic_question_answer_black_24dp,
                shadowOf(submenu(index, 2).getDrawable()).getCreatedFromResId());
        assertNotEquals(R.drawable.ic_question_answer_black_24dp,
                shadowOf(submenu(index, 0).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chapterWithSubChaptersOpensSubIndex() {
        Intent intent = click(index, 0);
        assertEquals(1, intent.getIntExtra("chapterId", 0));
        assertEquals("Hardware\nSoftware", Start.text(open(intent, SubIndexPage_Activity.class)));
        // Going to a sub-index leaves the index running, unlike going to a content page in the
        // next test.
        assertFalse(index.isFinishing());
    }

    @Test
    public void chapterWithoutSubChaptersOpensContentPage() {
        Intent intent = click(index, 1);
        // Checked right after the click: opening a content page straight from the index finishes
        // the index.
        assertTrue(index.isFinishing());
        assertEquals(2, intent.getIntExtra("chapterId", 0));
        assertEquals("Use strong passwords and never share them.", Start.text(open(intent, MainActivity.class)));
    }

    @Test
    public void subChapterOpensContentPage() {
        // Row 1 of chapter 1's sub-index is Software, which arrives with subChapterID 2.
        Intent intent = click(open(click(index, 0), SubIndexPage_Activity.class), 1);
        assertEquals(1, intent.getIntExtra("chapterId", 0));
        assertEquals(2, intent.getIntExtra("subChapterID", 0));
        assertEquals("An operating system manages the hardware and runs applications.",
                Start.text(open(intent, MainActivity.class)));
    }

    @Test
    public void mockTestSubChapterOpensQuestions() {
        // Exam Practice's first sub-chapter leads to MockTestActivity, whose two questions come
        // back separated by a blank line.
        Intent intent = click(open(click(index, 2), SubIndexPage_Activity.class), 0);
        assertEquals(3, intent.getIntExtra("subChapterID", 0));
        assertEquals("Which unit carries out the instructions of a program?\n\nName one task of an operating system.",
                Start.text(open(intent, MockTestActivity.class)));
    }

    private static ViewGroup row(Activity activity, int position) {
        // android.R.id.content holds what setContentView set, and its first child is the
        // RecyclerView; since a RecyclerView's children are only the rows laid out, position
        // counts visible rows, not adapter items.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) list.getChildAt(position);
    }

    private static ImageView submenu(Activity activity, int position) {
        return (ImageView) row(activity, position).findViewById(R.id.submenu_option);
    }

    /** Clicks a row and gives the intent that the click started. */
    private static Intent click(Activity activity, int position) {
        row(activity, position).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each click's
        // intent is read once and a later call does not return it again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity open(Intent intent, Class<? extends Activity> type) {
        // Fails the test when the click aimed at another activity, before anything is built from
        // the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
