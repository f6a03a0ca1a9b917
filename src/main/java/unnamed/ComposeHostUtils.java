/*
 * Attaches a composition to a BaseComposeView and sets its content. On the first call it launches
 * a task that drains a channel, and it registers a snapshot listener tied to that channel. It then
 * reuses or creates a ComposeOwnerView child, and reuses the CompositionWrapper cached in that
 * owner's tag or builds one over the owner's root node. Finally it sets the content and installs a
 * frame-end scheduler bound to the context's parent composition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralsafen.ntfsforge.R;

public abstract class ComposeHostUtils {

    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final CompositionWrapper composeInto(BaseComposeView child, ComposeViewContext viewContext, Action2 content) {
        // compareAndSet returns true to exactly one caller, so the drain task and listener are
        // installed only once, even under concurrent calls.
        boolean firstCall = SnapshotObserverState.installed.compareAndSet(false, true);
        CompositionWrapper wrapper = null;
        if (firstCall) {
            Channel channel = ByteWriter.createChannel(1, 6, null);
            ForgeUtils.launch(VolumeUtils.scopeOf((StateChain) UiDispatchers.mainContext.getValue()), null, new ChannelDrainTask(channel, null), 3);
            SelectorLambda frameEndListener = new SelectorLambda(25, channel);
            // The listener list is replaced while holding SnapshotKt.lock, so concurrent additions
            // are not lost.
            synchronized (SnapshotKt.lock) {
                SnapshotKt.listeners = ListUtils.plus(SnapshotKt.listeners, frameEndListener);
            }
            SnapshotKt.advance();
        }
        ComposeOwnerView owner;
        // Only a ComposeOwnerView at position 0 is reused; any other first child leaves owner
        // null, and a new owner is added.
        if (child.getChildCount() > 0) {
            View childAt = child.getChildAt(0);
            if (childAt instanceof ComposeOwnerView) {
                owner = (ComposeOwnerView) childAt;
            } else {
                owner = null;
            }
            if (owner != null) {
                owner.setComposeViewContext(viewContext);
            } else {
                owner = null;
            }
        } else {
            child.removeAllViews();
            owner = null;
        }
        if (owner == null) {
            owner = new ComposeOwnerView(child.getContext(), viewContext);
            child.addView(owner.getView(), ComposeHostUtils.wrapContentParams);
        }
        owner.setComposeViewContext(viewContext);
        // When the host already has a context, that context is retained and the owner records that
        // the retain happened during init.
        if (child.getComposeViewContext$ui() != null) {
            viewContext.retain();
            owner.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // Caching the wrapper in the owner's tag lets repeated calls reuse one composition instead
        // of building another.
        Object tag = owner.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof CompositionWrapper) {
            wrapper = (CompositionWrapper) tag;
        }
        if (wrapper == null) {
            RootNode root = owner.getRoot();
            RootNodeApplier applier = new RootNodeApplier(root);
            ParentComposition compositionContext = viewContext.getParentComposition();
            CompositionHandle composition = new CompositionHandle(compositionContext, applier);
            wrapper = new CompositionWrapper(owner, composition);
            owner.setTag(R.id.wrapped_composition_tag, wrapper);
        }
        wrapper.setContent(content);
        ParentComposition compositionContext = viewContext.getParentComposition();
        // A new scheduler is built on every call from the context's current parent composition.
        owner.setFrameEndScheduler$ui(new FrameEndScheduler(compositionContext));
        return wrapper;
    }
}
