package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable, o31 {

    public final char start;
    public final char end;
    public final int step;

    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char start, char end) {
        this.start = start;
        this.end = (char) qc2.r(start, end, 1);
        this.step = 1;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CharRange) {
            if ((this.start <= this.end || ((CharRange) other).start <= ((CharRange) other).end)) {
                return this.start == ((CharRange) other).start && this.end == ((CharRange) other).end;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.start <= this.end) {
            return (this.start * 31 + this.end);
        } else {
            return -1;
        }
    }

    @Override
    public Iterator iterator() {
        char s = this.start;
        return new kr(s, this.end, this.step);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }

}
