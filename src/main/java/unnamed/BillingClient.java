/*
 * The billing client: binds to the store's billing service (com.android.vending) and asks it for
 * purchases, product details and buy intents over the service's binder interface. Without that
 * service on the device the connection reports BILLING_UNAVAILABLE and every call answers
 * "not connected"; nothing is ever reported as purchased unless the service says so.
 * Letter names kept from the callers: D = isReady, d = startConnection, a = acknowledge,
 * b = launchBillingFlow, c = queryProductDetails, e = executor, g = main handler,
 * j = the answer for the current connection state, r = log a result, f = run with a timeout.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Holds one connection to the store's billing service and turns each request into a raw binder
 * transaction whose reply Bundle becomes a Response. d binds, and StoreConnection then runs a
 * support check off the main thread; state reaches CONNECTED only when that check answers 0. Every
 * other call first tests isReady and otherwise answers with j(). Calls that may block are
 * submitted through f to the shared executor, with a timer on mainHandler that cancels them, and
 * most listener answers are posted back to mainHandler. endConnection moves the client to CLOSED,
 * which no method leaves.
 */
public class BillingClient {
    static final String TAG = "BillingClient";
    static final String STORE_PACKAGE = "com.android.vending";
    static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * Written as the interface token of every transaction, so it must match the descriptor the
     * bound service checks.
     */
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    // Binder calls of the store's billing service (in-app billing API 3).
    static final int CALL_IS_BILLING_SUPPORTED = 1;
    static final int CALL_GET_SKU_DETAILS = 2;
    static final int CALL_GET_BUY_INTENT = 3;
    static final int CALL_GET_PURCHASES = 4;

    /**
     * Lifecycle: d moves DISCONNECTED to CONNECTING, the support check moves it to CONNECTED or
     * back to DISCONNECTED, and only endConnection sets CLOSED.
     */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    public final Context context;
    public final Object pendingPurchases;
    public final BillingManager purchasesListener;
    public final BillingClientBuilder settings;
    public final Handler mainHandler;
    /**
     * Volatile because it is written on the main thread, on executor threads and by the timeout
     * runnable on mainHandler.
     */
    public volatile int state;
    public volatile IBinder service;
    public ServiceConnection connection;
    public ObjectWrapper setupListener;
    /** The store's billing-override service once bound; there is none here, so it stays null. */
    public volatile BillingOverrideService overrideService;
    private ExecutorService executor;

