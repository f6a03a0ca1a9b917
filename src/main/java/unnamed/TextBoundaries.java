/*
 * Boundary searches over a text that skip boundaries sitting on whitespace: the next or previous
 * boundary on a non-whitespace character, and the bounded forms that stop at the text's ends.
 * VariantHolder serves it over a CharSequence and a BoundaryFinder.
 */
package unnamed;

public interface TextBoundaries {
    int nextNonWhitespace(int index);

    int nextNonWhitespaceBounded(int index);

    int previousNonWhitespace(int index);

    int previousNonWhitespaceBounded(int index);
}
