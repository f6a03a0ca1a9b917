/*
 * Base for callbacks that attach to a ViewGroup and keep an attached flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewAttachmentCallback {

    public boolean attached;

    /** Set once the operation has been started by its container's controller (SpecialEffectsController). */
    public boolean isStarted;

    public abstract void attachTo(ViewGroup parent);
}
