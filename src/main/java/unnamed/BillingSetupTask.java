/*
 * What BillingManager does when the billing client reports how connecting went (posted on its
 * main handler by the client's setup listener). Code 0: connected; the phase becomes Ready (Owned
 * when Pro is confirmed), the actions waiting for the connection run, and the purchases and the
 * product's price are fetched. A passing failure (service disconnected, unavailable, timed out,
 * network, error) reconnects with backoff (ReconnectTask). Any other code means billing is not
 * available (e.g. 3, no store billing service on the device): the phase becomes Unavailable with
 * the mapped error and every waiting request is told that error. Nothing here marks the app paid.
 */
package unnamed;

import java.util.ArrayList;

public final class BillingSetupTask implements Runnable {
    public final int kind;
    public final BillingManager manager;
    public final Response response;

    public BillingSetupTask(int kind, BillingManager manager, Response response) {
        this.kind = kind;
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void run() {
        BillingManager manager = this.manager;
        int code = this.response.responseCode;
        manager.connecting = false;
        if (code == 0) {
            manager.retryCount = 0;
            manager.mainHandler.removeCallbacks(manager.retryRunnable);
            Entry state = manager.billingState;
            BillingPhase phase = ((Boolean) manager.proStatus.getValue()).booleanValue() ? BillingPhase.Owned : BillingPhase.Ready;
            BillingStatus current = (BillingStatus) state.getValue();
            // A purchase already under way keeps its phase; its queued action continues it.
            if (current.phase != BillingPhase.Purchasing) {
                state.set(null, BillingStatus.copy(current, phase, null, BillingError.None, 2));
            }
            ArrayList actions = new ArrayList(manager.pendingActions);
            manager.pendingActions.clear();
            manager.pendingRequests.clear();
            for (Object action : actions) {
                ((ActionCallback) action).a();
            }
            manager.queryPurchases(null);
            manager.queryProductDetails(null);
            return;
        }
        boolean passing = code == -1 || code == 2 || code == -3 || code == 6 || code == 12;
        if (passing && manager.retryCount < 5) {
            new ReconnectTask(manager, 1).run();
            return;
        }
        BillingError error = passing ? BillingError.Network : BillingManager.errorFor(code);
        manager.mainHandler.removeCallbacks(manager.retryRunnable);
        manager.markUnavailable(error);
        ArrayList requests = new ArrayList(manager.pendingRequests);
        manager.pendingActions.clear();
        manager.pendingRequests.clear();
        for (Object request : requests) {
            ((Transform) request).invoke(error);
        }
    }
}
