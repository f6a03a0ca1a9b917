/*
 * Declares a measure step that returns a PropertyValue, plus accessors for size and spec.
 */
package unnamed;

public interface LayoutResult {
    PropertyValue measure(int i, long j);

    long getSize();

    GlyphInfo getSpec();
}
