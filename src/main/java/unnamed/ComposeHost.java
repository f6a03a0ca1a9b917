/*
 * A holder of an Android view inside a composition (Compose's AndroidViewHolder): view is the held
 * view, whose accessibility events ViewCallback forwards to its parent.
 */
package unnamed;

import android.view.View;

public abstract class ComposeHost {
    public View view;
}
