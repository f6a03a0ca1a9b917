/*
 * Writing through the documents provider to an NTFS drive with 4096-byte file records (made with
 * 4096-byte sectors; NTFS writing is Pro: the billing manager is told the purchase is there): the
 * new file's record keeps its update sequence array clear of its first attribute, so ntfs-3g reads
 * the file back and ntfsfix finds no fault.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.list;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.root;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.FatWriteTest.await;
import static com.ralsafen.ntfsforge.FatWriteTest.write;
import static com.ralsafen.ntfsforge.NtfsWriteTest.volumeId;
import static org.junit.Assert.assertEquals;

import java.io.File;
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
public class NtfsLargeRecordWriteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileIsWrittenWithLargeRecords() throws Exception {
        File image = new File(folder.getRoot(), "ntfs4k.img");
        run("truncate", "-s", "16M", image.getPath());
        run("mkntfs", "-F", "-Q", "-q", "-s", "4096", "-L", "NTFS4K", image.getPath());
        GoogleSignatureChecker.billing.get(RuntimeEnvironment.getApplication()).proStatus.setValue(Boolean.TRUE);
        acceptWriteTerms(volumeId(image));
        DriveDocumentsProvider provider = mount(image, "NTFS4K");
        String text = "written by the app\n";
        write(provider, provider.createDocument(root, "text/plain", "new.txt"), text);
        assertEquals(Set.of("new.txt"), list(provider).keySet());
        assertEquals(text, await(text, "ntfscat", image.getPath(), "new.txt"));
        run("ntfsfix", "-n", image.getPath());
    }
}
