/*
 * A cold or hot flow of values (kotlinx Flow) under the name UiUtils.kt gives it: collect runs
 * collector.emit for each value and returns when the flow ends (or the suspension marker). The
 * second collect is the seam for Kotlin callers: it takes Kotlin's own continuation and runs the
 * first over the app form of it (ContinuationBridge).
 */
package unnamed;

public interface Stream {
    Object collect(FlowCollector collector, Continuation2 continuation);

    default Object collect(FlowCollector collector, kotlin.coroutines.Continuation<?> continuation) {
        return collect(collector, ContinuationBridge.toApp(continuation));
    }
}
