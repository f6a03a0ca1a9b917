/*
 * AndroidX SavedStateViewModelFactory as ComponentActivity builds it: the application, the owning
 * activity (its saved state and lifecycle) and the default arguments (the intent's extras).
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

public final class StateViewModelFactory {
    public final Application application;
    public final BaseActivity owner;
    public final Bundle defaultArgs;

    public StateViewModelFactory(Application application, BaseActivity owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }
}
