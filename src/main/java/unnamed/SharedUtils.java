/*
 * Static helpers UiUtils.kt reaches under this name: little-endian unsigned reads of on-disk
 * fields (as longs) and the provider map of the composition-local providers.
 */
package unnamed;

import java.util.HashMap;

public final class SharedUtils {
    /** The "no value yet" marker of flow operators (kotlinx's NULL symbol), told apart from null. */
    public static final Object noValue = new j2("NULL", 0);

    /** The context of a new coroutine: context plus added (newCoroutineContext, n5.C). */
    public static xz newContext(xz context, xz added, boolean isNewCoroutine) {
        return n5.C(context, added, isNewCoroutine);
    }

    private SharedUtils() {
    }

    /** The unsigned 32-bit little-endian value at offset. */
    public static long readUInt32LE(int offset, byte[] bytes) {
        return ChannelUtils.readUInt32(offset, bytes);
    }

    /** The 64-bit little-endian value at offset. */
    public static long readUInt64LE(int offset, byte[] bytes) {
        return ChannelUtils.readUInt64(offset, bytes);
    }

    /**
     * The locals map a provider group adds: for each provision that overrides, or whose local the
     * parent does not provide, local -> its holder (reusing previous's holder when the value is
     * unchanged).
     */
    public static LocalMap providerMap(LocalProvision[] provisions, LocalMap parentLocals, LocalMap previous) {
        HashMap<Object, Object> values = new HashMap<Object, Object>();
        for (LocalProvision provision : provisions) {
            LocalKey key = provision.getKey();
            if (provision.getOverrides() || !parentLocals.containsKey(key)) {
                Object old = previous.get(key);
                values.put(key, key.updatedHolder(provision, old instanceof ValueHolder ? (ValueHolder) old : null));
            }
        }
        return values.isEmpty() ? LocalMap.empty : new PersistentCompositionLocalMap(values);
    }
}
