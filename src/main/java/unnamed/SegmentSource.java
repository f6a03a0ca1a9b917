/*
 * A source of segments that can be listed (from an optional offset) and asked whether more are
 * pending; VariantHolder combines one with a gap buffer's segments.
 */
package unnamed;

import java.util.List;

public interface SegmentSource {
    List collectSegments(Integer offset);

    boolean hasMore();
}
