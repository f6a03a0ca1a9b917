/*
 * Kotlin's DurationUnit under its letter name: each unit with its java.util.concurrent.TimeUnit
 * (field f), used to convert duration values between units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public enum ra0 implements DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit f;

    ra0(TimeUnit timeUnit) {
        this.f = timeUnit;
    }
}
