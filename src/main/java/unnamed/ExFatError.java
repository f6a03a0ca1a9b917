/*
 * Why an exFAT volume cannot be formatted as asked (too small, label too long or not ASCII, geometry too large).
 */
package unnamed;

public interface ExFatError {
}
