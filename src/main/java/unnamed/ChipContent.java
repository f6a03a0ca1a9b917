/*
 * The content of a row of drive status chips (kind 5, ChecksumUtils.renderChips): one status
 * badge per chip spec, in order, with the spec's text, its tone as a badge tone (Ready success,
 * Info accent, Warn warning, Danger error, Neutral neutral) and a dot when the spec is marked.
 * Runs as the flow row's content (row scope, composer, changed).
 */
package unnamed;

public final class ChipContent implements pr0 {
    public final int kind;
    public final ElementBundle[] chipSpecs;

    public ChipContent(int kind, ElementBundle[] chipSpecs) {
        this.kind = kind;
        this.chipSpecs = chipSpecs;
    }

    static BadgeTone badgeTone(ChipTone tone) {
        switch (tone) {
            case Ready:
                return BadgeTone.Success;
            case Info:
                return BadgeTone.Accent;
            case Warn:
                return BadgeTone.Warning;
            case Danger:
                return BadgeTone.Error;
            default:
                return BadgeTone.Neutral;
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        js0 c = (js0) composer;
        int flags = changed instanceof Integer ? (Integer) changed : 0;
        if (c.N(flags & 1, (flags & 17) != 16)) {
            for (ElementBundle spec : this.chipSpecs) {
                String label = bd1.z(spec.textRes, c);
                ComponentsKt.StatusBadge(label, badgeTone(spec.tone), spec.marked, c, 0, 0);
            }
        } else {
            c.Q();
        }
        return Unit.INSTANCE;
    }
}
