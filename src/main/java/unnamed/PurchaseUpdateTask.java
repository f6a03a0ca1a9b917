/*
 * Runs one of three deferred jobs chosen by kind, with its inputs passed in four untyped slots.
 * Kind 0 applies a billing query result: it either handles the purchases or records a mapped
 * error, then tells an optional callback the code and whether a matching purchase was found. Kind
 * 1 runs a supplier, completes a pending future with the value or the error, and can report a
 * message. Any other kind closes a prompt, stores a lock state and calls onUnlock when the state
 * is unlocked.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class PurchaseUpdateTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PurchaseUpdateTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Response response = (Response) this.first;
                List list = (List) this.second;
                BillingManager billingManager = (BillingManager) this.third;
                Action2 action2 = (Action2) this.fourth;
                // Code 0 is success: each purchase is handled in list order before updateProState
                // receives the whole list. A null list throws at getClass.
                if (response.responseCode == 0) {
                    list.getClass();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        billingManager.handlePurchase((Purchase) it.next());
                    }
                    billingManager.updateProState(list);
                } else {
                    // On any other code the billing state is replaced by a copy that carries only
                    // the mapped error. For example, 12 maps to Network, 7 maps to None, and 6 is
                    // not listed so it maps to Unknown.
                    Entry entry = billingManager.billingState;
                    BillingStatus status = (BillingStatus) entry.getValue();
                    BillingError error;
                    // map the billing response code to an error kind
                    switch (response.responseCode) {
                        case -3:
                        case -1:
                        case 2:
                        case 12:
                            error = BillingError.Network;
                            break;
                        case -2:
                        case 3:
                            error = BillingError.BillingUnavailable;
                            break;
                        case 0:
                        case 7:
                            error = BillingError.None;
                            break;
                        case 1:
                            error = BillingError.Canceled;
                            break;
                        case 4:
                        case 8:
                            error = BillingError.ProductUnavailable;
                            break;
                        case 5:
                            error = BillingError.Developer;
                            break;
                        default:
                            error = BillingError.Unknown;
                            break;
                    }
                    entry.set(null, BillingStatus.copy(status, null, null, error, 3));
                }
                // The callback runs after either branch, so it is called on failure as well as on
                // success.
                if (action2 != null) {
                    Integer valueOf = Integer.valueOf(response.responseCode);
                    list.getClass();
                    boolean z = false;
                    if (!list.isEmpty()) {
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                Purchase purchase = (Purchase) it2.next();
                                // The flag is true only when some purchase has purchaseState 4 and
                                // its products include billingManager.productId. purchaseState is
                                // read with 1 as the default when the field is missing. An empty
                                // list gives false.
                                if (purchase.originalJson.optInt("purchaseState", 1) == 4 && purchase.getProducts().contains(billingManager.productId)) {
                                    z = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    action2.invoke(valueOf, Boolean.valueOf(z));
                    return;
                }
                return;
            case 1:
                NodeSupplier block = (NodeSupplier) this.first;
                PendingResult future = (PendingResult) this.second;
                ResultContext ctx = (ResultContext) this.third;
                String message = (String) this.fourth;
                Object value = null;
                // Any Throwable from the supplier becomes a Failure3 value, so the future is
                // always completed and never left pending.
                try {
                    value = block.get();
                } catch (Throwable err) {
                    value = new Failure3(err);
                }
                boolean notify;
                // The completed flag, the timestamp from ctx.clock and the notifyRequested read
                // are all handled together under the future's lock.
                synchronized (future) {
                    future.completed = true;
                    future.lastUpdate = ((Number) ctx.clock.get()).longValue();
                    notify = future.notifyRequested;
                }
                // The CompletableFuture is completed outside the lock. Results.exceptionOf decides
                // between normal and exceptional completion.
                CompletableFuture cf = future.future;
                Throwable thrown = Results.exceptionOf(value);
                if (thrown == null) {
                    cf.complete(value);
                } else {
                    cf.completeExceptionally(thrown);
                }
                if (notify) {
                    ctx.reporter.report(message);
                    return;
                }
                return;
            default:
                UnlockResult locked = (UnlockResult) this.first;
                ActionCallback onUnlock = (ActionCallback) this.second;
                MutableState promptState = (MutableState) this.third;
                MutableState warmupState = (MutableState) this.fourth;
                // The prompt flag is cleared and the lock state is stored before onUnlock runs, so
                // the callback sees the updated values. Any state other than UNLOCKED only updates
                // the two values.
                promptState.setValue(Boolean.FALSE);
                warmupState.setValue(locked);
                if (locked == UnlockResult.UNLOCKED) {
                    onUnlock.invoke();
                    return;
                }
                return;
        }
    }
}
