/*
 * The Files app's view of an exFAT drive (made by mkfs.exfat, which copies nothing in): once the
 * app has mounted it, the documents provider lists the empty volume under its label; writing
 * through the provider then creates and fills a file, makes a folder, renames and deletes, the
 * file reads back through the provider, and fsck.exfat finds no fault.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.list;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.read;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.root;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.FatWriteTest.await;
import static com.ralsafen.ntfsforge.FatWriteTest.write;
import static org.junit.Assert.assertEquals;

import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class ExfatDocumentsProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exfatVolumeIsListedWrittenAndReadBack() throws Exception {
        File image = new File(folder.getRoot(), "exfat.img");
        run("truncate", "-s", "16M", image.getPath());
        run("mkfs.exfat", "-L", "EXVOL", image.getPath());
        // the volume serial mkfs.exfat chose (boot sector offset 100), which names the volume
        try (RandomAccessFile file = new RandomAccessFile(image, "r")) {
            file.seek(100);
            acceptWriteTerms(String.format("exfat%08x", Integer.reverseBytes(file.readInt())));
        }
        DriveDocumentsProvider provider = mount(image, "EXVOL");
        assertEquals(Map.of(), list(provider));
        String created = provider.createDocument(root, "text/plain", "new.txt");
        write(provider, created, "written by the app\n");
        provider.createDocument(root, Document.MIME_TYPE_DIR, "Folder");
        String gone = provider.createDocument(root, "text/plain", "gone.txt");
        String old = provider.createDocument(root, "text/plain", "old.txt");
        provider.renameDocument(old, "renamed.txt");
        provider.deleteDocument(gone);
        assertEquals(Set.of("new.txt", "Folder", "renamed.txt"), list(provider).keySet());
        // fsck.exfat passes once the app's idle flush has written all out and marked it clean
        await("", "fsck.exfat", "-n", image.getPath());
        run("fsck.exfat", "-n", image.getPath());
        assertEquals("written by the app\n", read(provider, list(provider).get("new.txt")));
    }
}
