/*
 * What a DisposableEffect returns when leaving the composition has nothing to undo (Compose's
 * onDispose {}), by kind: 0 a popup's position-provider update, 1 a text field's input restart.
 * The kind only says which effect it came from.
 */
package unnamed;

public final class EffectDisposer {
    public final int kind;

    public EffectDisposer(int kind) {
        this.kind = kind;
    }

    public void dispose() {
        // Both effects did their work when they ran; leaving undoes nothing.
    }
}
