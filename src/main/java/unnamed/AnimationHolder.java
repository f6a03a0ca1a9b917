/*
 * Builds an NtfsSecureFile handle at construction. The handle gets a CleanupTask tied to the given
 * registry, a fresh RequestState and two new slots, and then enqueues this object. Disposal does
 * nothing.
 */
package unnamed;

public final class AnimationHolder extends CompletableRequest {

    public final NtfsSecureFile handle;

    public AnimationHolder(BackCallbackRegistry backCallbackRegistry) {
        CleanupTask cleanupTask = new CleanupTask(1, backCallbackRegistry);
        NtfsSecureFile editor = new NtfsSecureFile(0);
        editor.cleanup = cleanupTask;
        editor.requestState = new RequestState();
        SlotFactory.create();
        editor.handlerSet = SlotFactory.create();
        editor.manager = SlotFactory.create();
        editor.enqueue(this);
        handle = editor;
        callbacks = editor;
    }

    @Override
    public final void onDispose() {}
}
