/*
 * A layout node that reads insets from the nearest ancestor registered under the consumed-insets
 * key, derives its own consumed insets from them, and pushes the result to descendants under the
 * same key. On attach it visits the ancestor first and then recomputes. On detach it falls back to
 * the provided insets and propagates again.
 */
package unnamed;

public abstract class ConsumedInsetsNode extends Node2 implements ValueSource {
    public IntrinsicMeasurer providedInsets;
    /**
     * Both start as the default insets.
     */
    public IntrinsicMeasurer consumedInsets = providedInsets = ByteWriter.defaultInsets;

    public abstract ConsumedInsets computeInsets(IntrinsicMeasurer consumedInsets);

    @Override
    public void onAttach() {
        Measure.visitWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        this.consumedInsets = this.providedInsets;
        Measure.propagateWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
    }

    @Override
    public final void onReset() {
        this.providedInsets = ByteWriter.defaultInsets;
    }

    public void updateConsumedInsets() {
        this.consumedInsets = computeInsets(this.providedInsets);
        Measure.propagateWithKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
    }

    @Override
    public final Object getValue() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
