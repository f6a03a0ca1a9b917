/*
 * Restart blocks (R8-merged, picked by kind) that compose a function again with its saved
 * arguments: 1 ComponentsKt.LabeledIcon(text, icon, style), 3 ComposeScreens.filesystemPicker
 * (drive, selected, onSelect), 4 ComposeScreens.labelField(label, fs, onLabelChange),
 * 8 ComposeScreens.textFieldRootBox(modifier, manager, content), 9 ResultUtils.DriveActionButton
 * (vol, callbacks, offer).
 * The three-argument form (form, drive, selectedFs) is formatDialog's header content, whose body
 * is not in the tree: composing it fails.
 */
package unnamed;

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

    public f9(ly form, v70 drive, mi1 selectedFs) {
        this(form, drive, selectedFs, 0, -1);
    }

    @Override
    public Object invoke(Object composerArg, Object force) {
        js0 composer = (js0) composerArg;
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
                ComposeScreens.textFieldRootBox((uf1) this.a, (hm2) this.b, (fv) this.c, composer, flags);
                break;
            case 9:
                ResultUtils.DriveActionButton((FinishWindowsState) this.a, (DriveCallbacks) this.b,
                        (UpgradeOffer) this.c, composer, flags);
                break;
            default:
                throw new IllegalStateException("formatDialog header content is not in the tree");
        }
        return Unit.INSTANCE;
    }
}
