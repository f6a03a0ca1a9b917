/*
 * Restart block of ComposeScreens (toggleRow): composes it again with the same arguments.
 * The five-argument form (proRequired, colors, form, label, selectedFs) is formatDialog's body: the
 * Pro notice when the chosen filesystem needs Pro, the label field (writing the label state) and
 * the erase warning.
 */
package unnamed;

/**
 * Holds either a toggle row's arguments or the format dialog's form and label state, and invoke
 * picks the path by whether form is set. With no form it composes ComposeScreens.toggleRow again,
 * using the saved changed flags with the low bit forced on. With a form it composes the dialog's
 * body: the Pro notice, the label field and the erase warning. Only the five-argument constructor
 * sets form, and it must be given a non-null form, or invoke takes the toggle row path.
 */
public final class hn implements or0 {
    public final ky0 icon;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kr0 onCheckedChange;
    public final int changed;
    public final ly form;
    public final mi1 label;

    /**
     * Here checked carries proRequired; colors and selectedFs are not stored.
     */
    public hn(boolean proRequired, fn colors, ly form, mi1 label, mi1 selectedFs) {
        this.icon = null;
        this.title = null;
        this.subtitle = null;
        this.checked = proRequired;
        this.onCheckedChange = null;
        this.changed = 0;
        this.form = form;
        this.label = label;
    }

    public hn(ky0 icon, String title, String subtitle, boolean checked, kr0 onCheckedChange, int changed) {
        this.form = null;
        this.label = null;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // On this path the second argument is used as the changed flags; the toggle row path
        // ignores it and uses the saved flags.
        if (this.form != null) {
            formatBody((js0) composer, (Integer) force);
            return Unit.INSTANCE;
        }
        ComposeScreens.toggleRow(this.icon, this.title, this.subtitle, this.checked, this.onCheckedChange, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    private void formatBody(js0 composer, int changed) {
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return;
        }
        zm.layout(composer, je2.i(), xt.a(new ef(12f, new l2(4)), lt0.t, composer, 6), () -> {
            // The locked notice names NTFS when the form's mode is NTFS, and the Mac format
            // otherwise.
            if (this.checked) {
                int locked = this.form.f == ConvertMode.NTFS ? com.ralsafen.ntfsforge.R.string.format_ntfs_locked
                        : com.ralsafen.ntfsforge.R.string.format_mac_locked;
                ComposeScreens.noticeCard(bd1.z(locked, composer), composer, 0);
            }
            // The label field writes through a setter on the label state, so typing updates that
            // state.
            ComposeScreens.labelField(this.form.e, this.form.f, new ty.Setter(this.label), composer, 0);
            ComposeScreens.noticeCard(this.form.c, composer, 0);
        });
    }
}
