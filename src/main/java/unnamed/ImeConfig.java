/*
 * Compose's ImeOptions under the name the text field's semantics element keeps it by (py0).
 */
package unnamed;

public class ImeConfig extends py0 {
    public ImeConfig(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        super(singleLine, capitalization, autoCorrect, keyboardType, imeAction);
    }
}
