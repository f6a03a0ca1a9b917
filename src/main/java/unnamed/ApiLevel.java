/*
 * The platform's API level (Build.VERSION.SDK_INT), boxed, as the failure reporter reads it to
 * decide whether Throwable.getSuppressed can be called directly.
 */
package unnamed;

import android.os.Build;

public final class ApiLevel {
    public static final Integer value = Build.VERSION.SDK_INT;

    private ApiLevel() {
    }
}
