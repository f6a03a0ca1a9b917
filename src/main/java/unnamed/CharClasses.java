/*
 * Code-point classes of the handwriting delete gesture's range widening: whitespace other than a
 * line break, punctuation, and whitespace including the no-break space.
 */
package unnamed;

public final class CharClasses {
    private CharClasses() {
    }

    /** Whitespace that is not a line feed nor a line or paragraph separator. */
    public static boolean isWhitespace(int codePoint) {
        return ViewUtils.isSpaceExceptLineBreak(codePoint);
    }

    /** One of the punctuation categories. */
    public static boolean isSymbol(int codePoint) {
        return ViewUtils.isPunctuation(codePoint);
    }

    /** Any whitespace, the no-break space included. */
    public static boolean isBoundary(int codePoint) {
        return ViewUtils.isWhitespaceOrNbsp(codePoint);
    }
}
