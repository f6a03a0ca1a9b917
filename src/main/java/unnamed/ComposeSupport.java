/*
 * x31 (saveable state, startUndispatched and the drive card pieces merged into that letter class)
 * under the name the drive card (ResultUtils) calls it by: z is rememberSaveable; the card pieces
 * are q/e (a read-only drive's status line: FinishWindowsContent.DriveStatusMessage), c (the chip
 * of a drive with no supported volume), a (the volumes a drive skipped, each locked one with its
 * Unlock: DriveListCallbacks.onRootAction(key, index)) and f (the format offer of a drive that is not Ready, as
 * DriveDetailsContent words a Ready drive's: the row and DriveActionButton's offer).
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class ComposeSupport extends x31 {
    private ComposeSupport() {
    }

    /** Whether the drive's details show its status line: it is read-only. */
    public static boolean q(FinishWindowsState vol) {
        return !vol.l;
    }

    public static void e(FinishWindowsState vol, js0 composer, int changed) {
        FinishWindowsContent.DriveStatusMessage(vol, (Composer) composer, changed);
    }

    /** The "Unsupported" chip of a drive with no supported volume (modifier null: none). */
    public static void c(FinishWindowsState vol, uf1 modifier, js0 composer, int changed) {
        DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_unsupported, ChipTone.Neutral, false)}, composer, 0);
    }

    /** The skipped volumes (the card's f), a locked one with its Unlock. */
    public static void a(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
        boolean invalid = composer.f(callbacks) | composer.f(vol);
        Object onUnlock = composer.K();
        if (invalid || onUnlock == cw.a) {
            onUnlock = new j80(callbacks, vol, 0);
            composer.f0(onUnlock);
        }
        DriveRows.i(vol.f, (kr0) onUnlock, composer, 0);
    }

    /** The format offer: the first conversion option that needs a tier, with its row and button. */
    public static void f(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
        UpgradeOffer offer = DriveText.h(vol);
        if (offer == null) {
            composer.V(-1493589796);
        } else {
            composer.V(-1493589795);
            DriveRows.h(ViewUtils.w(offer.a).a, true, composer, 48, 0);
            ResultUtils.DriveActionButton(vol, callbacks, offer, composer, changed);
        }
        composer.p(false);
    }
}
