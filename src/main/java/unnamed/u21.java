/*
 * The platform API level Kotlin's platform implementations check (null off Android): the running
 * Android SDK level.
 */
package unnamed;

import android.os.Build;

public final class u21 {
    public static final Integer a = Integer.valueOf(Build.VERSION.SDK_INT);

    private u21() {
    }
}
