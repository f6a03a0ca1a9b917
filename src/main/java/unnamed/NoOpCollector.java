/*
 * A collector that drops every value (kotlinx NopCollector): collecting into it runs the flow only
 * for its effects.
 */
package unnamed;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    private NoOpCollector() {
    }

    @Override
    public Object emit(Object value, Continuation2 continuation) {
        return Unit.INSTANCE;
    }
}
