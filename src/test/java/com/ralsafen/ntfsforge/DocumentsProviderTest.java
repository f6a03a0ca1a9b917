/*
 * The Files app's view of a plugged-in drive: once the app has mounted a FAT drive, its documents
 * provider lists the volume as a root under its label, lists the files in it and reads one.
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
import java.util.ArrayList;
import java.util.List;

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

    private void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
    }

    @Test
    public void mountedVolumeIsListedAndItsFilesRead() throws Exception {
        File image = new File(folder.getRoot(), "fat.img");
        File hello = folder.newFile("hello.txt");
        File world = folder.newFile("world.txt");
        Files.writeString(hello.toPath(), "hello\n");
        Files.writeString(world.toPath(), "world, again\n");
        run("mkfs.vfat", "-C", "-n", "FORGETEST", image.getPath(), "16384");
        run("mcopy", "-i", image.getPath(), hello.getPath(), "::/HELLO.TXT");
        run("mcopy", "-i", image.getPath(), world.getPath(), "::/WORLD.TXT");
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        Robolectric.buildActivity(MainActivity.class).setup();
        Launcher.settle();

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
        assertEquals("FORGETEST", roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)));
        String rootDocument = roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID));

        Cursor children = provider.queryChildDocuments(rootDocument, null, (String) null);
        List<String> names = new ArrayList<>();
        String worldId = null;
        while (children.moveToNext()) {
            String name = children.getString(children.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME));
            names.add(name);
            if (name.equals("WORLD.TXT")) {
                worldId = children.getString(children.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID));
                assertEquals(13, children.getLong(children.getColumnIndexOrThrow(Document.COLUMN_SIZE)));
            }
        }
        names.sort(null);
        assertEquals(List.of("HELLO.TXT", "WORLD.TXT"), names);
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(provider.openDocument(worldId, "r", null))) {
            assertEquals("world, again\n", new String(in.readAllBytes()));
        }
    }
}
