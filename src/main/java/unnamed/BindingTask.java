/*
 * Watches a bound service's binder: when the service process dies the binding is reported
 * unbound (its pending calls fail).
 */
package unnamed;

import android.os.IBinder;

public final class BindingTask implements IBinder.DeathRecipient {
    public final Object binding;

    public BindingTask(ServiceBinding binding) {
        this.binding = binding;
    }

    @Override
    public void binderDied() {
        ServiceBinding serviceBinding = (ServiceBinding) this.binding;
        serviceBinding.logger.log("reportBinderDeath");
        serviceBinding.notifyUnbound();
    }
}
