/*
 * What a composable can ask about its window (Compose's WindowInfo) under its letter name: the
 * value of the window-info local rw.u. a() is whether the window has input focus.
 */
package unnamed;

public interface nw2 {
    boolean a();
}
