/*
 * An ext4 drive unplugged with a committed transaction still in its journal (made by debugfs's
 * journal_write): this app writes only FAT, exFAT and NTFS (FsPolicy.defaultPolicy), so it opens
 * ext read-only and replays no journal (FsUtils.replayJournal belongs to opening a volume for
 * writing). The provider reads the file as it stands on the drive, the drive is left untouched
 * with its journal for Linux, and e2fsck's replay then brings the transaction's block home.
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
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class Ext4JournalTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A tool's standard output. */
    static String output(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(process.getInputStream().readAllBytes());
        assertEquals(text, 0, process.waitFor());
        return text;
    }

    @Test
    public void unreplayedJournalIsReadAsOnTheDriveAndLeftForLinux() throws Exception {
        File content = folder.newFolder("content");
        Files.writeString(new File(content, "notes.txt").toPath(), "written by mkfs.ext4\n");
        String image = new File(folder.getRoot(), "ext4.img").getPath();
        run("mkfs.ext4", "-q", "-b", "1024", "-L", "EXTVOL", "-d", content.getPath(), image, "16M");
        // one committed transaction rewriting the file's block, not replayed
        File block = folder.newFile("block");
        Files.write(block.toPath(), Arrays.copyOf("in the journal only.\n".getBytes(), 1024));
        String home = output("debugfs", "-R", "bmap /notes.txt 0", image).trim();
        File script = folder.newFile("script");
        Files.writeString(script.toPath(), "jo\njw -b " + home + " " + block.getPath() + "\njc\n");
        output("debugfs", "-w", "-f", script.getPath(), image);
        assertTrue(output("dumpe2fs", "-h", image).contains("needs_recovery"));

        DriveDocumentsProvider provider = mount(new File(image), "EXTVOL");
        assertEquals("written by mkfs.ext4\n", read(provider, list(provider).get("notes.txt")));

        assertTrue(output("dumpe2fs", "-h", image).contains("needs_recovery"));
        new ProcessBuilder("e2fsck", "-fy", image).start().waitFor();
        assertEquals("in the journal only.\n", output("debugfs", "-R", "cat /notes.txt", image));
    }
}
