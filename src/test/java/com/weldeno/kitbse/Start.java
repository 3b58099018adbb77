/*
 * Serves as the tests' entry point and view reader. start launches whichever activity the manifest
 * marks as launcher and prints its screen, and text, which AppTest also uses, flattens an
 * activity's views into the text of its TextViews. The walk is depth-first in child order, so the
 * lines come out in the order the views are attached.
 */
package com.weldeno.kitbse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, which plays the device: the launcher activity that the manifest names,
 * then prints what its screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the launch intent, so the test follows the manifest without
        // naming an activity class itself.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the launcher class is not an Activity, before
        // Robolectric is asked to build it.
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println(text(Robolectric.buildActivity(type, launcher).setup().get()));
    }

    /** The text of every TextView that the activity shows, a line each. */
    static String text(Activity activity) {
        StringBuilder text = new StringBuilder();
        append(activity.findViewById(android.R.id.content), text);
        // trim drops the newline after the last TextView: two TextViews "a" and "b" give "a\nb",
        // while blank lines inside one TextView's text are kept.
        return text.toString().trim();
    }

    private static void append(View view, StringBuilder text) {
        // Button and other TextView subclasses count as text; views that are neither TextView nor
        // ViewGroup, such as ImageView, add nothing.
        if (view instanceof TextView)
            text.append(((TextView) view).getText()).append('\n');
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                append(((ViewGroup) view).getChildAt(i), text);
    }
}
