/*
 * Contract for a modifier node that is notified through onEvent.
 */
package unnamed;

public interface Listener3 extends ModifierNode {
    void onEvent();
}
