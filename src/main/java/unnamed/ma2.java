/*
 * A segment of a concurrent linked list under its letter name (kotlinx.coroutines' Segment, as
 * SegmentOrClosed.segment returns it; AppUtilsKt.asSegment). SegmentNode is one.
 */
package unnamed;

public interface ma2 {
}
