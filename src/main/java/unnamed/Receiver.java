/*
 * Holds the callback (an Action2) that receives a finish state and a value (TaskRunner2 kind 6).
 */
package unnamed;

public final class Receiver {
    public final Object callback;

    public Receiver(Object callback) {
        this.callback = callback;
    }
}
