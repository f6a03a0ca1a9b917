/*
 * Splits a string into lines lazily, accepting "\n", "\r" and "\r\n" as breaks and returning each
 * line without its break. state is 0 when the next line must still be found, 1 when end and next
 * describe a found line, and 2 once the text is used up. hasNext does the scanning, while next
 * only slices the line and moves start past the break.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, o31 {
    public final String string;
    public int start;
    public int state;
    public int end;
    public int next;

    public LineIterator(String string) {
        this.string = string;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        // Length of the line break found: 2 for "\r\n", 1 for a single one, -1 at the end
        int delimiterLength = 2;
        if (this.next < 0) {
            this.state = 2;
            return false;
        }
        String string = this.string;
        int length = string.length();
        int index = this.start;
        int length2 = string.length();
        while (true) {
            // Reaching the end of the text without a break still yields a line, so "a\n" gives "a"
            // and then an empty line, and "" gives one empty line.
            if (index >= length2) {
                delimiterLength = -1;
                break;
            }
            char charAt = string.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int afterIndex;
            if (charAt != '\r' || (afterIndex = index + 1) >= string.length() || string.charAt(afterIndex) != '\n') {
                delimiterLength = 1;
            }
            length = index;
            break;
        }
        this.state = 1;
        this.next = delimiterLength;
        this.end = length;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int lineEnd = this.end;
            int lineStart = this.start;
            // For "a\r\nb" the first line ends at 1 with next 2, so start moves to 3. After the
            // last line next is -1, and the following hasNext stops.
            this.start = this.next + lineEnd;
            return this.string.subSequence(lineStart, lineEnd).toString();
        }
        Logger2.logUnexpected();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
