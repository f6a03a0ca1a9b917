/*
 * Utility that removes shared leading indentation from multi-line text. It splits the text into
 * lines, measures the leading whitespace of each non-blank line and takes the smallest value. It
 * then cuts that many characters from every kept line and joins them again with ListUtils.joinTo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LineIndentUtils extends Checks {
    /**
     * Removes the smallest indentation shared by the non-blank lines and drops a blank first or
     * last line.
     */
    public static String stripCommonIndent(String str) {
        List lines = StringUtils.lines(str);
        ArrayList nonBlank = new ArrayList<>();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            Object line = it.next();
            if (!StringUtils.isBlank((String) line)) {
                nonBlank.add(line);
            }
        }
        ArrayList indents = new ArrayList<>(ComposeScreens.collectionSizeOrDefault(nonBlank, 10));
        int size = nonBlank.size();
        int index = 0;
        int position = 0;
        // The indentation of each non-blank line is its count of leading whitespace characters.
        while (position < size) {
            Object next = nonBlank.get(position);
            position++;
            String str2 = (String) next;
            int length = str2.length();
            int indent = 0;
            while (true) {
                // If the scan runs off the end, every character is whitespace, and the whole
                // length counts as the indentation.
                if (indent >= length) {
                    indent = -1;
                    break;
                }
                if (!ComposeUtils.isWhitespace(str2.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = str2.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Integer minIndent = (Integer) ListUtils.minOrNull(indents);
        // When no line is non-blank, the minimum is null and nothing is cut.
        int intValue = minIndent != null ? minIndent.intValue() : 0;
        int length = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList stripped = new ArrayList<>();
        Iterator it3 = lines.iterator();
        while (true) {
            boolean hasNext = it3.hasNext();
            String removePrefix = null;
            if (!hasNext) {
                break;
            }
            Object next = it3.next();
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it is used.
            if (index < 0) {
                ComposeScreens.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) next;
            // A blank line is dropped only at the first or last position. Blank lines in between
            // are kept and shortened like the rest.
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(str3)) {
                // Example: the lines "", "    a", "      b" and "" have a minimum indentation of
                // 4. The outer blank lines are dropped, and the lines "a" and "  b" remain.
                removePrefix = StringUtils.drop(str3, intValue);
            }
            if (removePrefix != null) {
                stripped.add(removePrefix);
            }
            index = nextIndex;
        }
        // The builder is sized to the input length.
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(stripped, sb, null, 124);
        return sb.toString();
    }
}
