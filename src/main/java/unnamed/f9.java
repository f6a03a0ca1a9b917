/*
 * Restart blocks (R8-merged, picked by kind) that compose a function again with its saved
 * arguments: 1 ComponentsKt.LabeledIcon(text, icon, style), 3 ComposeScreens.filesystemPicker
 * (drive, selected, onSelect), 4 ComposeScreens.labelField(label, fs, onLabelChange),
 * 8 ComposeScreens.textFieldRootBox(modifier, manager, content), 9 ResultUtils.DriveActionButton
 * (vol, callbacks, offer).
 * The three-argument form (form, drive, selectedFs) is formatDialog's header content: the device
 * name, its current filesystem and capacity, then the filesystem picker writing selectedFs.
 */
package unnamed;

/**
 * Several restart blocks share one class. The three Object slots hold a call's arguments, and kind
 * picks which composable invoke calls again with them, casting each slot to that callee's
 * parameter types. Any kind without its own case, including -1 from the three-argument
 * constructor, composes the format dialog header from the form, drive and selected filesystem
 * state instead.
 */
public final class f9 implements or0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;
    public final int kind;

    public f9(Object first, Object second, Object third, int changed, int kind) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Kind -1 and changed 0 send invoke to the default branch, so new f9(form, drive, fs) always
     * lands in formatHeader.
     */
    public f9(ly form, v70 drive, mi1 selectedFs) {
        this(form, drive, selectedFs, 0, -1);
    }

    @Override
    public Object invoke(Object composerArg, Object force) {
        js0 composer = (js0) composerArg;
        // Computed once for every case from the saved bits with the low bit set; the header branch
        // does not use it and passes a fresh value made from 0.
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 1:
                ComponentsKt.LabeledIcon((String) this.a, (ky0) this.b, (wn2) this.c, composer, flags);
                break;
            case 3:
                ComposeScreens.filesystemPicker((v70) this.a, (ConvertMode) this.b, (kr0) this.c, composer, flags);
                break;
            case 4:
                ComposeScreens.labelField((String) this.a, (ConvertMode) this.b, (kr0) this.c, composer, flags);
                break;
            case 8:
                ComposeScreens.textFieldRootBox((uf1) this.a, (TextFieldSelectionManager) this.b, (fv) this.c, composer, flags);
                break;
            case 9:
                ResultUtils.DriveActionButton((FinishWindowsState) this.a, (DriveCallbacks) this.b,
                        (UpgradeOffer) this.c, composer, flags);
                break;
            default:
                formatHeader(composer, RecomposeScope.updateChangedFlags(0));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads colours, typography and the view's context from the composer before layout. form.b is
     * a byte count that formatShortFileSize turns into short text such as "1.5 GB".
     */
    private void formatHeader(js0 composer, int changed) {
        ly form = (ly) this.a;
        mi1 selectedFs = (mi1) this.c;
        fn colors = (fn) composer.j(bo2.f);
        gr2 typography = (gr2) composer.j(ir2.a);
        android.content.Context context = ((android.view.View) composer.j(o5.f)).getContext();
        String size = android.text.format.Formatter.formatShortFileSize(context, form.b);
        // The four children are laid out with 8 dp gaps (ef). The name uses colour f and style h,
        // and the second line joins form.g and the size with a middle dot.
        zm.layout(composer, je2.i(), xt.a(new ef(8f, new l2(4)), lt0.t, composer, 6), () -> {
            Dialogs.text(form.a, colors.f, typography.h, composer);
            Dialogs.text(form.g + " \u00b7 " + size, colors.h, typography.k, composer);
            Dialogs.text(bd1.z(com.ralsafen.ntfsforge.R.string.format_fs_label, composer), colors.h, typography.n,
                    composer);
            // The picker shows the value held in selectedFs and writes a choice back through a
            // setter wrapping that same state.
            ComposeScreens.filesystemPicker((v70) this.b, (ConvertMode) selectedFs.getValue(),
                    new ty.Setter(selectedFs), composer, 0);
        });
    }
}
