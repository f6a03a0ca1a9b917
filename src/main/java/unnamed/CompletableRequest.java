/*
 * A back dispatcher that can be disposed (its owner's lifetime ended): dispose runs onDispose.
 */
package unnamed;

public abstract class CompletableRequest extends BackDispatcher {
    public abstract void onDispose();

    public final void dispose() {
        onDispose();
    }
}
