/*
 * A modifier node that reacts to the pointer hovering it (RangeReader2 kind 7): tells
 * onHoverChange, keeps the composition's HoverSubscription while hovered, emits HoverEnter and
 * HoverExit on its interaction source and refreshes what depends on hover. Subclasses say what
 * runs while hovered (whileHovered, a suspend function) and what refreshHover updates.
 */
package unnamed;

public abstract class HoverNode extends Node2 implements CompositionLocalSource {
    public Transform onHoverChange;
    public HoverSubscription subscription;
    public NodeLink link;
    public MutableInteractionSource interactionSource;
    public HoverEnter hoverEnter;

    public final zx coroutineScope() {
        return getCoroutineScope();
    }

    /** Updates what depends on the hover state (icons, ripples ...). */
    public abstract void refreshHover();

    /** Runs while the node is hovered, in its scope. */
    public abstract Object whileHovered(Continuation2 completion);

    /** Hands interaction to the source's collectors. */
    public void emit(MutableInteractionSource source, Object interaction) {
        source.tryEmit(interaction);
    }
}
