/*
 * Single-method interface turning a ComposeText into a TransformedText.
 */
package unnamed;

public interface FontResolver {
   TransformedText resolve(ComposeText text);
}
