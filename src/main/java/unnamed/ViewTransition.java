/*
 * Base for transitions on a ViewGroup: startTransition begins one with its TransitionInfo and
 * endTransition finishes it. The base never sets the public isRunning flag itself.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewTransition {
    public boolean isRunning;

    public abstract void startTransition(TransitionInfo transition, ViewGroup container);
    public abstract void endTransition(ViewGroup viewGroup);
}
