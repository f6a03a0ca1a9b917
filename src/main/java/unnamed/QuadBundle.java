/*
 * Groups four optional StyleRecord values into one immutable value whose equality and hash depend
 * on all four. Each field is compared with Objects2.areEqual, so null fields are allowed, and the
 * hash treats null as 0, so equal bundles always hash alike.
 */
package unnamed;

public final class QuadBundle {
    public final StyleRecord first;
    public final StyleRecord second;
    public final StyleRecord third;
    public final StyleRecord fourth;

    public QuadBundle(StyleRecord first, StyleRecord second, StyleRecord third, StyleRecord fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 chain: the first record ends up multiplied by 31 three
        // times, and a bundle of four nulls hashes to 0.
        int h = first == null ? 0 : ((first.hashCode()) * 31);

        h = (h + (second == null ? 0 : second.hashCode())) * 31;
        h = (h + (third == null ? 0 : third.hashCode())) * 31;
        return h + (fourth == null ? 0 : fourth.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof QuadBundle) {
            QuadBundle bundle = (QuadBundle)other;
            if (!Objects2.areEqual(first, bundle.first)) {
                return false;
            } else if (!Objects2.areEqual(second, bundle.second)) {
                return false;
            } else if (!Objects2.areEqual(third, bundle.third)) {
                return false;
            } else if (!Objects2.areEqual(fourth, bundle.fourth)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
