/*
 * Static range helpers in the shape of Kotlin's ranges: until/rangeOf build half-open int or long
 * ranges (the progression classes IndexRange and OpenLongRange, which are every range name the
 * callers use), coerceIn/clamp bound a value, and setDecorFitsSystemWindows is the WindowCompat
 * call of the same name.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class IntRanges {
    private IntRanges() {
    }

    /** first until end, as an int progression. */
    public static IndexRange until(int first, int end) {
        return IndexRange.until(first, end);
    }

    public static IndexRange F(int first, int end) {
        return until(first, end);
    }

    public static IndexRange fromTo(int first, int end) {
        return until(first, end);
    }

    public static IndexRange range(int first, int end) {
        return until(first, end);
    }

    public static IndexRange rangeOf(int first, int end) {
        return until(first, end);
    }

    /** first until end, as a long progression. */
    public static OpenLongRange rangeOf(long first, long end) {
        return OpenLongRange.until(first, end);
    }

    public static OpenLongRange longRangeOf(long first, long end) {
        return OpenLongRange.until(first, end);
    }

    /** 0 until count. */
    public static OpenLongRange upTo(long count) {
        return OpenLongRange.until(0L, count);
    }

    public static OpenLongRange toLongRange(long count) {
        return OpenLongRange.until(0L, count);
    }

    /** A long range passes through unchanged. */
    public static LongRange toLongRange(LongRange range) {
        return range;
    }

    /** Kotlin's coerceIn: value bounded to min..max; throws when max is less than min. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static long clamp(long value, long min, long max) {
        return coerceIn(value, min, max);
    }

    /** WindowCompat.setDecorFitsSystemWindows: whether the window content avoids the system bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }

    /**
     * The continuation to resume continuation through: its interceptor's wrapper (a dispatched
     * continuation) for a frame, made once and kept; other continuations as they are
     * (Kotlin's intercepted()).
     */
    public static Continuation2 intercepted(Continuation2 continuation) {
        return continuation instanceof BaseNode ? ((BaseNode) continuation).intercepted() : continuation;
    }

    /**
     * A coroutine, not started and not intercepted, that runs block (a suspend function of
     * receiver) and then resumes completion with its outcome (Kotlin's
     * createCoroutineUnintercepted): a suspend lambda makes a copy of itself bound to both;
     * any other two-argument function is called from a frame of its own.
     */
    public static Continuation2 createCoroutineUnintercepted(final Object receiver, Continuation2 completion, final Object block) {
        if (block instanceof SuspendLambda) {
            return ((SuspendLambda) block).create(completion, receiver);
        }
        return new BaseNode(completion) {
            private int label;

            @Override
            public Object invokeSuspend(Object result) {
                switch (this.label) {
                    case 0:
                        this.label = 1;
                        PlatformUtils.throwIfWrapped(result);
                        return ((BinaryOperation) block).invoke(receiver, this);
                    case 1:
                        this.label = 2;
                        PlatformUtils.throwIfWrapped(result);
                        return result;
                    default:
                        throw new IllegalStateException("This coroutine had already completed");
                }
            }
        };
    }

    /**
     * updateTransition(transitionState, label) for a two-state holder (first = current state,
     * second = target state): the transition snaps (no frame-clock animation here), so once the
     * pass is applied the current state is set to the target; the transition reads both.
     */
    public static TransitionGroup updateTransition(final DualStateHolder state, String label, Composer composer, int changed) {
        if (!java.util.Objects.equals(state.first.getValue(), state.second.getValue())) {
            composer.recordSideEffect(new Action() {
                @Override
                public Object invoke() {
                    state.first.setValue(state.second.getValue());
                    return Unit.INSTANCE;
                }
            });
        }
        return new SnapTransition(state, label);
    }
}
