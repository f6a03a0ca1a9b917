/*
 * Pairs a start time with an untyped list of segments.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedSegmentList {

    public final ArrayList segments;
    public final long startTime;

    public TimedSegmentList(long j, ArrayList arrayList) {
        this.startTime = j;
        this.segments = arrayList;
    }
}
