/*
 * Drives DialogHelper's link dialog on a Robolectric activity and checks that the close button
 * counts down while disabled, then re-enables, and that the positive button starts an activity for
 * the given URL.
 */
package com.android.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    @Test
    public void closeButtonCountsDownAndLinkOpensUrl() {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test continues only if this call with a null URL returns without throwing.
        DialogHelper.openUrlSafely(activity, null);
        DialogHelper.showDialogWithLink(activity, "Title", "Message", "Open", "Close", 2, "https://example.com/");
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowLooper.idleMainLooper();
        var close = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Close (2)", close.getText().toString());
        assertFalse(close.isEnabled());
        // With a count of 2, advancing the main looper clock by 2 seconds must take the label from
        // "Close (2)" to plain "Close".
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Close", close.getText().toString());
        assertTrue(close.isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow records started intents, so the URL is read back from the launched intent's
        // data.
        assertEquals("https://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
