/*
 * A plain view used as a hook for configuration changes, with no drawing code of its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** An {@link android.view.View} that reruns a callback whenever it sees a config change. */
public final class ConfigChangeView extends View {

	public final DocumentWriteTask callback;

	/** Creates a view backed by [context] that invokes [callback] on every config change. */
	public ConfigChangeView(DocumentWriteTask callback, Context context) {
		super(context);
		this.callback = callback;
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		// A null configuration throws NullPointerException before the callback runs.
		newConfig.getClass();
		this.callback.run();
	}

}
