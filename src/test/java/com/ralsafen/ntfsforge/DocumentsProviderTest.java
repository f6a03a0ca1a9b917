/*
 * The Files app's view of a plugged-in drive: once the app has mounted it, its documents provider
 * lists the volume as a root under its label, lists the files in it and reads one; here for FAT
 * (made by mkfs.vfat, files copied in by mtools), in Ext4DocumentsProviderTest for ext4 (each test
 * class runs in its own JVM: the app's drive manager is process-wide).
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;
import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

@RunWith(RobolectricTestRunner.class)
public class DocumentsProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
    }

    /** Plugs the image in, starts the app, and checks the one root the provider then shows. */
    static DriveDocumentsProvider mount(File image, String label) throws Exception {
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        return provider(label);
    }

    /** The app's documents provider, checking the one root it shows. */
    static DriveDocumentsProvider provider(String label) {
        ProviderInfo info = new ProviderInfo();
        info.authority = DriveDocumentsProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        DriveDocumentsProvider provider =
                Robolectric.buildContentProvider(DriveDocumentsProvider.class).create(info).get();
        Cursor roots = provider.queryRoots(null);
        assertEquals(1, roots.getCount());
        roots.moveToFirst();
        assertEquals(label, roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)));
        root = roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID));
        return provider;
    }

    static String root;

    /** The app's activity that mount started. */
    static MainActivity activity;

    /** The root folder's files by name, with their document ids. */
    static Map<String, String> list(DriveDocumentsProvider provider) {
        Cursor children = provider.queryChildDocuments(root, null, (String) null);
        Map<String, String> files = new TreeMap<>();
        while (children.moveToNext()) {
            files.put(children.getString(children.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)),
                    children.getString(children.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID)));
        }
        return files;
    }

    static String read(DriveDocumentsProvider provider, String id) throws Exception {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(provider.openDocument(id, "r", null))) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void fatVolumeIsListedAndItsFilesRead() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        File hello = folder.newFile("hello.txt");
        File world = folder.newFile("world.txt");
        Files.writeString(hello.toPath(), "hello\n");
        Files.writeString(world.toPath(), "world, again\n");
        run("mkfs.vfat", "-C", "-n", "FORGETEST", image.getPath(), "16384");
        run("mcopy", "-i", image.getPath(), hello.getPath(), "::/HELLO.TXT");
        run("mcopy", "-i", image.getPath(), world.getPath(), "::/WORLD.TXT");
        DriveDocumentsProvider provider = mount(image, "FORGETEST");
        Map<String, String> files = list(provider);
        assertEquals(Map.of("HELLO.TXT", files.get("HELLO.TXT"), "WORLD.TXT", files.get("WORLD.TXT")), files);
        assertEquals("world, again\n", read(provider, files.get("WORLD.TXT")));
    }
}
