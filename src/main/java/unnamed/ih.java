/*
 * Where events go (datatransport's TransportContext) under its letter name; TransportContext is
 * one.
 */
package unnamed;

public interface ih {
}
