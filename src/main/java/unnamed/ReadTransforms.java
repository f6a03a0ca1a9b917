/*
 * Result transforms for the NTFS view's lookups: identity passes a read result through unchanged.
 */
package unnamed;

public final class ReadTransforms {
    public static final Transform identity = new Transform() {
        @Override
        public Object invoke(Object value) {
            return value;
        }
    };

    private ReadTransforms() {
    }
}
