/*
 * Three access levels: read-only, writable, and writable at the root.
 */
package unnamed;

public enum WriteAccess {
    ReadOnly, Writable, WritableRoot;

    WriteAccess() {
    }
}
