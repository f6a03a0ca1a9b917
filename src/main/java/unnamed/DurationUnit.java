/*
 * Kotlin's DurationUnit as a type name: ra0 is the enum and implements it. ordinal is the unit's
 * position (0 nanoseconds, 1 microseconds, 2 milliseconds, 3 seconds, 4 minutes, 5 hours, 6 days).
 */
package unnamed;

public interface DurationUnit {
    int ordinal();
}
