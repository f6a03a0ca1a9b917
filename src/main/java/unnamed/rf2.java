/*
 * A callback with no arguments under its letter name: a() performs it (ViewSoundCallback plays the
 * view's click sound).
 */
package unnamed;

public interface rf2 {
    void a();
}
