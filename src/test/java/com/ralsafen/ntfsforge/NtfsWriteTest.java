/*
 * Writing to a freshly made NTFS drive through the documents provider, as another app does through
 * the Files app (NTFS writing is Pro: the billing manager is told the purchase is there): a file is
 * created and written (too large for its file record, so its data goes to clusters), a folder made,
 * a file renamed and one deleted; ntfs-3g then reads them from the image, and neither ntfsfix nor
 * ntfsresize's cluster accounting finds a fault.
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
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import unnamed.GoogleSignatureChecker;

@RunWith(RobolectricTestRunner.class)
public class NtfsWriteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The volume's id: "ntfs" and its serial number (boot sector bytes 72 to 79) in hex. */
    static String volumeId(File image) throws Exception {
        byte[] boot = new byte[512];
        try (RandomAccessFile in = new RandomAccessFile(image, "r")) {
            in.readFully(boot);
        }
        long serial = 0;
        for (int i = 79; i >= 72; i--) {
            serial = serial << 8 | (boot[i] & 0xff);
        }
        return String.format("ntfs%016x", serial);
    }

    @Test
    public void filesAreCreatedWrittenRenamedAndDeleted() throws Exception {
        // a fresh volume: its $MFT has no free record yet and grows for each new entry
        File image = new File(folder.getRoot(), "ntfs.img");
        run("truncate", "-s", "16M", image.getPath());
        run("mkntfs", "-F", "-Q", "-q", "-L", "NTFSVOL", image.getPath());
        GoogleSignatureChecker.billing.get(RuntimeEnvironment.getApplication()).proStatus.setValue(Boolean.TRUE);
        acceptWriteTerms(volumeId(image));
        DriveDocumentsProvider provider = mount(image, "NTFSVOL");
        String text = "written by the app\n".repeat(100);
        write(provider, provider.createDocument(root, "text/plain", "new.txt"), text);
        provider.createDocument(root, Document.MIME_TYPE_DIR, "Folder");
        String gone = provider.createDocument(root, "text/plain", "gone.txt");
        String old = provider.createDocument(root, "text/plain", "old.txt");
        provider.renameDocument(old, "renamed.txt");
        provider.deleteDocument(gone);
        assertEquals(Set.of("new.txt", "Folder", "renamed.txt"), list(provider).keySet());
        assertEquals(text, await(text, "ntfscat", image.getPath(), "new.txt"));
        assertEquals(text, read(provider, list(provider).get("new.txt")));
        String listing = await("", "ntfsls", image.getPath());
        assertEquals(Set.of("new.txt", "Folder", "renamed.txt"), Set.of(listing.trim().split("\n")));
        run("ntfsfix", "-n", image.getPath());
        // its cluster accounting: every cluster in use is marked in $Bitmap, and no other
        run("ntfsresize", "--info", "--force", "--no-progress-bar", image.getPath());
    }
}
