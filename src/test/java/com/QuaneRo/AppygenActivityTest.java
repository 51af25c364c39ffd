/*
 * Checks that clicking the image view of AppygenActivity starts a view intent whose data is the
 * appygen_url string.
 */
package com.QuaneRo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppygenActivityTest {

    @Test
    public void tappingTheImageOpensTheMakersSite() {
        AppygenActivity activity = Robolectric.buildActivity(AppygenActivity.class).setup().get();
        activity.findViewById(R.id.image).performClick();
        // Robolectric records started activities instead of running them, so the intent is read
        // back here.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.appygen_url), view.getDataString());
    }
}
