/*
 * stringResource under the name UiUtils.kt uses: the string resource id read through the
 * composition's resources.
 */
package unnamed;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String get(int id, Object composer) {
        return StringResources.stringResource(id, composer);
    }
}
