/*
 * Writing to a FAT drive through the documents provider, as another app does through the Files
 * app: a file is created and written, a folder made, a file renamed and one deleted; mtools then
 * finds them in the image and fsck.vfat finds no fault.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.list;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.read;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.root;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class FatWriteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The user has allowed writing to the volume with this id before (the app keeps that per volume
     * serial; without it the volume mounts read-only).
     */
    static void acceptWriteTerms(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ntfsforge_drives", 0).edit()
                .putBoolean("write-terms:" + id, true).commit();
    }

    /**
     * Writes text into the document through a read-write descriptor, as an editing app does. (A
     * write-only open hands the writer a pipe, which Robolectric makes of one file for both ends:
     * the provider's worker may read it empty before anything was written.)
     */
    static void write(DriveDocumentsProvider provider, String id, String text) throws Exception {
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(provider.openDocument(id, "rw", null))) {
            out.write(text.getBytes());
        }
    }

    /**
     * The output of a command once it succeeds with the expected output (any, when empty), waiting
     * up to 20 s of the app's clock for its flush.
     */
    static String await(String expected, String... command) throws Exception {
        String output = null;
        for (int i = 0; i < 100; i++) {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() == 0 && (expected.isEmpty() || output.equals(expected))) break;
            // the app's delayed flush runs by the (paused) system clock
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return output;
    }

    @Test
    public void filesAreCreatedWrittenRenamedAndDeleted() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        run("mkfs.vfat", "-C", "-i", "1310D6C3", "-n", "FATWRITE", image.getPath(), "16384");
        acceptWriteTerms("fat1310d6c3");
        DriveDocumentsProvider provider = mount(image, "FATWRITE");
        String created = provider.createDocument(root, "text/plain", "new.txt");
        write(provider, created, "written by the app\n");
        provider.createDocument(root, Document.MIME_TYPE_DIR, "Folder");
        String gone = provider.createDocument(root, "text/plain", "gone.txt");
        String old = provider.createDocument(root, "text/plain", "old.txt");
        provider.renameDocument(old, "renamed.txt");
        provider.deleteDocument(gone);
        assertEquals(Set.of("new.txt", "Folder", "renamed.txt"), list(provider).keySet());
        assertEquals("written by the app\n", await("written by the app\n", "mtype", "-i", image.getPath(), "::/new.txt"));
        assertEquals("written by the app\n", read(provider, list(provider).get("new.txt")));
        String dir = await("", "mdir", "-b", "-i", image.getPath(), "::/");
        assertEquals(Set.of("::/new.txt", "::/Folder/", "::/renamed.txt"), Set.of(dir.trim().split("\n")));
        run("fsck.vfat", "-n", image.getPath());
    }
}
