/*
 * The Android autofill content type (Compose's AndroidContentType) under its letter name: b is
 * the set of Android autofill hints it stands for.
 */
package unnamed;

import java.util.Set;

public final class u5 implements sx {
    public final Set b;

    public u5(Set hints) {
        this.b = hints;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u5 && ((u5) other).b.equals(this.b);
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }
}
