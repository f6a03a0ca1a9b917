/*
 * Save functions of rememberSaveable savers, by kind: 8 saves a text scroll position
 * (ScrollLayout) as [offset, vertical?].
 */
package unnamed;

import java.util.Arrays;

public final class SaveLambda implements Action2 {
    public final int kind;

    public SaveLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        switch (this.kind) {
            case 8: {
                ScrollLayout layout = (ScrollLayout) value;
                return Arrays.asList(layout.offset.get(), layout.scroller.getValue() == LayoutAxis.Vertical);
            }
            default:
                throw new IllegalStateException("no save function of kind " + this.kind);
        }
    }
}
