/*
 * Animates a value across recompositions, keeping its state in composer slots. A slot holding
 * ComposerMarkers.EMPTY means first use, and it is then filled with updateValue. Slots are read in
 * a fixed order, so the sequence of nextSlot calls must stay the same on every pass. A SwitchTask
 * sends each new target through a StateChange, and an AnimationAction is restarted when its inputs
 * change. The result is the first remembered state if set, else the animation's current value.
 */
package unnamed;

import java.util.Map;

public abstract class AnimateKt {

    public static final SpringSpec defaultSpec = ViewUtils.createDefaultSpring(0.0F, 0.0F, null, 7);

    public static final ColorState animateValue(Object targetValue, RecordTransformPair converter, Resolver spec, Float visibilityThreshold, String label, Composer $composer, int $changed, int $default) {
        // Bit 3 of $default marks visibilityThreshold as defaulted; animateDp passes 8, which is 1
        // << 3, so its threshold becomes null.
        if ((($default >> 3) & 1) != 0) {
            visibilityThreshold = null;
        }
        Object it$iv2 = $composer.nextSlot();
        Object it$iv = Composer.Empty;
        if (it$iv2 == it$iv) {
            it$iv2 = StorageUtilsKt.mutableStateOf(null);
            $composer.updateValue(it$iv2);
        }
        MutableState velocityVector = (MutableState) it$iv2;
        Object it$iv4 = $composer.nextSlot();
        if (it$iv4 == it$iv) {
            it$iv4 = new AnimationState(targetValue, converter, visibilityThreshold);
            $composer.updateValue(it$iv4);
        }
        AnimationState animationVector = (AnimationState) it$iv4;
        MutableState isRunning = StorageUtilsKt.rememberMutableState(null, $composer);
        // A SpringSpec whose threshold differs from the given one is copied with that threshold,
        // keeping its damping ratio and stiffness.
        if (visibilityThreshold != null) {
            if (spec instanceof SpringSpec) {
                SpringSpec springSpec2 = (SpringSpec) spec;
                if (!Objects2.equal(springSpec2.visibilityThreshold, visibilityThreshold)) {
                    spec = new SpringSpec(springSpec2.dampingRatio, springSpec2.stiffness, visibilityThreshold);
                }
            }
        }
        MutableState animSpec = StorageUtilsKt.rememberMutableState(spec, $composer);
        Object it$iv6 = $composer.nextSlot();
        if (it$iv6 == it$iv) {
            it$iv6 = ByteWriter.create(-1, 6, null);
            $composer.updateValue(it$iv6);
        }
        StateChange ownerData = (StateChange) it$iv6;
        // The non-short-circuit | makes every changed call run on each pass, so none of the values
        // they track is skipped.
        boolean targetChanged = $composer.changed(ownerData) | $composer.changed(targetValue);
        Object it$iv8 = $composer.nextSlot();
        // The target-forwarding task is rebuilt when the target or channel changes, or on first
        // use.
        if (targetChanged || it$iv8 == it$iv) {
            it$iv8 = new SwitchTask(3, ownerData, targetValue);
            $composer.updateValue(it$iv8);
        }
        ForgeSupport.setContentSlot((ActionCallback) it$iv8, $composer);

        boolean shouldRestart = $composer.changed(ownerData) | $composer.changed(animationVector)
                | $composer.changedState(animSpec) | $composer.changedState(isRunning);
        Object it2 = $composer.nextSlot();
        // The animation action is rebuilt whenever the channel, animation state, spec or running
        // state has changed.
        if (shouldRestart || it2 == it$iv) {
            AnimationAction animationAction = new AnimationAction(ownerData, animationVector, animSpec, isRunning, null, 0);
            $composer.updateValue(animationAction);
            it2 = animationAction;
        }
        ForgeSupport.rememberCoroutine((Action2) it2, $composer, ownerData);
        ColorState useVelocityVector2 = (ColorState) velocityVector.getValue();
        if (useVelocityVector2 == null) {
            useVelocityVector2 = animationVector.value;
        }
        return useVelocityVector2;

    }

    public static final ColorState animateDp(float targetValue, SpringSpec removalThreshold, Composer $composer) {
        // Flags 8 default only the threshold, and the label names the animation for tooling.
        return animateValue(new Dp2(targetValue), ComposeRuntimeUtils.pairRegistryC, removalThreshold, null, "DpAnimation", $composer, 0, 8);

    }

    static {
        Map map2x = EmptyMaps.EMPTY;
        ViewUtils.createDefaultSpring(0.0F, 0.0F, new Dp2(0.4F), 3);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

}
