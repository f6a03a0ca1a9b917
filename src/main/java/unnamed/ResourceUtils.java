/*
 * String resources for composables under the name the format dialog's callbacks use
 * (StringResources.stringResource).
 */
package unnamed;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String stringResource(int id, Object composer) {
        return StringResources.stringResource(id, composer);
    }
}
