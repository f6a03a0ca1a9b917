package unnamed;

/**
 * Callback interface with one method that receives each ValueEvent.
 */
public interface ValueListener {
    void onValue(ConnectionStatus valueEvent);
}
