/*
 * Static helpers: hash steps and string templates as in Strings, and the big-endian 16-bit read
 * the HFS+ catalog code uses.
 */
package unnamed;

public class MiscUtils {

    /** Unsigned big-endian 16-bit value at offset. */
    public static int readUInt16(int offset, byte[] bytes) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineFloatHash(float a0, int a1, int a2) {
        return (a1 + Float.hashCode(a0)) * a2;
    }

    public static String concat(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concat(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    /** context with the elements of added (CoroutineContext.plus). */
    public static xz combineContexts(xz context, xz added) {
        return context.i(added);
    }

    /**
     * Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity: fn unchanged when it is null or a
     * function taking arity arguments, else ClassCastException.
     */
    public static Object checkFunctionArity(int arity, Object fn) {
        boolean fits;
        switch (arity) {
            case 0:
                fits = fn instanceof Lambda0;
                break;
            case 1:
                fits = fn instanceof Function1;
                break;
            case 2:
                fits = fn instanceof Lambda2;
                break;
            case 3:
                fits = fn instanceof Cancellable;
                break;
            default:
                fits = false;
        }
        if (fn != null && !fits) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
        }
        return fn;
    }

    /** Parses a <font-family> resource (ViewUtils.parseFontFamily). */
    public static FontFamilyEntry parseFontFamily(android.content.res.XmlResourceParser parser, android.content.res.Resources resources) {
        return ViewUtils.parseFontFamily(parser, resources);
    }

    /** tween(durationMillis, easing) (ViewUtils.tween). */
    public static TweenConfig tween(int durationMillis, EasingCurve easing, int defaultsMask) {
        return ViewUtils.tween(durationMillis, easing, defaultsMask);
    }

    /** A size (DpSize/Size) packed into a long: width's float bits high, height's low. */
    public static long packSize(float width, float height) {
        return (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
