/*
 * Restore functions of rememberSaveable savers, by kind: 10 rebuilds a text scroll position
 * (ScrollLayout) from [offset, vertical?].
 */
package unnamed;

import java.util.List;

public final class RestoreLambda implements kr0 {
    public final int kind;

    public RestoreLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        switch (this.kind) {
            case 10: {
                List list = (List) saved;
                LayoutAxis axis = ((Boolean) list.get(1)) ? LayoutAxis.Vertical : LayoutAxis.Horizontal;
                return new ScrollLayout(axis, ((Number) list.get(0)).floatValue());
            }
            default:
                throw new IllegalStateException("no restore function of kind " + this.kind);
        }
    }
}
