/*
 * Connects back-press handlers to a dispatcher created lazily on first use, and ties each
 * handler's lifetime to a lifecycle. addCallback skips destroyed lifecycles and creates a disabled
 * CallbackEntry for the client. If the entry is new to the dispatcher's set, it goes to the front
 * of the handler queue. Then a lifecycle observer is registered and a disposer for it is stored in
 * the client's closeables. registerCallbacks wires two InvokedCallbackAdapter instances over the
 * platform OnBackInvokedDispatcher into the same dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistry implements ps1 {
    public final LazyValue dispatcherHolder$delegate;
    public final Runnable callback;

    public BackCallbackRegistry(Runnable component) {
        this.callback = component;
        // The dispatcher is built on the first getDispatcher call, not here.
        this.dispatcherHolder$delegate = new LazyValue(new TaskDispatcher(1, this));
    }

    public final void addCallback(s81 scopeProvider, ClientType entry) {
        LifecycleTracker lifecycle = scopeProvider.getScope();
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        OnBackPressedCallbackInfo enabledConsumer = new OnBackPressedCallbackInfo(scopeProvider, entry);
        CallbackEntry cancellable = new CallbackEntry(entry, enabledConsumer);
        entry.handlers.add(cancellable);
        // The entry starts disabled; enabling is left to other code.
        cancellable.setEnabled(false);
        AnimationHolder onBackPressedDispatcher = getDispatcher();
        NtfsSecureFile holder = onBackPressedDispatcher.callbacks;
        if (((BackHandlers) holder.handlerSet).add(cancellable)) {
            BackHandlers manager = (BackHandlers) holder.manager;
            // An entry already owned by another holder is logged and returned from before any
            // lifecycle observer or disposer is added.
            if (cancellable.owner != null) {
                Logger2.errorParts("Handler '", cancellable, "' is already registered with a dispatcher");
                return;
            }
            // addFirst puts the newest entry ahead of earlier ones, and update runs after owner is
            // set.
            manager.handlers.addFirst(cancellable);
            cancellable.owner = holder;
            manager.update();
        }
        LifecycleCallbackObserver cancellable2 = new LifecycleCallbackObserver(cancellable, this, lifecycle);
        lifecycle.addObserver(cancellable2);
        ObserverDisposer runnable = new ObserverDisposer(lifecycle, cancellable2);
        entry.closeables.add(runnable);
    }

    public final AnimationHolder getDispatcher() {
        return (AnimationHolder) this.dispatcherHolder$delegate.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher apiCompat) {
        getDispatcher().callbacks.register(new InvokedCallbackAdapter(apiCompat, 0), 1);
        getDispatcher().callbacks.register(new InvokedCallbackAdapter(apiCompat, 1000000), 0);
    }
}
