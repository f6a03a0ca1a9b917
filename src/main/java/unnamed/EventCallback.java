/*
 * Callback interface that receives one CallbackEvent per call.
 */
package unnamed;

public interface EventCallback {

  void onEvent(ConnectionStatus event);

}
