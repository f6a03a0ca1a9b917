/*
 * What a format / conversion form still lacks before it can run: a device name, a capacity, the
 * erasure warning text, the user's acknowledgement.
 */
package unnamed;

public enum ia2 {
    DEVICE_NAME,
    CAPACITY,
    ERASURE_WARNING,
    ACKNOWLEDGEMENT
}
