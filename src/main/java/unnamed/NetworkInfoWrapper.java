/*
 * Base of the network-connection values of a log event (ConnectionInfo, NetworkConnectionInfo).
 */
package unnamed;

public abstract class NetworkInfoWrapper {
}
