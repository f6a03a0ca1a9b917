/*
 * Base for callbacks that attach to a ViewGroup and keep an attached flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewAttachmentCallback {

    public boolean attached;

    public abstract void attachTo(ViewGroup parent);
}
