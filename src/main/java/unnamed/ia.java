/*
 * Compose's AnimationVector1D under its letter name: one animated float component a.
 */
package unnamed;

public final class ia {
    public float a;

    public ia(float value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ia && ((ia) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.a);
    }

    @Override
    public String toString() {
        return "AnimationVector1D: " + this.a;
    }
}
