/*
 * A registry of saveable state (Compose's SaveableStateRegistry): values restored from a saved
 * state are taken by key (getFirst), providers register under a key, toMap collects what to save,
 * evaluate tells whether a value can be saved.
 */
package unnamed;

import java.util.Map;

public interface KeyedRegistry {
    EmojiCache register(String key, ActionCallback provider);

    boolean evaluate(Object value);

    Map toMap();

    Object getFirst(String key);
}
