/*
 * An animation vector: the float components an animated value is split into (one for a float, two
 * for an offset, four for a color...).
 */
package unnamed;

import java.util.Arrays;

public final class ValueVector implements ma {
    public final float[] values;

    public ValueVector(int size) {
        this.values = new float[size];
    }

    public ValueVector(float... values) {
        this.values = values;
    }

    public int getSize() {
        return this.values.length;
    }

    public float get(int index) {
        return this.values[index];
    }

    public void set(int index, float value) {
        this.values[index] = value;
    }

    /** A zero vector of the same size. */
    public ValueVector newVector() {
        return new ValueVector(this.values.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueVector && Arrays.equals(this.values, ((ValueVector) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public String toString() {
        return "ValueVector" + Arrays.toString(this.values);
    }

    /** AnimationVector's letter names (ma): get, size, newVector, set. */
    @Override
    public float a(int index) {
        return get(index);
    }

    @Override
    public int b() {
        return getSize();
    }

    @Override
    public ma c() {
        return newVector();
    }

    @Override
    public void e(float value, int index) {
        set(index, value);
    }
}
