/*
 * ConfigKey with a shared Instance. Any two DefaultKey objects are equal, and the hash is fixed.
 */
package unnamed;

import java.util.Objects;

public final class DefaultKey implements ConfigKey {

    public static final DefaultKey Instance = new DefaultKey();

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof DefaultKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from a constant nine-slot array of false and null values, so it never
        // varies, which matches an equals that ignores state.
        final Object[] values = new Object[9];

        values[0] = Boolean.FALSE;
        values[1] = false;
        values[2] = null;
        values[3] = false;
        values[4] = false;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;

        return Objects.hash(values);
    }

};
