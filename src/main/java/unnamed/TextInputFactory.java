/*
 * Maps the text field's local coordinates to the screen (Compose's localToScreen callback given
 * to the cursor anchor controller): fills the matrix passed in with that transform.
 */
package unnamed;

public interface TextInputFactory {
    void localToScreen(android.graphics.Matrix matrix);
}
