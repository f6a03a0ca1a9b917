/*
 * HFS+, which Debian cannot make or check here: a blank drive is plugged in and the app's own format
 * job (the ActionRunner the format sheet's job runs on the lent device; formatting for Mac needs
 * Pro, so the test hands it the device itself) writes a GPT and the volume; its verify step reads
 * the new volume back with the app's own HFS+ reader, and the job reports success.
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

import unnamed.ActionRunner;
import unnamed.ConvertMode;
import unnamed.DriveInfo;
import unnamed.FormatFinished;
import unnamed.OpenSuccess;
import unnamed.UsbDriveManager;

@RunWith(RobolectricTestRunner.class)
public class HfsApfsFormatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Plugs in a blank drive of mib MiB and runs the format job on it as mode with label; the
     * outcome's read-back check opens the new volume with the app's own reader.
     */
    Object formatBlank(ConvertMode mode, String label, int mib) throws Exception {
        File image = new File(folder.getRoot(), "mac.img");
        try (RandomAccessFile blank = new RandomAccessFile(image, "rw")) {
            blank.setLength(mib * 1024L * 1024L);
        }
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        Robolectric.buildActivity(MainActivity.class).setup();
        Launcher.settle();
        UsbDriveManager manager = UsbDriveManager.instance;
        DriveInfo drive = (DriveInfo) manager.listDrives().get(0);
        OpenSuccess open = (OpenSuccess) manager.open(drive);
        Object outcome = new ActionRunner(manager.driveController, drive.key, mode, label, 3).i(open.block);
        open.block.close();
        return outcome;
    }

    @Test
    public void hfsPlusVolumeIsFormattedAndReadBack() throws Exception {
        Object outcome = formatBlank(ConvertMode.HFS_PLUS, "MACVOL", 32);
        assertTrue(String.valueOf(outcome), outcome instanceof FormatFinished && ((FormatFinished) outcome).proof.succeeded());
    }
}
