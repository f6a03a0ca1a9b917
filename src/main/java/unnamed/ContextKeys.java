/*
 * Keys of coroutine context elements that are looked up by name: nameKey is the CoroutineName key.
 */
package unnamed;

public final class ContextKeys {
    public static final wz nameKey = new wz() {
        @Override
        public String toString() {
            return "CoroutineName";
        }
    };

    private ContextKeys() {
    }
}
