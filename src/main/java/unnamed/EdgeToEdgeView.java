/*
 * The hidden marker view the activity adds to its decor view: it applies the bar styles again
 * whenever the configuration changes (for example day and night mode), since the icon colors
 * depend on it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeToEdgeView extends View {
    public final Runnable applyStyles;

    public EdgeToEdgeView(Runnable applyStyles, Context context) {
        super(context);
        this.applyStyles = applyStyles;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.applyStyles.run();
    }
}
