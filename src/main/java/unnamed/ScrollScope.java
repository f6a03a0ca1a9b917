/*
 * The scope a scroll runs in (Compose's ScrollScope).
 */
package unnamed;

public interface ScrollScope {
}
