/*
 * A free user's NTFS drive (made by mkntfs): writing it needs Pro, so its card shows read-only with
 * the Pro panel ("Writing needs Pro"), whose Unlock Pro opens the purchase sheet; there billing is
 * unavailable (the store is not here), and the app stays free.
 */
package com.ralsafen.ntfsforge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProOfferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps the drawn text that is exactly {@code text}; false if none. */
    static boolean tapExact(View root, String text) throws InterruptedException {
        List<Launcher.DrawnText> drawn = new ArrayList<>();
        Launcher.draw(root, drawn);
        for (Launcher.DrawnText found : drawn) {
            if (found.text.equals(text)) {
                Launcher.tapAt(root, found.x + 4, found.y - 4);
                return true;
            }
        }
        return false;
    }

    @Test
    public void freeNtfsDriveOffersProWhichOpensThePurchaseSheet() throws Exception {
        UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), NtfsDocumentsProviderTest.image(folder));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        View home = activity.getWindow().getDecorView();
        List<String> texts = Launcher.texts(home);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_read_only)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.drive_unlock_title)));

        assertTrue(texts.toString(), tapExact(home, activity.getString(R.string.drive_unlock_open)));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet offers Buy; the store's billing is not here, which the sheet says, and Pro
        // stays locked.
        String shown = String.join(" ", Launcher.texts(sheet));
        assertTrue(shown, shown.contains(activity.getString(R.string.unlock_buy)));
        assertTrue(shown, shown.contains(activity.getString(R.string.unlock_error_billing_unavailable)));
        assertFalse(shown, shown.contains(activity.getString(R.string.unlock_owned)));
    }
}
