/*
 * A layout node's semantics configuration (Compose's SemanticsConfiguration), filled by its
 * semantics nodes: the properties set (key -> value, in values, also read as properties), and
 * whether the node merges its descendants' semantics (hasDefaultFlag) or clears theirs
 * (isExclusive). initialized and refreshed mark a configuration built and rebuilt after a change.
 */
package unnamed;

public final class ConfigHolder extends SemanticsConfig implements Event2 {
    public final ValueMap values = this.props;
    public final ValueMap properties = this.values;
    public final ValueMap registry = this.values;
    public boolean hasDefaultFlag;
    /** Clears the semantics of the node's descendants (isClearingSemantics). */
    public boolean isExclusive;
    public boolean initialized;
    public boolean refreshed;

    @Override
    public void b(ResultType key, Object value) {
        this.values.put(key, value);
    }

    @Override
    public void set(Object key, Object value) {
        this.values.put(key, value);
    }

    public boolean contains(Object key) {
        return this.values.containsKey(key);
    }

    public Object getOrNull(Object key) {
        return this.values.get(key);
    }

    /** The value under key; a key that was not set is an error. */
    public Object valueOf(Object key) {
        if (!this.values.containsKey(key)) {
            throw new IllegalStateException("Key not present: " + key + " - consider getOrElse or getOrNull");
        }
        return this.values.get(key);
    }
}
