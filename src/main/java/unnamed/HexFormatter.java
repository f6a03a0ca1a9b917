/*
 * Small functions over Resources, chosen by kind. Kind 2 tells whether the resources are in night
 * mode, which is how a bar style decides that its bar is dark.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class HexFormatter implements Transform {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 2: {
                Resources resources = (Resources) value;
                int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return Boolean.valueOf(nightMode == Configuration.UI_MODE_NIGHT_YES);
            }
            default:
                throw new IllegalStateException("HexFormatter kind " + this.kind);
        }
    }
}
