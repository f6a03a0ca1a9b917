/*
 * The monitor the typeface cache's lookups and stores synchronize on.
 */
package unnamed;

public final class CacheLock {
}
