/*
 * When event uploads are scheduled (transport's SchedulerConfig): a ConfigValue per priority and
 * the clock. computeDelay gives the job's minimum latency: the wait until the backend's next
 * allowed call, or an exponential backoff from the priority's delta (capped by its maximum) for
 * later attempts.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class UploadSchedule {
    public final Map configs;
    public final ActionCallback clock;

    public UploadSchedule(Map configs, ActionCallback clock) {
        this.configs = configs;
        this.clock = clock;
    }

    /** Transport's default schedule: a day between attempts for VERY_LOW, 30 s otherwise. */
    public static UploadSchedule defaults(ActionCallback clock) {
        HashMap configs = new HashMap();
        for (Priority priority : Priority.values()) {
            long delta = priority == Priority.VERY_LOW ? 86400000L : 30000L;
            configs.put(priority, new ConfigValue(delta, 86400000L,
                    priority == Priority.VERY_LOW ? EnumSet.of(ConstraintType.DEVICE_IDLE) : Collections.emptySet()));
        }
        return new UploadSchedule(configs, clock);
    }

    public long computeDelay(Object priority, long minTimestamp, int attemptNumber) {
        long now = ((Number) this.clock.invoke()).longValue();
        long timeDiff = minTimestamp - now;
        ConfigValue value = (ConfigValue) this.configs.get(priority);
        double base = (value.delta > 1 ? value.delta : 2) * (double) (attemptNumber - 1);
        long backoff = (long) (Math.pow(3, attemptNumber - 1) * value.delta * Math.max(1.0, Math.log(10000) / Math.log(base)));
        return Math.min(Math.max(timeDiff, backoff), value.maxAllowedDelay);
    }
}
