/*
 * Ejecting a drive from its card: a FAT drive (made by mkfs.vfat) whose write terms were accepted
 * is mounted writable, its card's "Eject" is tapped, the app releases it, the card shows it safe
 * to unplug and the Files app no longer lists it.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EjectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void ejectedDriveIsSafeToUnplug() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        run("mkfs.vfat", "-C", "-i", "E1EC7001", "-n", "EJECTME", image.getPath(), "16384");
        acceptWriteTerms("fate1ec7001");
        DriveDocumentsProvider provider = mount(image, "EJECTME");
        Activity activity = DocumentsProviderTest.activity;
        View card = activity.getWindow().getDecorView();
        assertTrue(Launcher.texts(card).toString(), Launcher.tapText(card, activity.getString(R.string.drive_eject)));
        WriteTermsTest.frames();
        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_safe)));
        assertEquals(0, provider.queryRoots(null).getCount());
    }
}
