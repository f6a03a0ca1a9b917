/*
 * Holds a string key, an Action2 provider and a default flag; toString prints the key after a
 * fixed prefix.
 */
package unnamed;

public final class ResultType {
    public final String key;
    public final Action2 provider;
    public boolean hasDefaultFlag;

    public ResultType(String key) {
        // Without a given provider, a new KeyPolicy(3) is used.
        this(key, new KeyPolicy(3));
    }

    public ResultType(String key, int marker) {
        this(key);
        // This constructor also sets hasDefaultFlag to true.
        hasDefaultFlag = true;
    }

    public ResultType(String key, boolean useDefault, Action2 provider) {
        this(key, provider);
        hasDefaultFlag = useDefault;
    }

    public ResultType(String key, Action2 provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public final String toString() {
        return Strings.concat("AccessibilityKey: ", key);
    }
}
