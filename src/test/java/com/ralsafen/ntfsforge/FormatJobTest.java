/*
 * The format job from the app's start: a blank drive (a zero-filled image) is plugged in; its card
 * has no supported volume and offers to format it ("Format as ..."), which opens the format sheet;
 * exFAT is picked, the erase is acknowledged and confirmed, the app writes a partition table and an
 * exFAT volume, mounts it, and the documents provider shows the new, empty volume; Debian's tools
 * check the written image.
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.provider.DocumentsContract.Root;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;
import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormatJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String output(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /** Plugs image in, starts the app, and taps through the card's format offer and its sheet. */
    static MainActivity formatThroughUi(File image, String... sheetTaps) throws Exception {
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        awaitText(root, "Format as");
        assertTrue(Launcher.texts(root).toString(), Launcher.tapText(root, "Format as"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        for (String tap : sheetTaps) {
            assertTrue(tap + " in " + Launcher.texts(sheetRoot), Launcher.tapText(sheetRoot, tap));
        }
        return activity;
    }

    /** Lets the app work until the window draws a text starting with text (the drive thread may pause). */
    static void awaitText(View root, String text) throws Exception {
        for (int i = 0; i < 20 && Launcher.texts(root).stream().noneMatch(t -> t.startsWith(text)); i++) {
            Launcher.settle();
        }
    }

    /** The provider's one root, its title checked; DocumentsProviderTest.list then lists it. */
    static DriveDocumentsProvider provider(String title) {
        DriveDocumentsProvider provider = createProvider();
        Cursor roots = provider.queryRoots(null);
        assertEquals(1, roots.getCount());
        roots.moveToFirst();
        assertEquals(title, roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)));
        DocumentsProviderTest.root = roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID));
        return provider;
    }

    static DriveDocumentsProvider createProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = DriveDocumentsProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return Robolectric.buildContentProvider(DriveDocumentsProvider.class).create(info).get();
    }

    /** The image's first partition (sfdisk's dump) copied out to its own file, for the fsck tools. */
    static File firstPartition(File image, String table) throws Exception {
        Matcher entry = Pattern.compile("start=\\s*(\\d+), size=\\s*(\\d+)").matcher(table);
        assertTrue(table, entry.find());
        File part = new File(image.getPath() + ".part");
        try (RandomAccessFile in = new RandomAccessFile(image, "r")) {
            byte[] bytes = new byte[Math.toIntExact(Long.parseLong(entry.group(2)) * 512)];
            in.seek(Long.parseLong(entry.group(1)) * 512);
            in.readFully(bytes);
            Files.write(part.toPath(), bytes);
        }
        return part;
    }

    @Test
    public void blankDriveIsFormattedAsExfatFromItsCard() throws Exception {
        File image = new File(folder.getRoot(), "drive.img");
        DocumentsProviderTest.run("truncate", "-s", "16M", image.getPath());
        MainActivity activity = formatThroughUi(image, "exFAT", "I understand", "Convert");
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitText(result, "Done");
        assertTrue(Launcher.texts(result).toString(), Launcher.texts(result).contains("Converted to exFAT"));
        Launcher.tapText(result, "Done");
        String table = output("sfdisk", "-d", image.getPath());
        assertTrue(table, table.contains("label: dos") && table.contains("type=7"));
        File volume = firstPartition(image, table);
        output("fsck.exfat", "-n", volume.getPath());
        View root = activity.getWindow().getDecorView();
        awaitText(root, "exFAT ·");
        assertEquals(Map.of(), DocumentsProviderTest.list(provider("USB Drive")));
    }
}
