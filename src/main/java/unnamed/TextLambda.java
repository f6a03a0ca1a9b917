/*
 * A menu item's label as a composable lambda giving a String, by kind: 11 is a context menu
 * entry's own label.
 */
package unnamed;

public final class TextLambda implements Action2 {
    public final int kind;
    public final Object target;

    public TextLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 11:
                return ((StandardEntry) this.target).label;
            default:
                throw new IllegalStateException("TextLambda kind " + this.kind);
        }
    }
}
