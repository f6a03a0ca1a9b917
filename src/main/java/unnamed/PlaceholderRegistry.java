/*
 * Keeps the placeholders whose content is in the composition (entries) and whether any was
 * registered (active); ContinuationTask kind 21 registers one while its effect is in the
 * composition and EffectCleanup kind 0 takes it out again.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaceholderRegistry {
    /** The registered placeholders, in registration order. */
    public static final class Entries {
        private final ArrayList<Object> list = new ArrayList<>();

        public synchronized void register(Object placeholder) {
            this.list.add(placeholder);
        }

        public synchronized boolean unregister(Object placeholder) {
            return this.list.remove(placeholder);
        }

        public synchronized boolean isEmpty() {
            return this.list.isEmpty();
        }
    }

    public final Entries entries = new Entries();
    public final MutableState active = new MutableState(Boolean.FALSE, MutableState.STRUCTURAL);
}
