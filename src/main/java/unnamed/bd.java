/*
 * The event uploader's dependencies under their letter names (datatransport's Uploader fields in
 * order): c is the event store (an l72) and g the wall clock (a vs).
 */
package unnamed;

public class bd {
    public final Object c;
    public final Object g;

    public bd(Object eventStore, Object clock) {
        this.c = eventStore;
        this.g = clock;
    }
}
