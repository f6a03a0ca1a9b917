/*
 * Coroutine body the drive manager starts in its scope when monitoring begins (kind 16): it
 * watches the billing manager's Pro state and, each time the billing client's answer changes it,
 * queues the manager's settings pass (StateAction's default branch) so mounted volumes follow the
 * new write permission. The watch runs on its own daemon thread, waiting on the state entry, which
 * notifies on every change; the body itself returns at once.
 */
package unnamed;

import java.util.Objects;

public final class ScopedTask extends SuspendLambda implements Action2 {
    public final UsbDriveManager manager;
    public final int kind;
    public Object scope;

    public ScopedTask(UsbDriveManager manager, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ScopedTask task = new ScopedTask(this.manager, completion, this.kind);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScopedTask task = (ScopedTask) create((Continuation) completion, scope);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        UsbDriveManager manager = this.manager;
        Entry proStatus = manager.preferences.proStatus;
        Thread watcher = new Thread(() -> {
            Object last = proStatus.getValue();
            try {
                while (true) {
                    synchronized (proStatus) {
                        while (Objects.equals(proStatus.getValue(), last)) {
                            proStatus.wait();
                        }
                        last = proStatus.getValue();
                    }
                    manager.runOnExecutor(new StateAction(manager, 6));
                }
            } catch (InterruptedException stopped) {
                Thread.currentThread().interrupt();
            }
        }, "drive-pro-watch");
        watcher.setDaemon(true);
        watcher.start();
        return Unit.INSTANCE;
    }
}
