/*
 * Wraps one LayoutData as a value whose equality, hash code and string form all come from that
 * layout.
 */
package unnamed;

public final class Success2 {
    public final LayoutData layout;

    public Success2(LayoutData layout) {
        this.layout = layout;
    }


    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. Otherwise the other object must be a Success2 with an
        // equal layout, and a null layout here throws.
        if (this != object) {
            if (object instanceof Success2) {
                Success2 success = (Success2) object;
                if (layout.equals(success.layout)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return layout.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(layout=" + layout + ")";
    }
}
