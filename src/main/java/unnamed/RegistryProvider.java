/*
 * The saveable-state registry of one key of a SaveableStateHolder (Compose's RegistryHolder): get()
 * gives the registry (a LookupTable over the key's restored values), which it also is, delegating
 * register / evaluate / toMap / getFirst to it. MapSaveableHolder provides it through its locals.
 */
package unnamed;

import java.util.Map;

public final class RegistryProvider implements Provider, KeyedRegistry {
    public final LookupTable registry;

    public RegistryProvider(LookupTable registry) {
        this.registry = registry;
    }

    @Override
    public Object get() {
        return this.registry;
    }

    @Override
    public EmojiCache register(String key, ActionCallback provider) {
        return this.registry.register(key, provider);
    }

    @Override
    public boolean evaluate(Object value) {
        return this.registry.evaluate(value);
    }

    @Override
    public Map toMap() {
        return this.registry.toMap();
    }

    @Override
    public Object getFirst(String key) {
        return this.registry.getFirst(key);
    }
}
