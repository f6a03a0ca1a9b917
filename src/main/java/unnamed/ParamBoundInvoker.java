/*
 * Captures the arguments of one TooltipPopups.PlainTooltip call so it can be replayed as an
 * Action2 that takes a Composer and an Integer.
 */
package unnamed;

public final class ParamBoundInvoker implements Action2 {
    public final TooltipState input;
    public final ChainableModifier measurePolicy;
    public final float spacing;
    public final Shape arrangement;
    public final long minWidth;
    public final long maxWidth;
    public final KeyedProviderA style;
    public final int flags;

    public ParamBoundInvoker(TooltipState input, ChainableModifier measurePolicy, float spacing,
                             Shape arrangement, long minWidth, long maxWidth, KeyedProviderA style,
                             int flags) {
        this.input = input;
        this.measurePolicy = measurePolicy;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored flags before NumberUtils.computeFlags, so every replay passes
        // the same adjusted value.
        int updatedFlags = NumberUtils.computeFlags(this.flags | 0x1);
        TooltipPopups.PlainTooltip(this.input, this.measurePolicy,
                this.spacing, this.arrangement, this.minWidth,
                this.maxWidth, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
