/*
 * The settings page from the home screen, as a user reaches it: with a FAT drive whose writing was
 * turned on from its card, the header's gear opens the page, which lists the drive under writing
 * drives; choosing the Dark theme saves it and draws the page dark; the drive's Forget withdraws
 * its write terms and it mounts read-only again; back closes the page, and a new activity starts
 * dark.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.WriteTermsTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Whether the window draws on a dark background (its bottom left corner). */
    static boolean dark(View root) {
        Bitmap bitmap = Launcher.draw(root, new ArrayList<>());
        int pixel = bitmap.getPixel(2, bitmap.getHeight() - 2);
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 0x40;
    }

    /** Opens the settings page with the home screen header's gear (at the header's end). */
    static View openSettings(Activity activity) throws Exception {
        View home = activity.getWindow().getDecorView();
        float dp = activity.getResources().getDisplayMetrics().density;
        Launcher.tapAt(home, home.getWidth() - 40 * dp, 48 * dp);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        return page.getWindow().getDecorView();
    }

    @Test
    public void gearThemeAndForget() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        run("mkfs.vfat", "-C", "-i", "5EED0002", "-n", "SETTINGS", image.getPath(), "16384");
        mount(image, "SETTINGS");
        Activity activity = DocumentsProviderTest.activity;
        View home = activity.getWindow().getDecorView();
        String turnOn = activity.getString(R.string.drive_write_turn_on);
        assertTrue(Launcher.tapText(home, turnOn));
        frames();
        assertTrue(Launcher.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), turnOn));
        frames();
        SharedPreferences drives = activity.getSharedPreferences("ntfsforge_drives", 0);
        assertTrue(drives.getBoolean("write-terms:fat5eed0002", false));
        assertTrue(Launcher.texts(home).contains(activity.getString(R.string.chip_read_write)));

        View page = openSettings(activity);
        List<String> texts = Launcher.texts(page);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.settings_title)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.settings_writing_intro)));
        assertFalse(dark(page));

        assertTrue(Launcher.tapText(page, activity.getString(R.string.settings_theme)));
        assertTrue(Launcher.tapText(page, activity.getString(R.string.settings_theme_dark)));
        assertEquals("dark", activity.getSharedPreferences("ntfsforge_settings", 0).getString("theme_mode", null));
        texts = Launcher.texts(page);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.settings_theme_dark)));
        assertTrue(dark(page));
        assertTrue(dark(home));

        // The drive's Forget is the icon button at the end of its row.
        float[] drive = Launcher.placeOf(page, activity.getString(R.string.settings_writing_unnamed));
        assertNotNull(texts.toString(), drive);
        float dp = activity.getResources().getDisplayMetrics().density;
        Launcher.tapAt(page, page.getWidth() - 48 * dp, drive[1]);
        frames();
        assertFalse(drives.getBoolean("write-terms:fat5eed0002", true));
        texts = Launcher.texts(page);
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.settings_writing_intro)));
        texts = Launcher.texts(home);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_ready)));
        assertTrue(texts.toString(), texts.contains(turnOn));

        // The header's back button, at its start.
        Launcher.tapAt(page, 54 * dp, 34 * dp);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        assertTrue(dark(again.getWindow().getDecorView()));
    }
}
