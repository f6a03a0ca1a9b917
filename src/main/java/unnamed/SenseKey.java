/*
 * Why a USB drive could not be opened or probed (no permission, no mass-storage interface, a
 * malformed CSW, an unsupported block size ...). Each kind is a value whose toString names it.
 */
package unnamed;

public interface SenseKey {
}
