/*
 * Cursor movement over a text by the platform's text-run cursor rules: each method gives the next
 * or previous position from offset, or -1 when there is none.
 */
package unnamed;

public interface TextNavigator {
    int previousCursor(int offset);

    int nextCursor(int offset);

    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);
}
