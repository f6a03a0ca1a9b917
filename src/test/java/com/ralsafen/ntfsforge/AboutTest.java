/*
 * The settings page's About section, as a user reaches it from the home screen's gear: its
 * open-source notices open their page and its back returns to the settings; "Send feedback" with
 * no mail app on the device shows the "no email app" dialog, whose Copy puts the address on the
 * clipboard and closes it.
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
    @Test
    public void noticesAndFeedbackWithoutMail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        View page = SettingsTest.openSettings(activity);
        float dp = activity.getResources().getDisplayMetrics().density;

        assertTrue(Launcher.tapText(page, activity.getString(R.string.about_action_notices)));
        List<String> texts = Launcher.texts(page);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.about_action_notices)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.notices_libraries_label).toUpperCase(Locale.getDefault())));
        // The page's back button, at the header's start.
        Launcher.tapAt(page, 54 * dp, 34 * dp);
        texts = Launcher.texts(page);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.settings_title)));

        // No app on the device takes a mailto: the feedback mail cannot start.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(Launcher.tapText(page, activity.getString(R.string.about_action_feedback)));
        Dialog noMail = ShadowDialog.getLatestDialog();
        View card = noMail.getWindow().getDecorView();
        texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.about_no_mail_title)));
        assertTrue(Launcher.tapText(card, activity.getString(R.string.about_no_mail_copy)));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("support@vendor.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(noMail.isShowing());
    }
}
