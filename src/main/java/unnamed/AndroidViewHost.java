/*
 * The compose host view as its accessibility delegate reads it (Compose's AndroidComposeView): a
 * ViewGroup that also gives its lifecycle state, semantics owner, android-views holder map,
 * clipboard helper, font resolver and density. The host here (ComposeOwnerView) has no
 * accessibility yet, so no view provides these; the delegate only declares what it needs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AndroidViewHost extends ViewGroup {
    /** The view's lifecycle owner, as far as the delegate reads it. */
    public interface LifecycleSource {
        LifecycleRef lifecycle();
    }

    /** A lifecycle whose current state can be read. */
    public interface LifecycleRef {
        StateBox currentState();
    }

    /** A lifecycle state as read (boxed so callers compare state). */
    public static final class StateBox {
        public final LifecycleState state;

        public StateBox(LifecycleState state) {
            this.state = state;
        }
    }

    protected AndroidViewHost(Context context) {
        super(context);
    }

    public abstract LifecycleSource getComposeViewContext();

    public abstract AutofillNodeUpdater getSemanticsOwner();

    public abstract HolderOwner getAndroidViewsHandler$ui();

    /** The clipboard helper (an AppStateHelper built for the clipboard). */
    public abstract Object getClipboardManager();

    public abstract Object getFontFamilyResolver();

    public abstract ScreenDensity getDensity();
}
