/*
 * The tooltip popup's content in UiUtils.DrawTooltipDescription (kind 0): a box whose semantics
 * announce the popup (pane title = label, polite live region) around the tooltip's description.
 */
package unnamed;

/**
 * invoke is the composable body for kind 0. When composer.N allows it, it builds a modifier whose
 * semantics block sets the pane title and live region. It then lays out a box with that modifier
 * around the description. Otherwise composer.Q runs instead.
 */
public final class DescriptionContent implements or0 {
    public final int kind;
    public final String label;
    public final ComposableContent description;

    public DescriptionContent(int kind, String label, ComposableContent description) {
        this.kind = kind;
        this.label = label;
        this.description = description;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Any kind but 0 throws, so this class carries one body.
        if (this.kind != 0) {
            throw new IllegalStateException("DescriptionContent kind " + this.kind);
        }
        js0 composer = (js0) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Copied to a local so the semantics block below sets label as the pane title.
            String title = this.label;
            uf1 modifier = jb2.a(rf1.a, false, new kr0() {
                @Override
                public Object invoke(Object config) {
                    ((Event2) config).set(SemanticsKeys.PANE_TITLE, title);
                    ((Event2) config).set(SemanticsKeys.LIVE_REGION, Integer.valueOf(0));
                    return Unit.INSTANCE;
                }
            });
            // The description runs inside the box on the same composer, with changed flags 0.
            zm.layout(composer, modifier, zm.d(lt0.h, false), () -> this.description.invoke(composer, Integer.valueOf(0)));
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
