/*
 * The boxed Compose Size under its letter name (R8); see SizeValue.
 */
package unnamed;

public final class he2 extends SizeValue {
    public he2(long packed) {
        super(packed);
    }
}
