/*
 * The composer's "nothing remembered yet" marker under the name the activity's composables use.
 */
package unnamed;

public final class CompositionSlots {
    public static final ck EMPTY = (ck) Composer.Empty;

    private CompositionSlots() {
    }
}
