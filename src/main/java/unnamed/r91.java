/*
 * The links a persistent ordered set keeps for each element (kotlinx.collections.immutable's
 * Links), under its letter name: a is the previous element, b the next one (null at the ends).
 */
package unnamed;

public final class r91 {
    public final Object a;
    public final Object b;

    public r91(Object previous, Object next) {
        this.a = previous;
        this.b = next;
    }
}
