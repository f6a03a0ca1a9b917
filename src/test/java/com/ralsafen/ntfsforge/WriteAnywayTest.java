/*
 * "Write anyway" from the drive's card: a FAT drive whose write terms were accepted but that was
 * not unmounted cleanly (its FAT's clean-shutdown bit cleared) mounts read-only and offers
 * "Write anyway"; its confirmation mounts it writable despite the warning, and a file written
 * through the documents provider is on the image (mtools).
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.root;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.FatWriteTest.await;
import static com.ralsafen.ntfsforge.WriteTermsTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteAnywayTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anUncleanDriveIsWrittenAnywayFromTheCard() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        // The serial given with -i reappears, lowercased after "fat", as the volume id passed to
        // acceptWriteTerms below.
        run("mkfs.vfat", "-C", "-i", "D1270001", "-n", "DIRTYFAT", image.getPath(), "16384");
        // Clears the clean-shutdown bit, the top bit of the first FAT's 16-bit entry 1, so the
        // volume looks as if it was not unmounted cleanly.
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            file.seek(14);
            // Boot sector bytes 14 and 15 hold the reserved sector count, read little-endian;
            // times 512 gives the first FAT's start, and +3 reaches the high byte of entry 1
            // (bytes 2 and 3); e.g. 4 reserved sectors gives 4 * 512 + 3 = 2051.
            long entry1 = (file.read() | file.read() << 8) * 512L + 3;
            file.seek(entry1);
            int high = file.read();
            file.seek(entry1);
            // Masking with 0x7F drops only bit 7 and leaves the rest of the byte as mkfs.vfat
            // wrote it.
            file.write(high & 0x7F);
        }
        // With the terms already accepted, only the unclean state keeps the mount read-only, which
        // is why the card offers Write anyway.
        acceptWriteTerms("fatd1270001");
        DriveDocumentsProvider provider = mount(image, "DIRTYFAT");
        Activity activity = DocumentsProviderTest.activity;
        View card = activity.getWindow().getDecorView();
        String writeAnyway = activity.getString(R.string.drive_write_anyway);
        assertTrue(Launcher.texts(card).toString(), Launcher.tapText(card, writeAnyway));
        frames();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation's button carries the same text as the card's button, so the same string
        // is tapped again.
        assertTrue(Launcher.texts(dialog).toString(), Launcher.tapText(dialog, writeAnyway));
        frames();

        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_read_write)));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Writing is on despite the warning")));
        String created = provider.createDocument(root, "text/plain", "anyway.txt");
        // The file is opened read-write, not write-only, as in WriteTermsTest.
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(provider.openDocument(created, "rw", null))) {
            out.write("written anyway\n".getBytes());
        }
        // mtools reads the file straight from the image; "::" names the image's root.
        assertEquals("written anyway\n", await("written anyway\n", "mtype", "-i", image.getPath(), "::/anyway.txt"));
    }
}
