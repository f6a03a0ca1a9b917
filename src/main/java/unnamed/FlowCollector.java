/*
 * The receiver of a flow's values (kotlinx.coroutines' FlowCollector): emit takes one value and
 * returns when the collector is ready for the next (or COROUTINE_SUSPENDED, resuming continuation
 * then).
 */
package unnamed;

public interface FlowCollector {
    Object emit(Object value, Continuation2 continuation);
}
