/*
 * The handler a back-callback dispatcher keeps for one OnBackPressedCallback (ClientType): enabled
 * says whether it takes back presses now, owner is the dispatcher's callback holder it is
 * registered in (null when not), info pairs the callback with its lifecycle owner. A back press it
 * handles runs the callback's handleOnBackPressed.
 */
package unnamed;

public final class CallbackEntry {
    public final ClientType callback;
    public final OnBackPressedCallbackInfo info;
    public NtfsSecureFile owner;
    private boolean enabled;

    public CallbackEntry(ClientType callback, OnBackPressedCallbackInfo info) {
        this.callback = callback;
        this.info = info;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.owner != null) {
            ((BackHandlers) this.owner.manager).update();
        }
    }

    public void onBackPressed() {
        this.callback.handleOnBackPressed();
    }

    /** Leaves the holder it is registered in. */
    public void remove() {
        NtfsSecureFile holder = this.owner;
        if (holder == null) {
            return;
        }
        BackHandlers handlers = (BackHandlers) holder.handlerSet;
        handlers.registered.remove(this);
        BackHandlers queue = (BackHandlers) holder.manager;
        queue.registered.remove(this);
        queue.handlers.remove(this);
        queue.update();
        this.owner = null;
        this.callback.handlers.remove(this);
    }

    @Override
    public String toString() {
        return "CallbackEntry(" + this.callback + ')';
    }
}
