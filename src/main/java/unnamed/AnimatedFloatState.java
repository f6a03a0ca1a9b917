/*
 * Holds a float animation between two values. getValue reads the mutable state seeded with
 * initialValue, not the target. The TargetAnimation is built once from the spec, the float
 * converter and both end values. The running, finished and start-time fields start at false, false
 * and 0.
 */
package unnamed;

public class AnimatedFloatState implements ColorState {
  public boolean hasFinished;
  public boolean isRunning;
  public long startTime;
  public final TransitionGroup owner;
  public Float initialValue;
  public Float targetValue;
  public final MutableValue animatable;
  public TargetAnimation animation;

  public AnimatedFloatState(TransitionGroup owner, Float initialValue, Float targetValue, AnimSpec animationSpec) {
    this.owner = owner;
    this.initialValue = initialValue;
    this.targetValue = targetValue;
    this.animatable = StorageUtilsKt.mutableStateOf(initialValue);
    this.animation = new TargetAnimation(animationSpec, ComposeRuntimeUtils.floatConverter, this.initialValue, this.targetValue, null);
  }

  @Override
  public final Object getValue() {
    return this.animatable.getValue();
  }
}
