/*
 * Four intrinsic-size queries; only the two minimum ones also take a layout direction.
 */
package unnamed;

public interface IntrinsicMeasurer {
   int minWidth(TextMeasurer scope, LayoutDirection direction);

   int maxWidth(TextMeasurer scope);

   int minHeight(TextMeasurer scope, LayoutDirection direction);

   int maxHeight(TextMeasurer scope);
}
