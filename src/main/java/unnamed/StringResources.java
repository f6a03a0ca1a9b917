/*
 * String resources for composables (stringResource, with format arguments, under each caller's
 * name), read from the Resources of the view that hosts the composition; Kotlin's map helpers
 * (mapCapacity, putAll of pairs, toMap copy); the size conversion IntSize -> Size; and the drive
 * planners' "volume too small" message.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StringResources {

    private StringResources() {
    }

    /** Resources of the view hosting the composition that composer builds. */
    public static Resources resources(Object composer) {
        Object root = ((Composer) composer).applier.root;
        if (root instanceof LayoutNode && ((LayoutNode) root).owner instanceof View) {
            return ((View) ((LayoutNode) root).owner).getResources();
        }
        return Resources.getSystem();
    }

    public static String stringResource(int id, Object composer) {
        return resources(composer).getString(id);
    }

    public static String get(int id, Object composer) {
        return stringResource(id, composer);
    }

    public static String stringResourceWithArgs(int id, Object[] formatArgs, Object composer) {
        return resources(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /** Kotlin's mapCapacity: a HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Puts every pair (Pair, ValuePair or qv1: first -> second) into map. */
    @SuppressWarnings("unchecked")
    public static void putAll(Map map, Object[] pairs) {
        for (Object pair : pairs) {
            if (pair instanceof Pair) {
                map.put(((Pair) pair).first, ((Pair) pair).second);
            } else {
                qv1 p = (qv1) pair;
                map.put(p.first, p.second);
            }
        }
    }

    /** A new insertion-ordered copy of map (Kotlin's toMap / toMutableMap). */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap copyToMap(Map map) {
        return new LinkedHashMap(map);
    }

    /** A packed int size (IntSize) as a packed float size (Size). */
    public static long reverseFloatBitPair(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** Message for a partition too small for the planned file system (sizes in bytes). */
    public static String tooSmall(int sectorSize, long size, long minimum) {
        return "The partition is too small: " + size + " bytes, at least " + minimum + " bytes are needed ("
                + sectorSize + "-byte sectors)";
    }
}
