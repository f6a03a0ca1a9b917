/*
 * A component the app's startup code initializes (androidx.startup's Initializer): create builds
 * it with the application context, after the components it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
