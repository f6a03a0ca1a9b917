/*
 * An R8-merged no-argument lambda class under its letter name (a zq0) over two captured values;
 * kind 7 is the linked text emitter's text provider: the link scope's text (a jn2's
 * applyAnnotators) or, without a scope, the text itself. The format sheet's (ComposeScreens): kind 14
 * the file-system picker's option click (onSelect, option: selects the option's file system), 15
 * the sheet's selected file system (drive, initialFs: at first the one the sheet was opened on),
 * 16 its label (drive, selectedFs: the drive's volume label, cut to what that file system stores).
 */
package unnamed;

public final class o4 implements zq0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public o4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7:
                return this.first != null ? ((jn2) this.first).b() : this.second;
            case 14:
                ((kr0) this.first).invoke(((vp0) this.second).a);
                return Unit.INSTANCE;
            case 15:
                return StateUtils.mutableStateOf(this.second);
            case 16: {
                String label = this.first instanceof FinishWindowsState ? ((FinishWindowsState) this.first).volumeLabel : null;
                int max = ((ConvertMode) ((mi1) this.second).getValue()).i;
                label = label == null ? "" : label.trim();
                return StateUtils.mutableStateOf(label.length() > max ? label.substring(0, max) : label);
            }
        }
        throw new IllegalStateException("o4 kind " + this.kind);
    }
}
