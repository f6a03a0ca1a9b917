/*
 * A view model that holds the Application (AndroidViewModel); AndroidViewModelFactory builds
 * these through their one-argument (Application) constructor.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationViewModel extends ComponentInstance {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
