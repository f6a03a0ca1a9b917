/*
 * A clock (datatransport's Clock) under its letter name: c reads it in milliseconds. TimeSource is
 * one.
 */
package unnamed;

public interface vs {
    long c();
}
