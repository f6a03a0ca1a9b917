/*
 * One of the two process-wide pools SharedPools creates when it loads; nothing takes from it yet.
 */
package unnamed;

public final class PrimaryPool {
}