    public BillingClient(VolumeHelper pendingPurchases, Context context, BillingManager listener, BillingClientBuilder settings) {
        // Keeps the application context, so the client holds no reference to the caller's activity
        // or service context.
        this.context = context.getApplicationContext();
        this.pendingPurchases = pendingPurchases;
        this.purchasesListener = listener;
        this.settings = settings;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public BillingClient(VolumeHelper pendingPurchases, Context context, BillingClientBuilder settings) {
        this(pendingPurchases, context, null, settings);
    }

    /** Whether the billing service is bound and answered. */
    public boolean isReady() {
        // Both halves are needed: service is set in onServiceConnected before the support check
        // runs, so a non-null service alone does not mean the check passed.
        return this.state == CONNECTED && this.service != null;
    }

    public boolean D() {
        return isReady();
    }

    /** The executor the service calls run on. */
    public synchronized ExecutorService e() {
        if (this.executor == null) {
            // Created lazily under the method's lock, so concurrent first calls share one pool of
            // four threads. The threads are daemons, so they do not keep the process alive.
            this.executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        return this.executor;
    }

    /** The main-thread handler listeners are answered on. */
    public Handler g() {
        return this.mainHandler;
    }

    /** The answer for a call made while not connected. */
    public Response j() {
        int current = this.state;
        // CONNECTING and CONNECTED also land on internalError. For example, when the client is
        // CONNECTED but the executor refuses a task, c answers internalError, not
        // serviceDisconnected.
        if (current == DISCONNECTED || current == CLOSED) {
            return StatusCodes.INSTANCE.serviceDisconnected;
        }
        return StatusCodes.INSTANCE.internalError;
    }

    /** Logs the outcome of a call (reason and operation numbers as the library counts them). */
    public void r(int reason, int operation, Response result) {
        // Only non-zero codes are logged, so a successful call leaves no trace.
        if (result.responseCode != 0) {
            Log.w(TAG, "operation " + operation + " (reason " + reason + "): " + result);
        }
    }

    public void logFailure(int reason, int operation, Response result) {
        r(reason, operation, result);
    }

    /**
     * Submits call to executor and, on handler, cancels it and runs onTimeout when it has not
     * finished after timeoutMs (a little earlier, as the service's own limit). Returns null when
     * the executor refuses the call.
     */
    public static Future f(Callable call, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            // A shut-down or saturated executor throws here, and callers read the null return as a
            // failed submit.
            future = executor.submit(call);
        } catch (Exception e) {
            Log.w(TAG, "Async task throws exception!", e);
            return null;
        }
        // The timer runs on handler, usually the main thread, so onTimeout runs there too. It does
        // nothing once the task has finished or was cancelled elsewhere.
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }

    /**
     * Connects to the store's billing service and tells listener the outcome (dispatch) or, later,
     * that the connection dropped (requestLayout).
     */
    public void d(ObjectWrapper listener) {
        // These three early exits answer synchronously on the caller's thread and leave state
        // unchanged.
        if (isReady()) {
            listener.dispatch(StatusCodes.INSTANCE.ok);
            return;
        }
        if (this.state == CONNECTING) {
            listener.dispatch(StatusCodes.INSTANCE.alreadyConnecting);
            return;
        }
        if (this.state == CLOSED) {
            listener.dispatch(StatusCodes.INSTANCE.clientClosed);
            return;
        }
        // CONNECTING is set before the lookup, so a second d during binding gets
        // alreadyConnecting.
        this.state = CONNECTING;
        this.setupListener = listener;
        Intent intent = new Intent(BIND_ACTION);
        intent.setPackage(STORE_PACKAGE);
        List<ResolveInfo> services = this.context.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ServiceInfo info = services.get(0).serviceInfo;
            // Binds only to a service that resolves inside the store package and has a class name;
            // any other match falls through to billingUnavailable.
            if (info != null && STORE_PACKAGE.equals(info.packageName) && info.name != null) {
                Intent explicit = new Intent(intent);
                explicit.setComponent(new ComponentName(info.packageName, info.name));
                ServiceConnection connection = new StoreConnection(listener);
                this.connection = connection;
                try {
                    // A true return means the outcome arrives later through StoreConnection, so
                    // the listener is not called here.
                    if (this.context.bindService(explicit, connection, Context.BIND_AUTO_CREATE)) {
                        return;
                    }
                } catch (SecurityException e) {
                    Log.w(TAG, "Connection to Billing service is blocked.", e);
                }
                // Clears the connection so endConnection does not try to unbind a connection that
                // never bound.
                this.connection = null;
            }
        }
        // Reached when no service resolves, the match is rejected, bindService returns false or
        // binding throws SecurityException. Each case ends DISCONNECTED, so d can be tried again.
        this.state = DISCONNECTED;
        Log.i(TAG, "Billing service unavailable on device.");
        listener.dispatch(StatusCodes.INSTANCE.billingUnavailable);
    }

