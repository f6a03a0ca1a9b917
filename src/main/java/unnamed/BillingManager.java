/*
 * Keeps the Pro unlock for one in-app product in step with the billing client and publishes the
 * outcome as observable state. The constructor seeds the Pro flag from the saved confirmed_pro
 * preference. It builds the billing client with this manager as its purchases listener, and
 * exposes billingState, proStatus and purchaseUpdates through wrapped flows and alias fields. Any
 * work that needs the client goes through runWhenConnected, which either runs it at once or queues
 * it and calls connect. Successful purchase updates pass through acknowledgeIfNeeded and then
 * handlePurchases, which sets proStatus, purchaseEnabled and the billing phase and saves the Pro
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager {
    public BillingManager(Context context) {
        Recomposer2.wrapWithJobScope(UiUtils.combineContexts(new SilentExceptionHandler(null), Constants.a));
        this.preferences = new PreferencesStore(context, 0);
        BillingPhase phase = BillingPhase.Connecting;
        this.productId = "ntfsforge_pro_unlock";
        // getClass() here only forces an early NullPointerException if the application context or
        // its package name is null; the result is not kept.
        context.getApplicationContext().getPackageName().getClass();
        // The Pro flag starts from the value handlePurchases last saved under confirmed_pro, or
        // false when nothing was saved. This lets proStatus report an earlier unlock before any
        // billing query completes.
        Entry confirmedPro = Objects2.l(this.preferences.a.getBoolean("confirmed_pro", false));
        this.proStatus = confirmedPro;
        this.proStatusFlow = UiUtils.wrapStateHolder(confirmedPro);
        // purchaseEnabled starts false. markUnavailable sets it to true, and handlePurchases sets
        // it from the ProStatus it builds.
        this.purchaseEnabled = Objects2.l(Boolean.FALSE);
        // The phase starts at Connecting with no error. Every BillingStatus.copy call in this
        // class also passes null for the middle value.
        BillingStatus billingStatus = new BillingStatus(phase, null, BillingError.None);
        this.billingState = Objects2.l(billingStatus);
        this.billingStateFlow = UiUtils.wrapStateHolder(this.billingState);
        // runWhenConnected removes retryRunnable from this main-looper handler before it connects
        // again, so any retry already posted there is dropped when new work arrives.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.retryRunnable = new ReconnectTask(this, 0);
        // runWhenConnected adds exactly one entry to pendingActions and one to pendingRequests on
        // each call, so the same index in both lists belongs to the same request.
        this.pendingActions = new ArrayList();
        this.pendingRequests = new ArrayList();
        Entry purchaseUpdates = Objects2.l(null);
        this.purchaseUpdates = purchaseUpdates;
        this.purchaseUpdatesFlow = UiUtils.wrapStateHolder(purchaseUpdates);
        BillingClient client;

        Context applicationContext = context.getApplicationContext();
        BillingClientBuilder billingClientBuilder = new BillingClientBuilder(applicationContext);
        // This manager goes into billingClientBuilder.c and is later passed to the client
        // constructor as purchasesListener.
        billingClientBuilder.c = this;
        VolumeHelper helper = new VolumeHelper(22);
        billingClientBuilder.a = helper;

        if (applicationContext == null) {
            k91.j("Please provide a valid Context.");
            throw null;
        }
        if ((BillingManager)billingClientBuilder.c == null) {
            k91.j("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if ((VolumeHelper)billingClientBuilder.a == null) {
            k91.j("Pending purchases for one-time products must be supported.");
            throw null;
        }

        VolumeHelper helper3 = ((VolumeHelper)billingClientBuilder.a);
        helper3.getClass();

        BillingManager listener = ((BillingManager)billingClientBuilder.c);

        VolumeHelper volumeHelper = (VolumeHelper)billingClientBuilder.a;
        if (listener != null) {
            BillingManager purchasesListener = ((BillingManager)billingClientBuilder.c);
            // The value of billingClientBuilder.a() chooses between BillingClientSubclass and
            // plain BillingClient. Both get the same helper, context, listener and builder.
            if(billingClientBuilder.a()) {
                client = new BillingClientSubclass(volumeHelper, applicationContext, purchasesListener, billingClientBuilder);
            } else {
                client = new BillingClient(volumeHelper, applicationContext, purchasesListener, billingClientBuilder);
            }
        } else {
            if(billingClientBuilder.a()) {
                client = new BillingClientSubclass(volumeHelper, applicationContext, billingClientBuilder);
            } else {
                client = new BillingClient(volumeHelper, applicationContext, billingClientBuilder);
            }
        }

        // The alias fields are the very same objects: status is billingState, statusFlow is
        // billingStateFlow, productFlow is purchaseUpdatesFlow, and settingsEntry and values are
        // both proStatusFlow. A change seen under one name is therefore seen under the other.
        this.billingClient = client;
        this.status = this.billingState;
        this.statusFlow = this.billingStateFlow;
        this.productFlow = this.purchaseUpdatesFlow;
        this.settingsEntry = this.proStatusFlow;
        this.values = this.proStatusFlow;
    }

    /**
     * Looks for purchases made earlier (on this or another device) and applies them: the billing
     * client's answer alone sets the Pro state (handlePurchases). productFlow reports the progress:
     * checking, then restored, pending, nothing or the failure.
     */
    public final void restorePurchases() {
        // CHECKING is published before the connection check. Observers see progress even while
        // runWhenConnected is still queuing the tasks behind a connect. RestoreTask kind 0 is the
        // action and kind 1 goes into the filter slot.
        this.purchaseUpdates.set(ProductInfo.CHECKING);
        this.runWhenConnected(new RestoreTask(this, 0), new RestoreTask(this, 1));
    }

    /** runWhenConnected under the name the activity and the purchase action use. */
    public final void executeWhenReady(ActionCallback action, Transform filter) {
        this.runWhenConnected(action, filter);
    }

    /** The BillingError a billing response code stands for. */
    public static BillingError errorFor(int responseCode) {
        // Examples: 12 gives Network, 8 gives ProductUnavailable, 0 and 7 both give None, and a
        // code not listed, such as 6, gives Unknown.
        switch (responseCode) {
            case -3:
            case -1:
            case 2:
            case 12:
                return BillingError.Network;
            case -2:
            case 3:
                return BillingError.BillingUnavailable;
            case 0:
            case 7:
                return BillingError.None;
            case 1:
                return BillingError.Canceled;
            case 4:
            case 8:
                return BillingError.ProductUnavailable;
            case 5:
                return BillingError.Developer;
            default:
                return BillingError.Unknown;
        }
    }

    /** acknowledgeIfNeeded under the name PurchaseUpdateTask calls it by. */
    public final void handlePurchase(Purchase purchase) {
        this.acknowledgeIfNeeded(purchase);
    }

    /** handlePurchases under the name PurchaseUpdateTask calls it by. */
    public final void updateProState(List list) {
        this.handlePurchases(list);
    }

    /** markUnavailable under the name ReconnectTask calls it by. */
    public final void onBillingError(BillingError error) {
        this.markUnavailable(error);
    }

    /** launchPurchaseFlow under the name the purchase task and the product query call it by. */
    public final void launchBillingFlow(Activity activity, ProductDetails productDetails) {
        this.launchPurchaseFlow(activity, productDetails);
    }

    /** queryProductDetails under the name the purchase task calls it by. */
    public final void queryProductDetailsAsync(Activity activity) {
        this.queryProductDetails(activity);
    }

    public final void acknowledgeIfNeeded(Purchase purchase) {
        // json1 and json2 are the same object, the purchase's JSON in purchase.c.
        JSONObject json1 = purchase.c;
        JSONObject json2 = purchase.c;
        // purchaseState 4 means pending, anything else counts as purchased
        if ((json1.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !json2.optBoolean("acknowledged", true)) {
            // A missing acknowledged key counts as already acknowledged, because its default is
            // true. Only purchases that explicitly report false get this far, for example
            // {purchaseState:1, acknowledged:false, purchaseToken:"x"}. The token is read from
            // token, falling back to purchaseToken when token is absent.
            String purchaseToken = json2.optString("token", json2.optString("purchaseToken"));

            if (purchaseToken != null) {
                int i3 = 6;
                AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                acknowledgeParams.b = purchaseToken;
                Diagnostics params = new Diagnostics(i3);
                // The request goes to billingClient.a together with a Diagnostics built from 6.
                // This method neither waits for nor reads the result, and it never changes the Pro
                // state itself.
                this.billingClient.a(acknowledgeParams, params);
                return;
            }
            k91.j("Purchase token must be set");
        }
    }

    /**
     * Copies the current status with phase Unavailable and the given error, then sets
     * purchaseEnabled to true.
     */
    public final void markUnavailable(BillingError error) {
        Entry entry = this.billingState;
        BillingStatus billingStatus = (BillingStatus)entry.getValue();
        billingStatus.getClass();
        entry.i(null, BillingStatus.copy(billingStatus, BillingPhase.Unavailable, null, error, 2));
        Boolean bool = Boolean.TRUE;
        Entry entry2 = this.purchaseEnabled;
        entry2.getClass();
        entry2.i(null, bool);
    }

    public final void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        AppStateHelper params = new AppStateHelper();
        // The details go into params.state. When productDetails.a() is non-null, its b value, held
        // in offerToken, goes into params.holder, provided it is not null.
        params.state = productDetails;

        if(productDetails.a() != null) {
            productDetails.a().getClass();
            String offerToken = productDetails.a().b;

            if (offerToken != null) {
                params.holder = offerToken;
            }
        }

        if((ProductDetails)params.state != null) {
            // Exactly one ProductParams is wrapped in a list and copied into a mutable ArrayList.
            // Each entry is checked for null before any flow parameters are built.
            List inputList = ComposeScreens.singletonListOf(new ProductParams(params));
            ArrayList paramsList = new ArrayList(inputList);

            if(!paramsList.isEmpty()) {
                int count = paramsList.size();
                int index = 0;
                while(index < count) {
                    Object param = paramsList.get(index);
                    index++;

                    if((ProductParams)param == null) {
                        k91.j("ProductDetailsParams cannot be null.");
                        return;
                    }
                }

                BillingFlowParams billingFlowParams = new BillingFlowParams();
                // billingFlowParams.b records whether the first product's JSON has a non-empty
                // packageName.
                boolean hasPackageName = !((ProductParams)paramsList.get(0)).a.b.optString("packageName").isEmpty();
                billingFlowParams.b = hasPackageName;

                boolean hasOldPurchase = !TextUtils.isEmpty((CharSequence)null) || !TextUtils.isEmpty((CharSequence)null);
                boolean noExternalId = TextUtils.isEmpty((CharSequence)null);
                if(hasOldPurchase && !noExternalId) {
                    k91.j("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }

                EqualityPolicy policy = new EqualityPolicy(29);
                billingFlowParams.c = policy;
                billingFlowParams.a = new ArrayList();
                billingFlowParams.d = CollectionUtils.j(paramsList);

                // The activity and the parameters go to billingClient.b. A response code of 0
                // leaves billingState untouched. Any other code sets the phase to Ready with the
                // error that the code maps to.
                Response build = this.billingClient.b(activity, billingFlowParams);
                build.getClass();
                if (build.responseCode != 0) {
                    Entry entry = this.billingState;
                    BillingStatus billingStatus = (BillingStatus)entry.getValue();
                    int i3 = build.responseCode;
                    BillingError error;
                    // These nested checks produce the same mapping as errorFor. For example, 1
                    // yields Ready with Canceled and 12 yields Ready with Network.
                    if(i3 != 7) {
                        if(i3 != 8) {
                            if(i3 != 12) {
                                switch (i3) {
                                    case -3:
                                    case -1:
                                    case 2:
                                        error = BillingError.Network;
                                        break;
                                    case -2:
                                    case 3:
                                        error = BillingError.BillingUnavailable;
                                        break;
                                    case 0:
                                        error = BillingError.None;
                                        break;
                                    case 1:
                                        error = BillingError.Canceled;
                                        break;
                                    case 4:
                                        error = BillingError.ProductUnavailable;
                                        break;
                                    case 5:
                                        error = BillingError.Developer;
                                        break;
                                    default:
                                        error = BillingError.Unknown;
                                        break;
                                }
                            } else {
                                error = BillingError.Network;
                            }
                        } else {
                            error = BillingError.ProductUnavailable;
                        }
                    } else {
                        error = BillingError.None;
                    }
                    entry.i(null, BillingStatus.copy(billingStatus, BillingPhase.Ready, null, error, 2));
                }
            } else {
                k91.j("Details of the products must be provided.");
            }
        } else {
            Diagnostics.i("ProductDetails is required for constructing ProductDetailsParams.");
        }
    }

    /**
     * Code 7 queues a Listener task through runWhenConnected and changes no state. Any other
     * nonzero code records the mapped error. Code 0 first acknowledges each purchase in the list
     * and then recomputes the Pro state from the same list.
     */
    public final void onPurchasesUpdated(Response response, List list) {
        BillingError billingError;
        response.getClass();
        int i = response.responseCode;
        if (i != 0) {
            if (i == 7) {
                this.runWhenConnected(new Listener(this, 0), new DispatchFunction(15));
                return;
            }
            Entry entry = this.billingState;
            BillingStatus billingStatus = (BillingStatus)entry.getValue();
            // A failed update after Pro is already confirmed keeps the phase at Owned. A cancelled
            // second attempt, code 1, therefore gives Owned with Canceled rather than Ready.
            BillingPhase phase = ((Boolean)this.proStatus.getValue()).booleanValue() ? BillingPhase.Owned : BillingPhase.Ready;
                int responseCode = response.responseCode;
                // These checks map codes exactly as errorFor does.
                if(responseCode != 7) {
                    if(responseCode != 8) {
                        if(responseCode != 12) {
                            switch (responseCode) {
                                case -3:
                                case -1:
                                case 2:
                                    billingError = BillingError.Network;
                                    break;
                                case -2:
                                case 3:
                                    billingError = BillingError.BillingUnavailable;
                                    break;
                                case 0:
                                    billingError = BillingError.None;
                                    break;
                                case 1:
                                    billingError = BillingError.Canceled;
                                    break;
                                case 4:
                                    billingError = BillingError.ProductUnavailable;
                                    break;
                                case 5:
                                    billingError = BillingError.Developer;
                                    break;
                                default:
                                    billingError = BillingError.Unknown;
                                    break;
                            }
                        } else {
                            billingError = BillingError.Network;
                        }
                    } else {
                        billingError = BillingError.ProductUnavailable;
                    }
                } else {
                    billingError = BillingError.None;
                }
            entry.i(null, BillingStatus.copy(billingStatus, phase, null, billingError, 2));
            return;
        }
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                this.acknowledgeIfNeeded((Purchase)iterator.next());
            }
        }
        // A null list is replaced by DirectoryKind.f because handlePurchases iterates its argument
        // without a null check.
        this.handlePurchases(list == null ? DirectoryKind.f : list);
    }

    public final void queryProductDetails(Activity activity) {
        // The query names productId with product type inapp. Entries of type play_pass_subs are
        // left out of the type count below, and more than one remaining type stops the query with
        // a message.
        ProductBuilder productBuilder = new ProductBuilder();
        String id = (String) (productBuilder.g = this.productId);
        productBuilder.h = "inapp";
        if (id != null) {
            QueryProduct product = new QueryProduct(productBuilder);
            QueryProductParams queryBuilder = new QueryProductParams();
            List list = ComposeScreens.singletonListOf(product);
            if (!list.isEmpty()) {
                HashSet productTypes = new HashSet<>();
                for (QueryProduct item : (List<QueryProduct>) list) {
                    if (!"play_pass_subs".equals(item.b)) {
                        productTypes.add(item.b);
                    }
                }
                if (productTypes.size() <= 1) {
                    if ((queryBuilder.a = CollectionUtils.j(list)) != null) {
                        QueryProductParams query = new QueryProductParams();
                        query.a = queryBuilder.a;
                        // MultiActionTask of kind 1 carries this manager and the activity into
                        // billingClient.c together with the query.
                        MultiActionTask task = new MultiActionTask(1, this, activity);
                        this.billingClient.c(query, task);
                        return;
                    }
                    k91.j("Product list must be set to a non empty list.");
                    return;
                }
                k91.j("All products should be of the same product type.");
                return;
            }
            k91.j("Product list cannot be empty.");
            return;
        }
        k91.j("Product id must be provided.");
    }

    public final void queryPurchases(Action2 callback) {
        // MultiActionTask of kind 0 wraps the caller's callback. The query runs through
        // BillingClient.f with a QueryTask, 30000L and a TimeoutAction. When f returns null,
        // multiActionTask.e is called at once with client.j()'s response and
        // ImmutableObjectList.EMPTY.
        MultiActionTask multiActionTask = new MultiActionTask(0, this, callback);
        BillingClient client = this.billingClient;

        client.getClass();
        if (BillingClient.f(new QueryTask(client, multiActionTask), 30000L, new TimeoutAction(7, client, multiActionTask), client.g(), client.e()) == null) {
            Response result = client.j();
            client.r(25, 9, result);

            StatusCodes statusCodes = CollectionUtils.g;
            multiActionTask.e(result, ImmutableObjectList.EMPTY);
        }
    }

    public final void handlePurchases(List list) {
        boolean pending;
        // Finds the first purchase that is not pending (purchaseState other than 4, read as 1 when
        // missing) and whose a() contains productId. purchase stays null when none matches,
        // including when the list is empty.
        Iterator iterator = list.iterator();
        String productId = this.productId;
        Purchase purchase;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if(!hasNext) {
                purchase = null;
                break;
            }
            Object next = iterator.next();
            purchase = (Purchase)next;

            if(purchase.c.optInt("purchaseState", 1) == 4 || !purchase.a().contains(productId)) {
                continue;
            }
            break;
        }

        pending = false;
        // pending becomes true when any purchase of productId has purchaseState 4.
        if(!list.isEmpty()) {
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                Object next2 = iterator2.next();
                if(((Purchase)next2).c.optInt("purchaseState", 1) == 4 && ((Purchase)next2).a().contains(productId)) {
                    pending = true;
                    break;
                }
            }
        }

        // The ProStatus is built from whether a completed purchase was found. Its a value then
        // drives proStatus and the saved preference, and its c value drives purchaseEnabled.
        ProStatus proStatus2 = new ProStatus(purchase != null, false, false);
        boolean isPro = proStatus2.a;

        Boolean pro = Boolean.valueOf(isPro);
        Entry entry = this.proStatus;
        entry.getClass();
        entry.i(null, pro);
        PreferencesStore store = this.preferences;
        // The constructor reads this saved value back as confirmed_pro on the next start.
        if (store != null) {
            store.a.edit().putBoolean("confirmed_pro", isPro).apply();
        }

        Boolean flag = Boolean.valueOf(!proStatus2.c);
        Entry entry2 = this.purchaseEnabled;
        entry2.getClass();
        entry2.i(null, flag);

        Entry entry3 = this.billingState;
        BillingStatus billingStatus = (BillingStatus)entry3.getValue();
        // Owned takes precedence over Pending: when isPro is set the phase is Owned even if a
        // pending purchase exists. Otherwise a pending purchase gives Pending and no purchase
        // gives Ready. This method always resets the error to None.
        BillingPhase phase = isPro ? BillingPhase.Owned : pending ? BillingPhase.Pending : BillingPhase.Ready;
        entry3.i(null, BillingStatus.copy(billingStatus, phase, null, BillingError.None, 2));
    }

    public final void connect() {
        BillingClient client = this.billingClient;
        // The call does nothing while billingClient.D() is true or connecting is set, so
        // overlapping requests start only one attempt. connecting is set before billingClient.d
        // receives the ObjectWrapper.
        if (!client.D() && !this.connecting) {
            this.connecting = true;
            Entry entry = this.billingState;
            entry.i(null, BillingStatus.copy((BillingStatus)entry.getValue(), BillingPhase.Connecting, null, null, 6));
            ObjectWrapper objectWrapper = new ObjectWrapper(7, this);
            client.d(objectWrapper);
        }
    }

    /**
     * When billingClient.D() is true the action runs right away and the filter is not used.
     * Otherwise the action and filter are queued at matching indexes, and any posted retryRunnable
     * is removed from mainHandler. retryCount is then reset to 0, and connect() starts an attempt
     * unless one is already under way.
     */
    public final void runWhenConnected(ActionCallback action, Transform filter) {
        if (this.billingClient.D()) {
            action.a();
            return;
        }
        this.pendingActions.add(action);
        this.pendingRequests.add(filter);
        this.mainHandler.removeCallbacks(this.retryRunnable);
        this.retryCount = 0;
        this.connect();
    }

    /**
     * The constructor builds this flow from billingState with UiUtils.wrapStateHolder. The same
     * pairing exists between proStatusFlow and proStatus, and between purchaseUpdatesFlow and
     * purchaseUpdates.
     */
    public final j32 billingStateFlow;
    public final Entry billingState;

    public final j32 proStatusFlow;
    public final Entry proStatus;
    public final PreferencesStore preferences;
    public final Entry purchaseUpdates;
    public final j32 purchaseUpdatesFlow;
    public final BillingClient billingClient;

    /**
     * Fixed in the constructor. handlePurchases and queryProductDetails match and query only this
     * one product.
     */
    public final String productId;
    public final Entry purchaseEnabled;

    public boolean connecting;

    public final Handler mainHandler;
    public final ReconnectTask retryRunnable;

    public final ArrayList pendingActions;
    public final ArrayList pendingRequests;
    public ProductDetails productDetails;

    public int retryCount;
    public Long lastRefreshAt;
    /** The purchase state, and the restore state, under the names the screens read them by. */
    public final Entry status;
    public final j32 statusFlow;
    public final j32 productFlow;
    /** The Pro state (true only after the billing client confirmed the purchase). */
    public final j32 settingsEntry;
    public final j32 values;
}
