/*
 * Holds the app's review throttle (AppStateHelper in its review role): stateHelper is the same
 * object as ReviewPrompt.INSTANCE.throttle().
 */
package unnamed;

public final class AppStateHolder {
    public static final AppStateHelper stateHelper = ReviewPrompt.INSTANCE.throttle();

    private AppStateHolder() {
    }
}
