/*
 * Exposes a VariantHolder as an Android SegmentFinder by passing each of the four boundary queries
 * through unchanged. The holder must therefore follow SegmentFinder's contract, including
 * returning SegmentFinder.DONE when no boundary exists.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final VariantHolder boundaries;

    public SegmentFinderAdapter(VariantHolder variantHolder) {
        this.boundaries = variantHolder;
    }

    @Override
    public final int nextEndBoundary(int i) {
        return this.boundaries.nextEndBoundary(i);
    }

    @Override
    public final int nextStartBoundary(int i) {
        return this.boundaries.nextStartBoundary(i);
    }

    @Override
    public final int previousEndBoundary(int i) {
        return this.boundaries.previousEndBoundary(i);
    }

    @Override
    public final int previousStartBoundary(int i) {
        return this.boundaries.previousStartBoundary(i);
    }
}
