/*
 * The key input modifier element (Compose's KeyInputElement) under its letter name: a (onKeyEvent)
 * and b (onPreviewKeyEvent), either may be null. Makes a KeyInputModifier node and re-points it on
 * update. Equal when both callbacks are the same instances.
 */
package unnamed;

public final class z31 extends yf1 {
    public final kr0 a;
    public final kr0 b;

    public z31(kr0 onKeyEvent, kr0 onPreviewKeyEvent) {
        this.a = onKeyEvent;
        this.b = onPreviewKeyEvent;
    }

    @Override
    public Node2 create() {
        KeyInputModifier node = new KeyInputModifier();
        node.onKeyEvent = this.a;
        node.onPreviewKeyEvent = this.b;
        return node;
    }

    @Override
    public void update(Node2 node) {
        KeyInputModifier keyNode = (KeyInputModifier) node;
        keyNode.onKeyEvent = this.a;
        keyNode.onPreviewKeyEvent = this.b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof z31)) {
            return false;
        }
        z31 element = (z31) other;
        return this.a == element.a && this.b == element.b;
    }

    @Override
    public int hashCode() {
        return (this.a == null ? 0 : this.a.hashCode()) * 31 + (this.b == null ? 0 : this.b.hashCode());
    }
}
