/*
 * Task that releases a service binding, with mode choosing how. Mode 0 takes a ServiceBinding and
 * drops one active call, unbinding only when no calls remain. Any other mode takes a BindingTask
 * and unlinks the death recipient from the bound service's binder.
 */
package unnamed;

public final class ConnectionReleaseTask extends BackgroundTask {
    public final int mode;
    public final Object target;

    public ConnectionReleaseTask(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void release() {
        Object obj;
        switch (this.mode) {
            case 0:
                ServiceBinding binding = (ServiceBinding) this.target;
                obj = binding.lock;
                synchronized (obj) {
                    // The count is decremented only when it is positive, so it never goes below
                    // zero here. Unbinding happens when the count was already zero or reaches
                    // zero: 1 becomes 0 and unbinds, while 2 becomes 1 and leaves the connection
                    // open.
                    if (binding.activeCalls.get() <= 0 || binding.activeCalls.decrementAndGet() <= 0) {
                        // With no service bound, unbinding is skipped, but notifyUnbound still
                        // runs.
                        if (binding.service != null) {
                            binding.logger.log("Unbind from service.");
                            ServiceBinding binding2 = (ServiceBinding) this.target;
                            binding2.context.unbindService(binding2.connection);
                            ServiceBinding binding3 = (ServiceBinding) this.target;
                            binding3.bound = false;
                            binding3.service = null;
                            binding3.connection = null;
                        }
                        ((ServiceBinding) this.target).notifyUnbound();
                    } else {
                        ((ServiceBinding) this.target).logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ServiceBinding binding4 = (ServiceBinding) ((BindingTask) this.target).binding;
                binding4.logger.log("unlinkToDeath");
                ServiceProxy proxy = (ServiceProxy) binding4.service;
                proxy.binder.unlinkToDeath(binding4.deathRecipient, 0);
                binding4.service = null;
                binding4.bound = false;
                return;
        }
    }
}
