/*
 * The Files app's view of an NTFS drive (made by mkntfs, a file copied in by ntfscp): once the app
 * has mounted it, the documents provider lists the volume under its label and reads its file, one
 * too large for its file record (its data in clusters). NtfsWriteTest writes to such a drive.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.list;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.read;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class NtfsDocumentsProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static final String NOTES = "written by ntfscp\n".repeat(100);

    /** A 16 MiB NTFS image labelled NTFSVOL holding notes.txt. */
    static File image(TemporaryFolder folder) throws Exception {
        File notes = folder.newFile("notes.txt");
        Files.writeString(notes.toPath(), NOTES);
        File image = new File(folder.getRoot(), "ntfs.img");
        run("truncate", "-s", "16M", image.getPath());
        run("mkntfs", "-F", "-Q", "-q", "-L", "NTFSVOL", image.getPath());
        run("ntfscp", image.getPath(), notes.getPath(), "notes.txt");
        return image;
    }

    @Test
    public void ntfsVolumeIsListedAndItsFilesRead() throws Exception {
        DriveDocumentsProvider provider = mount(image(folder), "NTFSVOL");
        Map<String, String> files = list(provider);
        assertTrue(files.toString(), files.containsKey("notes.txt"));
        assertEquals(NOTES, read(provider, files.get("notes.txt")));
    }
}
