/*
 * Static helpers UiUtils.kt reaches under this name: Kotlin's collectionSizeOrDefault.
 */
package unnamed;

public final class Common {
    private Common() {
    }

    /** The collection's size, or defaultSize when the iterable is not a collection. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    /** The modifier with composed modifiers resolved for a layout node (materializeModifier). */
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return ComposeScreens.<UiModifier>materializeModifier(composer, modifier);
    }
}
