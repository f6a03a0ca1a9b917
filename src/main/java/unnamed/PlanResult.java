/*
 * What the volume planner (VolumePlanner) answers: a layout (LayoutSuccess2), a drive too small
 * for it (LayoutFit), a volume below the minimum (VolumeTooSmall3), a volume count it cannot place
 * (TooManyVolumes) or parameters it cannot honour (InvalidParameters3).
 */
package unnamed;

public interface PlanResult {
}
