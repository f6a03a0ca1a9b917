/*
 * Looks up transport backends by name. Each backend is created through a factory found by the
 * factory store and cached in a map guarded by this object's monitor.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendRegistry {
    public final HashMap backends;
    public final AppStateHelper factoryStore;
    public final EmojiCache config;

    public TransportBackendRegistry(Context context, EmojiCache emojiCache) {
        AppStateHelper appStateHelper = new AppStateHelper(context, 25);
        this.backends = new HashMap();
        this.factoryStore = appStateHelper;
        this.config = emojiCache;
    }

    // Creates the backend for the given name on first use and caches it.
    public final Backend getBackend(String str) {
        Backend backend;
        synchronized (this) {
            if (!this.backends.containsKey(str)) {
                CctBackendFactory loadBackend = this.factoryStore.loadBackend(str);
                // A name with no factory returns null and is not cached, so every later call
                // repeats the lookup.
                if (loadBackend == null) {
                    return null;
                }
                EmojiCache emojiCache = this.config;
                // The new backend gets the application context and both clocks from the config,
                // plus the requested name.
                Backend created = loadBackend.create(new BackendContext((Context) emojiCache.tertiary, (TimeSource) emojiCache.primary, (TimeSource) emojiCache.secondary, str));
                this.backends.put(str, created);
                return created;
            }
            backend = (Backend) this.backends.get(str);
        }
        return backend;
    }
}
