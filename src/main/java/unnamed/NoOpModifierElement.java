/*
 * A modifier element that adds nothing (ComposeUtils.appendCustomModifier): its node takes part in
 * no layout, drawing, input or semantics. All instances are equal.
 */
package unnamed;

public final class NoOpModifierElement extends NodeElement4 {
    public NoOpModifierElement() {
    }

    @Override
    public Node2 create() {
        return new Node2() {
        };
    }

    @Override
    public void update(Node2 node) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NoOpModifierElement;
    }

    @Override
    public int hashCode() {
        return NoOpModifierElement.class.hashCode();
    }
}
