/*
 * A boxed text alignment (Compose's TextAlign) under its letter name: a = 1 left, 2 right,
 * 3 center, 4 justify, 5 start, 6 end. A Number, so Text reads it as the alignment value.
 */
package unnamed;

public final class ak2 extends Number {
    public final int a;

    public ak2(int value) {
        this.a = value;
    }

    @Override
    public int intValue() {
        return this.a;
    }

    @Override
    public long longValue() {
        return this.a;
    }

    @Override
    public float floatValue() {
        return this.a;
    }

    @Override
    public double doubleValue() {
        return this.a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ak2 && ((ak2) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return this.a;
    }
}
