/*
 * Unlocking a BitLocker drive from its card, as a user does: a drive holding a BitLocker volume
 * (written by BitLockerImage around a FAT volume made by mkfs.vfat and mtools; dislocker opens it
 * with the password) shows Locked with Unlock; in the prompt a wrong recovery key is refused with
 * its message and the prompt stays, the right password unlocks it: the volume mounts and the
 * documents provider lists its file and reads it.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.list;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.read;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.await;
import static com.ralsafen.ntfsforge.WriteTermsTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;
import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitLockerUnlockTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps the prompt's field showing shown and types text into the input dialog it opens. */
    static void type(View prompt, String shown, String text) throws Exception {
        assertTrue(Launcher.texts(prompt).toString(), Launcher.tapText(prompt, shown));
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        edit(input.getWindow().getDecorView()).setText(text);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the prompt redraw with the confirmed value before the caller reads or taps it
        // again.
        frames();
    }

    /** The texts the view draws, one line after another. */
    static String shown(View view) {
        // Joining into one string lets callers check a phrase with contains, wherever it sits
        // among the drawn texts.
        return String.join(" ", Launcher.texts(view));
    }

    /**
     * Searches depth-first in child order and returns the first EditText found. It returns null
     * when there is none, so type would then throw on setText.
     */
    static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aLockedDriveIsUnlockedFromItsCard() throws Exception {
        File fat = new File(folder.getRoot(), "fat.img");
        File secret = folder.newFile("secret.txt");
        Files.writeString(secret.toPath(), "behind the lock\n");
        // The count is in 1 KiB blocks, so this makes an 8 MiB FAT volume labelled SECRET.
        run("mkfs.vfat", "-C", "-n", "SECRET", fat.getPath(), "8192");
        run("mcopy", "-i", fat.getPath(), secret.getPath(), "::/SECRET.TXT");
        File image = new File(folder.getRoot(), "bitlocker.img");
        // The recovery password written here is thrown away; the test unlocks only with the
        // password.
        BitLockerImage.write(fat, image, "correct horse", BitLockerImage.recoveryPassword());
        File opened = new File(folder.getRoot(), "opened.img");
        // Opening the image with dislocker checks BitLockerImage's output on its own. A failure
        // here points at the image, not the app.
        run("dislocker-file", "-V", image.getPath(), "-ucorrect horse", "--", opened.getPath());
        assertEquals("behind the lock\n", await("behind the lock\n", "mtype", "-i", opened.getPath(), "::/SECRET.TXT"));

        // The drive is attached before the activity starts, so the home screen finds it on first
        // composition.
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        View card = activity.getWindow().getDecorView();
        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_locked)));
        assertTrue(texts.toString(), Launcher.tapText(card, activity.getString(R.string.drive_unlock_volume)));
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View prompt = dialog.getWindow().getDecorView();

        assertTrue(Launcher.texts(prompt).toString(), Launcher.tapText(prompt, activity.getString(R.string.unlock_volume_use_recovery)));
        // This is a fresh random draw: well-formed (eight groups, each a multiple of 11) but not
        // the key wrapped in the image.
        String wrong = BitLockerImage.recoveryPassword();
        type(prompt, activity.getString(R.string.unlock_volume_recovery_key), wrong);
        assertTrue(Launcher.texts(prompt).toString(), Launcher.tapText(prompt, activity.getString(R.string.drive_unlock_volume)));
        String refused = activity.getString(R.string.unlock_volume_wrong_secret);
        // Polls for at most 30 frames for the refusal, so a missing message fails the assertion
        // instead of hanging.
        for (int i = 0; i < 30 && !shown(prompt).contains(refused); i++) {
            frames();
        }
        assertTrue(shown(prompt), shown(prompt).contains(refused));
        assertTrue(dialog.isShowing());

        // The refused key must not be echoed back in the prompt.
        assertFalse(shown(prompt), shown(prompt).contains(wrong));
        // Tapping the same toggle again returns to password entry. The empty field is then found
        // by its 20 bullets.
        assertTrue(Launcher.tapText(prompt, activity.getString(R.string.unlock_volume_use_recovery)));
        type(prompt, "\u2022".repeat(20), "correct horse");
        // The password is masked one bullet per character: "correct horse" is 13 characters, so 13
        // bullets.
        assertTrue(shown(prompt), shown(prompt).contains("\u2022".repeat(13)) && !shown(prompt).contains("correct horse"));
        assertTrue(Launcher.tapText(prompt, activity.getString(R.string.drive_unlock_volume)));
        // Success is seen as the dialog closing; this waits for it for at most 30 frames.
        for (int i = 0; i < 30 && dialog.isShowing(); i++) {
            frames();
        }
        assertFalse(dialog.isShowing());
        texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_ready)));
        // The single root's title must be SECRET, the label of the FAT volume inside, so the
        // decrypted volume itself is what mounted.
        DriveDocumentsProvider provider = DocumentsProviderTest.provider("SECRET");
        Map<String, String> files = list(provider);
        assertEquals(files.toString(), "behind the lock\n", read(provider, files.get("SECRET.TXT")));
    }
}
