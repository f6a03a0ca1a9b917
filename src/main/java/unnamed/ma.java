/*
 * An animation vector under its letter name (Compose's AnimationVector): a(i) reads component i,
 * b() is the size, c() a new zero vector of the same size, e(value, i) writes component i.
 * ValueVector is one.
 */
package unnamed;

public interface ma extends VectorValue {
    float a(int index);

    int b();

    ma c();

    void e(float value, int index);
}
