/*
 * The object keys of the composition-local provider groups: group 201 (the provider, keyed by
 * providerKey) and group 202 (its values, keyed by providerValuesKey, holding the locals map).
 */
package unnamed;

public final class GroupKeys {
    public static final Object providerKey = new Named("provider");
    public static final Object providerValuesKey = new Named("providerValues");

    private GroupKeys() {
    }

    private static final class Named {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "OpaqueKey(key=" + this.name + ")";
        }
    }
}
