/*
 * Base of the client-info values an upload carries (ClientInfo2: an Android client).
 */
package unnamed;

public abstract class ClientInfoBase {
}
