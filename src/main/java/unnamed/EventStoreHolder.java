/*
 * Two event stores side by side: primary (whose events are deleted by id) and secondary (where
 * dropped-event counts are recorded).
 */
package unnamed;

public final class EventStoreHolder {
    public final Object primary;
    public final Object secondary;

    public EventStoreHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
