/*
 * The upload schedule of one priority (transport's SchedulerConfig.ConfigValue): the base delay
 * between attempts, the longest delay allowed, and the conditions the job waits for.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set constraints;

    public ConfigValue(long delta, long maxAllowedDelay, Set constraints) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.constraints = constraints;
    }
}
