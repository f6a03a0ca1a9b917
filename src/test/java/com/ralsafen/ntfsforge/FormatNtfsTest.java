/*
 * The format job's NTFS formatter from the drive card (NTFS formatting is Pro: the billing manager
 * is told the purchase is there): a blank drive is formatted as NTFS through its card's format
 * offer and the format sheet, ntfs-3g reads the written volume (ntfsfix, listing and cluster
 * accounting), the drive confirms the flush, and the app mounts it and shows it as a root.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.FormatJobTest.awaitText;
import static com.ralsafen.ntfsforge.FormatJobTest.firstPartition;
import static com.ralsafen.ntfsforge.FormatJobTest.formatThroughUi;
import static com.ralsafen.ntfsforge.FormatJobTest.output;
import static com.ralsafen.ntfsforge.FormatJobTest.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GoogleSignatureChecker;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormatNtfsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void blankDriveIsFormattedAsNtfsFromItsCard() throws Exception {
        File image = new File(folder.getRoot(), "drive.img");
        DocumentsProviderTest.run("truncate", "-s", "16M", image.getPath());
        GoogleSignatureChecker.billing.get(RuntimeEnvironment.getApplication()).proStatus.setValue(Boolean.TRUE);
        MainActivity activity = formatThroughUi(image, "NTFS", "I understand", "Format");
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitText(result, "Done");
        assertTrue(Launcher.texts(result).toString(), Launcher.texts(result).contains("Formatted as NTFS"));
        assertTrue(Launcher.texts(result).toString(), Launcher.texts(result).contains("The drive saved the NTFS data"));
        Launcher.tapText(result, "Done");
        String table = output("sfdisk", "-d", image.getPath());
        assertTrue(table, table.contains("label: dos") && table.contains("type=7"));
        File volume = firstPartition(image, table);
        output("ntfsfix", "-n", volume.getPath());
        output("ntfsinfo", "-m", volume.getPath());
        output("ntfsls", volume.getPath());
        output("ntfsresize", "--info", "--force", "--no-progress-bar", volume.getPath());
        View root = activity.getWindow().getDecorView();
        awaitText(root, "NTFS ·");
        assertEquals(Map.of(), DocumentsProviderTest.list(provider("USB Drive")));
    }
}
