/*
 * Two steps of the GPT preset format over its formatter: kind 0 scrubs the reserved gap before
 * the volume (TRUE written, FALSE failed, null cancelled), kind 1 builds the table for the layout
 * with the one volume's type GUID and label.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class GptStepLambda {
    public final GptFormatter formatter;
    public final int kind;

    public GptStepLambda(GptFormatter formatter, int kind) {
        this.formatter = formatter;
        this.kind = kind;
    }

    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                StepResult status = this.formatter.scrubReservedGap((BlockDevice) first, ((Number) second).longValue(),
                        (NodeSupplier) third, (List) fourth);
                switch (status) {
                    case OK:
                        return Boolean.TRUE;
                    case FAILED:
                        return Boolean.FALSE;
                    default:
                        return null;
                }
            }
            case 1:
                return GptFormatter.buildGpt((TextLayout) first, ((Number) second).intValue(),
                        Collections.singletonList(third), Collections.singletonList(fourth));
            default:
                throw new IllegalStateException("no GPT step of kind " + this.kind);
        }
    }
}
