/*
 * The main screen's dialogs, which MainScreenContent and ConvertUi call by these names. ModalSheet
 * is the dialog shell: a dialog window (ComposeScreens.dialog) with the given dismiss behaviour
 * around the content. The others show one dialog card (surface colour, rounded, padded column of
 * title, text and buttons) while their state asks for it and nothing otherwise (the ownership
 * dialog is the settings page, StorageUtilsKt.renderDriveControls). Each shown and hidden branch is
 * its own replace group, so the composer can tell them apart. The card's dialogs are
 * StorageUtilsKt's renderers, which find the card by the key its button stored: the write notice
 * (renderVolumeAction, "Turn on writing"), "Finish for Windows" (renderStatusRow), "Write
 * anyway"'s confirmation (renderFormatOption) and the unlock prompt of a locked BitLocker volume
 * (progressDialog: the card's Unlock stores the drive's key and the volume's index;
 * renderPermissionPrompt); the bodies of the first three draw the notice and the confirmation as
 * Body's cards here.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;
import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * The dialog shell: onDismiss runs when the dialog is dismissed by back (when dismissOnBackPress)
     * or by a tap outside (when dismissOnClickOutside). defaults bits 1 and 2 leave those flags at
     * their default, true.
     */
    public static void ModalSheet(zq0 onDismiss, boolean dismissOnBackPress, boolean dismissOnClickOutside, fv content,
            js0 composer, int changed, int defaults) {
        boolean back = (defaults & 2) != 0 || dismissOnBackPress;
        boolean outside = (defaults & 4) != 0 || dismissOnClickOutside;
        // onDismiss keeps its slot (bits 1-3); the content's slot moves from bits 10-12 to 7-9.
        ComposeScreens.dialog(onDismiss, new d40(back, outside), content, composer,
                (changed & 0xf) | (changed >> 3 & 0x380));
    }

    /**
     * The settings page (StorageUtilsKt.renderDriveControls, the same parameters): shown while
     * visible; onUnlock opens the purchase sheet, onDismiss is its back.
     */
    public static void ownershipDialog(boolean visible, UsbDriveManager manager, boolean owned, ActionCallback onUnlock,
            ActionCallback onDismiss, Composer composer, int changed) {
        StorageUtilsKt.renderDriveControls(visible, manager, owned, onUnlock, onDismiss, composer, changed);
    }

    /**
     * The write notice of the card's "Turn on writing" for the drive whose key it stored in
     * volumeName (null: not shown): StorageUtilsKt.renderVolumeAction; its accept asks for the
     * notice and accepts the drive's write terms (VolumeActionCallback).
     */
    public static void writeNoticeDialog(UsbDriveManager manager, ArrayList drives, String volumeName,
            ActionCallback onAskForNotice, ActionCallback onDismiss, Composer composer, int changed) {
        if (volumeName == null) {
            composer.startReplaceGroup(-1527301452);
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-1527301453);
        StorageUtilsKt.renderVolumeAction(manager, drives, volumeName, onAskForNotice, onDismiss, composer, changed);
        composer.end(false);
    }

    /**
     * "Finish for Windows" for the drive whose key the card's button stored in text (null: not
     * shown): StorageUtilsKt.renderStatusRow; its confirm runs FinishTask (PartitionActionCallback).
     */
    public static void messageDialog(UsbDriveManager manager, ArrayList drives, String text, ActionCallback onDismiss,
            Composer composer, int changed) {
        if (text == null) {
            composer.startReplaceGroup(-1527301454);
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-1527301455);
        StorageUtilsKt.renderStatusRow(manager, drives, text, onDismiss, composer, changed);
        composer.end(false);
    }

    /**
     * "Write anyway"'s confirmation for the drive whose key the card's button stored in text (null:
     * not shown): StorageUtilsKt.renderFormatOption (PartitionActionCallback mode 1 writes it anyway).
     */
    public static void alertDialog(UsbDriveManager manager, ArrayList drives, String text, ActionCallback onDismiss,
            Composer composer, int changed) {
        if (text == null) {
            composer.startReplaceGroup(-1527301456);
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-1527301457);
        StorageUtilsKt.renderFormatOption(manager, drives, text, onDismiss, composer, changed);
        composer.end(false);
    }

    /**
     * The unlock prompt for volume index of the drive whose key the card's Unlock stored in key (no
     * such locked volume, or null: not shown): StorageUtilsKt.renderPermissionPrompt.
     */
    public static void progressDialog(MainActivity activity, UsbDriveManager manager, ArrayList drives, String key,
            int index, ActionCallback onDismiss, Composer composer, int changed) {
        StorageUtilsKt.renderPermissionPrompt(activity, manager, drives, key, index, onDismiss, composer, changed);
    }

    /** A dialog whose content is body's card. */
    static void card(js0 composer, zq0 onDismiss, Body body) {
        fv content = f21.H(-1527301460 - body.kind, body, composer);
        ModalSheet(onDismiss, true, true, content, composer, 0, 6);
    }

    /** Text in the given colour and style, everything else at its default. */
    static void text(String text, long color, wn2 style, js0 composer) {
        cn2.b(text, null, color, 0L, 0L, null, 0L, 0, true, 0, 0, style, composer, 0, 0,
                0x2 | 0x8 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x2000 | 0x4000 | 0x8000);
    }

    /** A text button with label that runs first (if any) and then second. */
    static void button(String label, zq0 first, zq0 second, js0 composer) {
        ComponentsKt.DialogText(label, new Then(first, second), rf1.a, false, composer, 0);
    }

    /** The dialog card's content, by kind. */
    static final class Body implements or0 {
        static final int NOTICE = 2;
        static final int WRITE_ANYWAY = 3;

        final int kind;
        final String text;
        final int percent;
        final zq0 action;
        final zq0 onDismiss;

        Body(int kind, String text, int percent, zq0 action, zq0 onDismiss) {
            this.kind = kind;
            this.text = text;
            this.percent = percent;
            this.action = action;
            this.onDismiss = onDismiss;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            js0 composer = (js0) composerArg;
            int changed = (Integer) changedArg;
            if (!composer.N(changed & 1, (changed & 3) != 2)) {
                composer.Q();
                return Unit.INSTANCE;
            }
            fn colors = (fn) composer.j(bo2.f);
            gr2 typography = (gr2) composer.j(ir2.a);
            uf1 surface = fd1.V(j53.n(je2.i(), colors.b, x62.a(16f)), 24f);
            zm.layout(composer, surface, xt.a(new ef(12f, new l2(4)), lt0.t, composer, 6), () -> content(composer, colors, typography));
            return Unit.INSTANCE;
        }

        private void content(js0 composer, fn colors, gr2 typography) {
            switch (this.kind) {
                case NOTICE:
                    text(bd1.z(R.string.write_notice_title, composer), colors.f, typography.h, composer);
                    text(this.text, colors.g, typography.k, composer);
                    text(bd1.z(R.string.write_notice_text, composer), colors.h, typography.k, composer);
                    button(bd1.z(R.string.drive_write_turn_on, composer), this.action, null, composer);
                    button(bd1.z(R.string.write_terms_cancel, composer), this.onDismiss, null, composer);
                    break;
                case WRITE_ANYWAY:
                    text(this.text, colors.g, typography.k, composer);
                    button(bd1.z(R.string.drive_write_anyway, composer), this.action, null, composer);
                    button(bd1.z(R.string.write_terms_cancel, composer), this.onDismiss, null, composer);
                    break;
                default:
                    text(this.text, colors.h, typography.k, composer);
                    button(bd1.z(R.string.dialog_close, composer), this.onDismiss, null, composer);
                    break;
            }
        }
    }

    /** A click that runs first, then second (either may be null). */
    static final class Then implements zq0 {
        final zq0 first;
        final zq0 second;

        Then(zq0 first, zq0 second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Object invoke() {
            if (this.first != null) {
                this.first.invoke();
            }
            if (this.second != null) {
                this.second.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Then && java.util.Objects.equals(((Then) other).first, this.first)
                    && java.util.Objects.equals(((Then) other).second, this.second);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.first, this.second);
        }
    }
}
