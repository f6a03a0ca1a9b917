/*
 * Static helpers named Updater in the first commit: set writes a property of the node being
 * composed when the value is new (Compose's Updater.set), derivedStateOf makes a State computed
 * from others, singletonSet and unionSets are Kotlin's setOf(x) and Set.plus, and touch makes sure
 * the composition runtime is initialized.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class Updater {
    private Updater() {
    }

    /** Applies setter(node, value) to the current node when inserting or when value changed. */
    public static void set(Object setter, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            if (composer.inserting) {
                composer.rememberedValue();
            }
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Always applies setter(node, value) to the current node. */
    public static void update(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /**
     * A State whose value is calculation() (a function of no arguments). It is computed again on
     * every read, so the reader depends on the states the calculation reads.
     */
    public static State derivedStateOf(Object calculation) {
        return new DerivedState(calculation);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /** The elements of first followed by those of second not already there, in order. */
    public static LinkedHashSet unionSets(Iterable first, Iterable second) {
        LinkedHashSet result = first instanceof Collection ? new LinkedHashSet((Collection) first) : new LinkedHashSet();
        if (!(first instanceof Collection)) {
            for (Object element : first) {
                result.add(element);
            }
        }
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /** Initializes the composition runtime classes (the flags are not used). */
    public static void touch(int flags) {
        Object empty = Composer.Empty;
        Objects.requireNonNull(empty);
    }

    /** The state derivedStateOf returns. */
    public static final class DerivedState implements ValueState {
        private final Object calculation;

        DerivedState(Object calculation) {
            this.calculation = calculation;
        }

        @Override
        public Object getValue() {
            return FunctionCalls.call(this.calculation);
        }
    }
}
