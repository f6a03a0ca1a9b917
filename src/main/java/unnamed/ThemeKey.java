/*
 * Key pairing a theme with a resource id. Two keys are equal when their themes are equal and the
 * ids match.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey
{
    public final Resources.Theme theme;
    public final int resourceId;
    
    public ThemeKey(final Resources.Theme theme, final int resourceId) {
        this.theme = theme;
        this.resourceId = resourceId;
    }
    
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeKey)) {
            return false;
        }
        final ThemeKey themeKey = (ThemeKey)o;
        // equals tolerates a null theme through areEqual, but hashCode dereferences it, so only
        // non-null themes are usable as hash keys.
        return Objects2.areEqual(this.theme, themeKey.theme) && this.resourceId == themeKey.resourceId;
    }
    
    @Override
    public final int hashCode() {
        // Combined as theme hash times 31 plus the id's hash, so equal keys always hash alike.
        return Integer.hashCode(this.resourceId) + this.theme.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append(", id=");
        sb.append(this.resourceId);
        sb.append(")");
        return sb.toString();
    }
}
