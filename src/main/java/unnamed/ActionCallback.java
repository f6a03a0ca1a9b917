/*
 * A function of no arguments under its other name: an Action, so an ActionCallback goes wherever
 * an Action is taken.
 */
package unnamed;

public interface ActionCallback extends zq0 {
}