    /** Unbinds from the service; the client cannot be used again. */
    public void endConnection() {
        ServiceConnection connection = this.connection;
        this.connection = null;
        this.service = null;
        // CLOSED is set before unbinding, so a later d answers clientClosed and other calls get
        // serviceDisconnected from j().
        this.state = CLOSED;
        if (connection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection the system no
                // longer holds, and that case is ignored.
                this.context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // not bound any more
            }
        }
        ExecutorService executor = this.executor;
        if (executor != null) {
            // Interrupts running calls. The field keeps the shut-down pool, so later submits
            // through f are refused and return null.
            executor.shutdownNow();
        }
    }

    /** Called when the bound service went away; the auto-reconnecting client reconnects here. */
    protected void onServiceLost(ObjectWrapper listener) {
        listener.requestLayout();
    }

    /** Acknowledges a purchase; listener (a Function1) gets the Response. */
    public void a(AcknowledgeParams params, Diagnostics listener) {
        Response result;
        if (!isReady()) {
            result = j();
        } else if (params.b == null || params.b.isEmpty()) {
            result = StatusCodes.INSTANCE.emptyToken;
        } else {
            // API 3 of the store's service has no acknowledge call.
            result = StatusCodes.INSTANCE.featureNotSupported;
        }
        r(3, 3, result);
        Response answer = result;
        // Every path answers through mainHandler, even when not connected, so listener always runs
        // on the main thread.
        this.mainHandler.post(() -> listener.invoke(answer));
    }

    /**
     * Starts the store's purchase screen for the first product of params over activity. A purchase
     * it completes is reported by the next purchases query.
     */
    public Response b(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            Response result = j();
            r(2, 2, result);
            // Failures are also passed to the purchases-updated listener; a successful launch is
            // not, because the purchase shows up through a later query.
            reportPurchases(result, null);
            return result;
        }
        List products = params.d;
        if (products == null || products.isEmpty()) {
            return StatusCodes.make(5, "Details of the products must be provided.");
        }
        // Only the first product's id and type are sent; further entries are ignored.
        ProductDetails details = ((ProductParams) products.get(0)).a;
        IBinder binder = this.service;
        Future future = f(() -> call(binder, CALL_GET_BUY_INTENT, BillingDefaults.API_VERSION, this.context.getPackageName(), details.productId, details.productType, ""),
                BillingDefaults.LAUNCH_TIMEOUT_MS, null, this.mainHandler, e());
        Response result;
        try {
            // Blocks the calling thread for up to the launch timeout. The timer in f usually
            // cancels the task first, so the CancellationException branch is the common timeout
            // path.
            Bundle answer = future == null ? null : (Bundle) future.get(BillingDefaults.LAUNCH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            int code = responseCodeOf(answer);
            PendingIntent buyIntent = answer == null ? null : (PendingIntent) answer.getParcelable("BUY_INTENT");
            // A 0 code with no BUY_INTENT is still a failure, and its code is replaced by 6.
            if (code != 0 || buyIntent == null) {
                result = StatusCodes.make(code != 0 ? code : 6, answer == null ? "No answer from billing service." : answer.getString("DEBUG_MESSAGE", ""));
            } else {
                // The request code 1001 is what the activity's onActivityResult sees when the
                // store's purchase screen closes.
                activity.startIntentSenderForResult(buyIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                result = StatusCodes.INSTANCE.ok;
            }
        } catch (java.util.concurrent.TimeoutException | java.util.concurrent.CancellationException e) {
            result = StatusCodes.INSTANCE.serviceTimeout;
        } catch (Exception e) {
            Log.w(TAG, "Exception while launching billing flow. Try to reconnect", e);
            result = StatusCodes.INSTANCE.serviceDisconnected;
        }
        r(2, 2, result);
        if (result.responseCode != 0) {
            reportPurchases(result, null);
        }
        return result;
    }

    /** Asks for the details of the queried products; listener.onPurchaseResult gets them. */
    public void c(QueryProductParams params, MultiActionTask listener) {
        if (!isReady()) {
            Response result = j();
            r(2, 7, result);
            listener.onPurchaseResult(result, new ItemList(0, new ArrayList()));
            return;
        }
        IBinder binder = this.service;
        // All ids go in one request, typed by the last item's type, so a mixed list is queried
        // under one type. An empty list keeps "inapp" and sends no ids.
        Callable task = () -> {
            ArrayList<String> ids = new ArrayList<>();
            String type = "inapp";
            for (Object item : params.a) {
                ids.add(((QueryProduct) item).a);
                type = ((QueryProduct) item).b;
            }
            Bundle request = new Bundle();
            request.putStringArrayList("ITEM_ID_LIST", ids);
            Bundle answer = call(binder, CALL_GET_SKU_DETAILS, BillingDefaults.API_VERSION, this.context.getPackageName(), type, request);
            int code = responseCodeOf(answer);
            ArrayList<ProductDetails> found = new ArrayList<>();
            Response result;
            if (answer == null) {
                result = StatusCodes.INSTANCE.internalError;
            } else if (code != 0) {
                result = StatusCodes.make(code, answer.getString("DEBUG_MESSAGE", ""));
            } else {
                ArrayList<String> list = answer.getStringArrayList("DETAILS_LIST");
                if (list != null) {
                    for (String json : list) {
                        found.add(new ProductDetails(json));
                    }
                }
                result = StatusCodes.INSTANCE.ok;
            }
            r(2, 7, result);
            // The outcome is posted to the main thread from the executor thread, so listener sees
            // it there as in the other paths.
            this.mainHandler.post(() -> listener.onPurchaseResult(result, new ItemList(0, found)));
            return null;
        };
        // If the query outlives the timer, the timeout answer is given on mainHandler and the task
        // is cancelled. If submission fails, the listener is answered at once on the caller's
        // thread.
        if (f(task, BillingDefaults.QUERY_TIMEOUT_MS, () -> listener.onPurchaseResult(StatusCodes.INSTANCE.serviceTimeout, new ItemList(0, new ArrayList())), this.mainHandler, e()) == null) {
            Response result = j();
            r(25, 7, result);
            listener.onPurchaseResult(result, new ItemList(0, new ArrayList()));
        }
    }

    /**
     * Reads the in-app purchases the store knows for this app (QueryTask runs it on the
     * executor) and hands them to listener.e.
     */
    public void queryPurchasesNow(MultiActionTask listener) {
        if (!isReady()) {
            Response result = j();
            r(2, 9, result);
            listener.e(result, java.util.Collections.emptyList());
            return;
        }
        // The binder is read once, so every page of the loop talks to the same service even if
        // onServiceDisconnected clears the field meanwhile.
        IBinder binder = this.service;
        ArrayList<Purchase> purchases = new ArrayList<>();
        String continuation = null;
        Response result = StatusCodes.INSTANCE.ok;
        try {
            // Pages through the store's answers: each reply may carry a continuation token, which
            // is sent back until it is null or empty. For example, tokens "t1" then "" give two
            // calls.
            do {
                Bundle answer = call(binder, CALL_GET_PURCHASES, BillingDefaults.API_VERSION, this.context.getPackageName(), "inapp", continuation);
                int code = responseCodeOf(answer);
                if (answer == null) {
                    result = StatusCodes.INSTANCE.internalError;
                    break;
                }
                if (code != 0) {
                    result = StatusCodes.make(code, answer.getString("DEBUG_MESSAGE", ""));
                    break;
                }
                ArrayList<String> data = answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = answer.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        // Signatures pair with purchases by index; a missing list or a shorter one
                        // leaves the signature null.
                        String signature = signatures != null && i < signatures.size() ? signatures.get(i) : null;
                        purchases.add(new Purchase(data.get(i), signature));
                    }
                }
                continuation = answer.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuation != null && !continuation.isEmpty());
        } catch (Exception e) {
            Log.w(TAG, "Got exception trying to get purchases", e);
            result = StatusCodes.INSTANCE.serviceDisconnected;
            // A failure part-way drops pages already read, so the listener never gets a partial
            // list.
            purchases.clear();
        }
        r(9, 9, result);
        listener.e(result, result.responseCode == 0 ? purchases : java.util.Collections.emptyList());
    }

    /** Passes a purchase-flow outcome to the purchases-updated listener, if there is one. */
    public void reportPurchases(Response result, List purchases) {
        BillingManager listener = this.purchasesListener;
        if (listener != null) {
            this.mainHandler.post(() -> listener.onPurchasesUpdated(result, purchases));
        }
    }

    static int responseCodeOf(Bundle answer) {
        if (answer == null) {
            // No reply Bundle maps to 6. A Bundle with no RESPONSE_CODE counts as 0.
            return 6;
        }
        Object code = answer.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        // A Long code is narrowed to int, so 3L becomes 3. Any other type maps to 6.
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        return 6;
    }

    /** One binder call of the billing service: int apiVersion, then strings or a Bundle. */
    static Bundle call(IBinder binder, int code, int apiVersion, String packageName, Object... args) throws RemoteException {
        if (binder == null) {
            throw new RemoteException("Billing service not bound");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            for (Object arg : args) {
                if (arg instanceof Bundle) {
                    // A Bundle argument is preceded by a non-null marker of 1. Strings, including
                    // the null continuation token, are written directly.
                    data.writeInt(1);
                    ((Bundle) arg).writeToParcel(data, 0);
                } else {
                    data.writeString((String) arg);
                }
            }
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the service wrote into the reply before any result is read.
            reply.readException();
            // This call replies with a bare int, not a Bundle, so the int is wrapped in a Bundle
            // for responseCodeOf.
            if (code == CALL_IS_BILLING_SUPPORTED) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", reply.readInt());
                return answer;
            }
            // A leading 0 means the service returned no Bundle, which callers map to code 6.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            // The finally block recycles both parcels on every path, including when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    /** The connection to the store's service: checks in-app billing is supported, then reports. */
    final class StoreConnection implements ServiceConnection {
        final ObjectWrapper listener;

        StoreConnection(ObjectWrapper listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // ServiceConnection callbacks arrive on the main thread, so the support check is moved
            // to the executor to keep binder work off it.
            if (binder == null) {
                BillingClient.this.state = DISCONNECTED;
                listener.dispatch(StatusCodes.INSTANCE.billingUnavailable);
                return;
            }
            BillingClient.this.service = binder;
            Callable check = () -> {
                Response result;
                try {
                    Bundle answer = call(binder, CALL_IS_BILLING_SUPPORTED, BillingDefaults.API_VERSION, BillingClient.this.context.getPackageName(), "inapp");
                    int code = responseCodeOf(answer);
                    result = code == 0 ? StatusCodes.INSTANCE.ok : StatusCodes.make(code, "Billing is not supported.");
                } catch (Exception e) {
                    Log.w(TAG, "Exception while checking if billing is supported; try to reconnect", e);
                    result = StatusCodes.INSTANCE.serviceDisconnected;
                }
                // The check alone decides CONNECTED; on any failure the binder is dropped, so
                // isReady stays false.
                BillingClient.this.state = result.responseCode == 0 ? CONNECTED : DISCONNECTED;
                if (result.responseCode != 0) {
                    BillingClient.this.service = null;
                }
                Response answer = result;
                BillingClient.this.mainHandler.post(() -> listener.dispatch(answer));
                return null;
            };
            // On timeout, on mainHandler, the handshake is marked failed and the listener hears
            // serviceTimeout directly.
            if (f(check, BillingDefaults.QUERY_TIMEOUT_MS, () -> {
                BillingClient.this.state = DISCONNECTED;
                BillingClient.this.service = null;
                listener.dispatch(StatusCodes.INSTANCE.serviceTimeout);
            }, BillingClient.this.mainHandler, e()) == null) {
                BillingClient.this.state = DISCONNECTED;
                BillingClient.this.service = null;
                // Runs after state is set to DISCONNECTED, so j() answers serviceDisconnected.
                listener.dispatch(j());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, "Billing service disconnected.");
            // Clears the binder and state first, so calls made from onServiceLost see the client
            // as not ready.
            BillingClient.this.service = null;
            BillingClient.this.state = DISCONNECTED;
            onServiceLost(listener);
        }
    }
}
