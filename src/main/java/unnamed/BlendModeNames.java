/*
 * Names of Compose blend modes (for ColorBlendFilter's toString) and Kotlin's collection-to-array
 * helpers (CollectionToArray) used by CollectionAdapter.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class BlendModeNames {
    private static final String[] NAMES = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut",
            "DstOut", "SrcAtop", "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten",
            "ColorDodge", "ColorBurn", "HardLight", "Softlight", "Difference", "Exclusion", "Multiply", "Hue",
            "Saturation", "Color", "Luminosity"};

    private BlendModeNames() {
    }

    public static String nameOf(int blendMode) {
        return blendMode >= 0 && blendMode < NAMES.length ? NAMES[blendMode] : "Unknown";
    }

    /** The elements of collection in iteration order, in a new Object[]. */
    public static Object[] toObjectArray(Collection collection) {
        Object[] out = new Object[collection.size()];
        int i = 0;
        for (Iterator it = collection.iterator(); it.hasNext() && i < out.length; ) {
            out[i++] = it.next();
        }
        return i == out.length ? out : java.util.Arrays.copyOf(out, i);
    }

    /** The elements in array when it is large enough (the slot after them set to null), else in a new array of its type. */
    public static Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        Object[] out = array.length >= size ? array
                : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        for (Object element : collection) {
            out[i++] = element;
        }
        if (out.length > size) {
            out[size] = null;
        }
        return out;
    }

    /** LaunchedEffect(key, block) under the name ResultUtils calls it (xx1.d). */
    public static void d(or0 block, js0 composer, Object key) {
        xx1.d(block, composer, key);
    }

    /** The accessibility node builder's importance check (NodeSemantics.isImportantForAccessibility). */
    public static boolean hasNonSemanticChild(HitTestResult node) {
        return NodeSemantics.isImportantForAccessibility(node);
    }

    /** The accessibility node builder's transparency check (NodeSemantics.isTransparent). */
    public static boolean isMergingDescendants(HitTestResult node) {
        return NodeSemantics.isTransparent(node);
    }
}
