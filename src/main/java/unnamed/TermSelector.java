/*
 * The sort keys of the accepted write-terms list, applied in turn: 27 puts labelled drives before
 * unlabelled ones, 28 orders by label ignoring case, 29 by drive id.
 */
package unnamed;

import java.util.Locale;

public final class TermSelector implements Transform {
    public final int kind;

    public TermSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        WriteTermsEntry entry = (WriteTermsEntry) value;
        switch (kind) {
            case 27:
                return entry.label.isEmpty();
            case 28:
                return entry.label.toLowerCase(Locale.ROOT);
            case 29:
                return entry.id;
            default:
                throw new IllegalStateException("unknown term selector " + kind);
        }
    }
}
