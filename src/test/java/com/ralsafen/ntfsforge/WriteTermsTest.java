/*
 * Turning on writing from the drive's card, as a user does: a fresh FAT drive (made by mkfs.vfat)
 * mounts read-only with a "Turn on writing" button; tapping it shows the write notice, and its
 * accept stores the volume's write terms and mounts it again writable, after which a file is
 * created and written through the documents provider and mtools finds it in the image.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.root;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteTermsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Lets the window's frames run (the paused clock moves on) so the screen follows the drive's state. */
    static void frames() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Launcher.settle();
    }

    @Test
    public void writingIsTurnedOnFromTheCard() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        run("mkfs.vfat", "-C", "-i", "5EED0001", "-n", "TERMS", image.getPath(), "16384");
        DriveDocumentsProvider provider = mount(image, "TERMS");
        Activity activity = DocumentsProviderTest.activity;
        View card = activity.getWindow().getDecorView();
        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_ready)));

        String turnOn = activity.getString(R.string.drive_write_turn_on);
        assertTrue(texts.toString(), Launcher.tapText(card, turnOn));
        frames();
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Launcher.texts(notice).toString(), Launcher.tapText(notice, turnOn));
        frames();

        assertEquals(true, activity.getSharedPreferences("ntfsforge_drives", 0).getBoolean("write-terms:fat5eed0001", false));
        texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_read_write)));
        String created = provider.createDocument(root, "text/plain", "terms.txt");
        // read-write: Robolectric's pipe for a write-only open can be read empty before it is written
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(provider.openDocument(created, "rw", null))) {
            out.write("accepted\n".getBytes());
        }
        assertEquals("accepted\n", await("accepted\n", "mtype", "-i", image.getPath(), "::/terms.txt"));
    }
}
