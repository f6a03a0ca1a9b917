/*
 * A slot value that stands for another object (a remembered holder of its owner): searches for
 * the owner look through it.
 */
package unnamed;

public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
