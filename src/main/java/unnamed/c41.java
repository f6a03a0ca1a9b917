/*
 * Text unit helpers under their letter name (R8-merged TextUnit functions): p(n) is n.sp, u(value,
 * type) packs a TextUnit of the given type (0x1_0000_0000 sp, 0x2_0000_0000 em); k(error) is the
 * message of a billing error (null for none).
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class c41 {
    private c41() {
    }

    public static long p(int value) {
        return TextStyleSpec.sp(value);
    }

    public static long u(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** createFailure(exception) (Kotlin's ResultKt, merged here by R8): a failed result. */
    public static Object g(Throwable exception) {
        return PlatformUtils.wrapThrowable(exception);
    }

    public static Integer k(sj error) {
        if (error == null || error == BillingError.None) {
            return null;
        }
        switch ((BillingError) error) {
            case BillingUnavailable:
                return R.string.unlock_error_billing_unavailable;
            case ProductUnavailable:
                return R.string.unlock_error_product_unavailable;
            case Network:
                return R.string.unlock_error_network;
            case Canceled:
                return R.string.unlock_error_canceled;
            default:
                return R.string.unlock_error_generic;
        }
    }
}
