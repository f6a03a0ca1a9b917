/*
 * The Files app's view of an ext4 drive (made by mkfs.ext4 from a folder): once the app has
 * mounted it, the documents provider lists the volume under its label and reads its file.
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
public class Ext4DocumentsProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void ext4VolumeIsListedAndItsFilesRead() throws Exception {
        File content = folder.newFolder("content");
        Files.writeString(new File(content, "notes.txt").toPath(), "written by mkfs.ext4\n");
        File image = new File(folder.getRoot(), "ext4.img");
        run("mkfs.ext4", "-q", "-L", "EXTVOL", "-d", content.getPath(), image.getPath(), "16M");
        DriveDocumentsProvider provider = mount(image, "EXTVOL");
        Map<String, String> files = list(provider);
        assertTrue(files.toString(), files.containsKey("notes.txt"));
        assertEquals("written by mkfs.ext4\n", read(provider, files.get("notes.txt")));
    }
}
