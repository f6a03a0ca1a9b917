/*
 * The network connection a log event was made on (NetworkConnectionInfo: type and subtype).
 */
package unnamed;

public abstract class ConnectionInfo extends NetworkInfoWrapper {
}
