/*
 * Hosts the app's single Compose screen and keeps its locale, window styling and billing refresh
 * in step with the activity lifecycle. attachBaseContext applies the saved language before
 * anything else. onCreate then applies edge-to-edge bar styles, attaches a DriveContextListener
 * for the shared UsbDriveManager and installs the composed content. onResume refreshes purchases
 * through the shared BillingManager. The Show* methods take a Composer and a flags int i, fold
 * "argument changed" bits into iH, cache their callbacks in the composer's remembered slots and
 * hand them to ComposeScreens or ConvertUi for drawing, registering an updater with the same
 * arguments at the end.
 */
package com.ralsafen.ntfsforge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Locale;

import unnamed.ComposeRuntimeUtils;
import unnamed.BasicEdgeToEdge;
import unnamed.HexFormatter;
import unnamed.ContentLayout;
import unnamed.ConvertMode;
import unnamed.DisplayCutoutWindow;
import unnamed.ComposeScreens;
import unnamed.PlatformUtils;
import unnamed.EdgeToEdgeStyle;
import unnamed.FsUtils;
import unnamed.CompositionSlots;
import unnamed.LongArrays;
import unnamed.ComposeTask;
import unnamed.RestoreControlRestart;
import unnamed.KeyedProviderA;
import unnamed.ScanActionHandler;
import unnamed.ProductInfo;
import unnamed.ColorState;
import unnamed.Composer;
import unnamed.RecomposeScope;
import unnamed.Preconditions;
import unnamed.Transform;
import unnamed.FsPolicy;
import unnamed.GoogleSignatureChecker;
import unnamed.DispatchFunction;
import unnamed.Listener;
import unnamed.StateAction;
import unnamed.PairedAction;
import unnamed.TaskRunner2;
import unnamed.SwitchTask;
import unnamed.Action2;
import unnamed.EmojiCache;
import unnamed.PermissionOrIntentSenderContract;
import unnamed.BillingEffect;
import unnamed.UsbDriveManager;
import unnamed.ConvertStatus;
import unnamed.SettingsStore;
import unnamed.BillingManager;
import unnamed.ComposeLambda;
import unnamed.NodeSupplier;
import unnamed.DriveContextListener;
import unnamed.MethodRef;
import unnamed.FinishWindowsState;
import unnamed.CancelHandle;
import unnamed.BillingPhase;
import unnamed.FsPolicies;
import unnamed.DocumentWriteTask;
import unnamed.DriveLayoutUtils;
import unnamed.EdgeToEdgeView;
import unnamed.BillingStatus;
import unnamed.ComposeContentView;
import unnamed.ForgeSupport;
import unnamed.EdgeToEdgeDefaults;
import unnamed.BarStyle;
import unnamed.EdgeToEdgeMode;
import unnamed.ActionCallback;
import unnamed.CallableRef;
import unnamed.ContentHolder;
import unnamed.HostActivity;
import unnamed.DispatchTask;
import unnamed.ConvertUi;

public final class MainActivity extends HostActivity {
    public static final int INITIAL_VALUE = 0;
    /** Constants the compiler left at call sites of this class's members; they carry no state. */
    public static final int initMarker = 0;
    public static final int launchFlag = 0;
    /**
     * Created in the field initializer, so the registration already exists before onCreate runs.
     */
    public final EmojiCache stateHolder = registerForResult(new Preconditions(1), new PermissionOrIntentSenderContract(0));

    public MainActivity() {
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The settings are read through base's application context because this activity has no
        // base context of its own until super.attachBaseContext runs below.
        SharedPreferences preferences = base.getApplicationContext()
                .getSharedPreferences("ntfsforge_settings", 0);
        String language = preferences.getString("app_language", null);
        // A null locale from fromTag takes the branch below; any other value overrides both the
        // default locale and the configuration used for this activity.
        Locale locale = GoogleSignatureChecker.fromTag(language).locale;
        if (locale == null) {
            // No language chosen in the settings: follow the system locale.
            Locale.setDefault(base.getResources().getConfiguration().getLocales().get(0));
            super.attachBaseContext(base);
            return;
        }
        // setDefault covers code that formats with the default locale, while the copied
        // Configuration with setLocale makes resources loaded through the wrapped context resolve
        // in the chosen language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /**
     * Draws the format card through ComposeScreens.drawFormatCard. Each argument gets a three-bit
     * field in iH starting at bit 1: a changed argument sets the upper value (4, 32, 256, ...) and
     * an unchanged one the lower (2, 16, 128, ...), added onto the caller's flags in i.
     */
    public final void ShowContent(final UsbDriveManager usbDriveManager, final FinishWindowsState importState, final ConvertMode initialMode, ActionCallback action, ActionCallback action2, Composer composer, int i) {
        composer.startRestartGroup(305861215);
        int iH = i | (composer.changed(usbDriveManager) ? 4 : 2) | (composer.changedInstance(importState) ? 32 : 16) | (composer.changedInt(initialMode.ordinal()) ? 256 : 128) | (composer.changed(action) ? 2048 : 1024) | (composer.changed(action2) ? 16384 : 8192) | (composer.changed(this) ? 131072 : 65536);
        // With i zero and nothing changed, iH is 2|16|128|1024|8192|65536 = 74898, so (74899 & iH)
        // != 74898 is false and the body may be skipped; a set bit 0 or any changed argument makes
        // it true.
        if (composer.shouldExecute(iH & 1, (74899 & iH) != 74898)) {
            // (iH & 14) == 4, (iH & 7168) == 2048 and (iH & 112) == 32 test the changed bits of
            // usbDriveManager, action and importState, so onSelect is rebuilt only when one of
            // those changes or the slot still holds CompositionSlots.EMPTY; initialMode takes no
            // part.
            boolean selectChanged = ((iH & 14) == 4 || composer.changed(usbDriveManager)) | ((iH & 7168) == 2048) | ((iH & 112) == 32);
            Object objK = composer.rememberedValue();
            Object empty = CompositionSlots.EMPTY;
            if (selectChanged || objK == empty) {
                objK = new ComposeTask(action, usbDriveManager, importState, 14);
                composer.updateRememberedValue(objK);
            }
            Action2 onSelect = (Action2) objK;
            // 7168 and 57344 select the bit fields of action and action2, the two values the
            // paired callback is built from.
            boolean actionsChanged = ((iH & 7168) == 2048) | ((57344 & iH) == 16384);
            Object objK2 = composer.rememberedValue();
            if (actionsChanged || objK2 == empty) {
                objK2 = new PairedAction(action, action2, 2);
                composer.updateRememberedValue(objK2);
            }
            ActionCallback pairedAction = (ActionCallback) objK2;
            // The third cached callback depends only on this activity.
            boolean thisChanged = composer.changed(this);
            Object objK3 = composer.rememberedValue();
            if (thisChanged || objK3 == empty) {
                objK3 = new NodeSupplier(27, this);
                composer.updateRememberedValue(objK3);
            }
            // (iH >> 3) & 126 moves the fields of importState and initialMode from bits 4 to 9
            // down to bits 1 to 6, the slots of drawFormatCard's first two parameters; iH & 7168
            // passes action's field unchanged because action is the fourth parameter in both
            // methods.
            ComposeScreens.formatDialog(importState, initialMode, onSelect, action, pairedAction, (ActionCallback) objK3, composer, (iH >> 3) & 126 | (iH & 7168));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composer.endRestartGroup();
        if (recomposeScopeR != null) {
            // The updater is given the original i rather than iH, together with every argument of
            // this call.
            recomposeScopeR.updater = new ScanActionHandler(this, usbDriveManager, importState, initialMode, action, action2, i);
        }
    }

    /**
     * Shows the conversion dialog with a cancel action bound to the manager's current CancelHandle
     * and a dismiss action built from converting, the manager and this activity. The skip test
     * uses mask 147 (bits 0, 1, 4, 7) against 146, the all-unchanged pattern for three arguments.
     */
    public final void ShowCancelControl(final UsbDriveManager usbDriveManager, final ConvertStatus converting, Composer composer, int i) {
        composer.startRestartGroup(1525683006);
        int iH = i | (composer.changed(usbDriveManager) ? 4 : 2) | (composer.changedInstance(converting) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(iH & 1, (iH & 147) != 146)) {
            CancelHandle actionCancel = usbDriveManager.cancelHandle;
            // The reference is keyed on the handle itself rather than on usbDriveManager, so it is
            // rebuilt whenever the manager's cancelHandle field points to a different handle.
            boolean cancelChanged = composer.changed(actionCancel);
            Object objK = composer.rememberedValue();
            Object empty = CompositionSlots.EMPTY;
            if (cancelChanged || objK == empty) {
                MethodRef reference = new MethodRef(0, actionCancel, CancelHandle.class, "cancel", "cancel()V", 0, 0, 5);
                composer.updateRememberedValue(reference);
                objK = reference;
            }
            ActionCallback onCancel = (ActionCallback) (CallableRef) objK;
            boolean dismissChanged = (iH & 112) == 32 | ((iH & 14) == 4 || composer.changed(usbDriveManager)) | composer.changed(this);
            Object objK2 = composer.rememberedValue();
            if (dismissChanged || objK2 == empty) {
                objK2 = new TaskRunner2(converting, usbDriveManager, this, 11);
                composer.updateRememberedValue(objK2);
            }
            // (iH >> 3) & 14 forwards only converting's field, as the first parameter of
            // showConvertDialog.
            ConvertUi.showConvertDialog(converting, onCancel, (ActionCallback) objK2, composer, (iH >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composer.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.updater = new ComposeTask(this, usbDriveManager, converting, i, 13);
        }
    }

    /**
     * Shows the unlock panel from the status and product flows of the BillingManager that
     * GoogleSignatureChecker.billing returns for this activity. Skip mask 1171 (bits 0, 1, 4, 7,
     * 10) is compared with 1170, the all-unchanged pattern for four arguments.
     */
    public final void ShowRestoreControl(UsbDriveManager usbDriveManager, boolean z, ActionCallback onRestore, Composer composer, int i) {
        composer.startRestartGroup(-1178783671);
        int iH = i | (composer.changed(usbDriveManager) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changed(onRestore) ? 256 : 128) | (composer.changed(this) ? 2048 : 1024);
        if (composer.shouldExecute(iH & 1, (iH & 1171) != 1170)) {
            ComposeRuntimeUtils.rememberStateFromFlow(usbDriveManager.driveState, composer);
            composer.startReplaceGroup(-1491472743);
            composer.endReplaceGroup(false);
            BillingManager billingManagerN = GoogleSignatureChecker.billing.get(this);
            // Both flows become state holders whose getValue below gives the current BillingStatus
            // and ProductInfo for this pass.
            ColorState colorStateRememberStateFromFlow2 = ComposeRuntimeUtils.rememberStateFromFlow(billingManagerN.statusFlow, composer);
            ColorState colorStateRememberStateFromFlow3 = ComposeRuntimeUtils.rememberStateFromFlow(billingManagerN.productFlow, composer);
            boolean billingChanged = composer.changed(billingManagerN);
            Object objK = composer.rememberedValue();
            Object empty = CompositionSlots.EMPTY;
            // One BillingEffect is kept per BillingManager and handed with that manager to
            // rememberCallbackHolder.
            if (billingChanged || objK == empty) {
                objK = new BillingEffect(billingManagerN, 1);
                composer.updateRememberedValue(objK);
            }
            ForgeSupport.rememberCallbackHolder(billingManagerN, (Transform) objK, composer);
            FsPolicy fsDownPolicy = FsPolicies.fsDownPolicy;
            BillingStatus billingStatus = (BillingStatus) colorStateRememberStateFromFlow2.getValue();
            ProductInfo productInfo = (ProductInfo) colorStateRememberStateFromFlow3.getValue();
            boolean restoreChanged = composer.changed(billingManagerN);
            Object objK2 = composer.rememberedValue();
            // restorePurchases is bound as a method reference and the purchase action as a
            // SwitchTask; both are rebuilt when the manager changes, the SwitchTask also when this
            // activity does.
            if (restoreChanged || objK2 == empty) {
                MethodRef reference = new MethodRef(0, billingManagerN, BillingManager.class, "restorePurchases", "restorePurchases()V", 0, 0, 6);
                composer.updateRememberedValue(reference);
                objK2 = reference;
            }
            CallableRef restoreReference = (CallableRef) objK2;
            boolean zH = composer.changed(billingManagerN) | composer.changed(this);
            Object objK3 = composer.rememberedValue();
            if (zH || objK3 == empty) {
                objK3 = new SwitchTask(27, billingManagerN, this);
                composer.updateRememberedValue(objK3);
            }
            // (iH >> 3) & 14 forwards z's field as drawUnlockPanel's first parameter, and (iH <<
            // 9) & 458752 moves onRestore's field from bits 7 to 9 up to bits 16 to 18, the slot
            // of the sixth parameter.
            ComposeScreens.unlockDialog(z, billingStatus, productInfo, (ActionCallback) objK3, (ActionCallback) restoreReference, onRestore, fsDownPolicy, composer, (iH >> 3) & 14 | (iH << 9) & 458752);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composer.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.updater = new RestoreControlRestart(this, usbDriveManager, z, onRestore, i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsStore.apply(this);
        // The status bar style uses 0 for both scrims, while the navigation bar style uses the
        // default light and dark scrims.
        BarStyle statusBarStyle = new BarStyle(0, 0, new HexFormatter(2));
        int lightScrim = EdgeToEdgeDefaults.defaultLightScrim;
        int darkScrim = EdgeToEdgeDefaults.defaultDarkScrim;
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, new HexFormatter(2));
        View decorView = getWindow().getDecorView();
        // The edge-to-edge implementation is picked once for the running API level.
        BasicEdgeToEdge edgeToEdge = EdgeToEdgeDefaults.impl;
        // API 35 and above gets EdgeToEdgeStyle, 30 to 34 DisplayCutoutWindow and anything older
        // BasicEdgeToEdge; for example API 33 picks DisplayCutoutWindow.
        if (edgeToEdge == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                edgeToEdge = new EdgeToEdgeStyle();
            } else if (sdk >= 30) {
                edgeToEdge = new DisplayCutoutWindow();
            } else {
                edgeToEdge = new BasicEdgeToEdge();
            }
            EdgeToEdgeDefaults.impl = edgeToEdge;
        }
        EdgeToEdgeMode mode = edgeToEdge;
        // applyStyles bundles the chosen mode, both bar styles, this activity and the decor view;
        // it is handed to the marker view and also run once directly below.
        DocumentWriteTask applyStyles = new DocumentWriteTask(mode, statusBarStyle, navigationBarStyle, this, decorView, 1);
        ViewGroup group = (ViewGroup) decorView;
        // Add a hidden marker view unless a child tagged with a mode is already present.
        int index = 0;
        // The scan stops at the first child whose tag is an EdgeToEdgeMode, so at most one marker
        // view is added to this decor view; a decor view with no children gets it on the first
        // pass.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new EdgeToEdgeView(applyStyles, context);
                view.setTag(mode);
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeMode) {
                break;
            }
            index++;
        }
        // Styles are applied right away, before the window-level setup done by mode.applyTo.
        applyStyles.run();
        Window window = getWindow();
        mode.applyTo(window);
        // The listener for the shared UsbDriveManager is added to contextHelper before any content
        // is set.
        UsbDriveManager usbDriveManagerE = UsbDriveManager.registry.get(this);
        DriveContextListener contextListener = new DriveContextListener(usbDriveManagerE);
        contextHelper.addListener(contextListener);
        // The composed root is a ComposeLambda over the drive manager and this activity, wrapped
        // in a KeyedProviderA with a fixed key.
        ComposeLambda composeLambda = new ComposeLambda(22, usbDriveManagerE, this);
        KeyedProviderA keyedProviderA = new KeyedProviderA(488151600, true, composeLambda);
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultParams;
        // If the content frame already holds a ComposeContentView as its first child, only its
        // content is replaced and the method returns without touching the view-tree owner tags.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeContentView composeContentView = childAt instanceof ComposeContentView ? (ComposeContentView) childAt : null;
        if (composeContentView != null) {
            composeContentView.setParentCompositionContext(null);
            composeContentView.setContent(keyedProviderA);
            return;
        }
        ComposeContentView composeContentView2 = new ComposeContentView(this);
        composeContentView2.setParentCompositionContext(null);
        composeContentView2.setContent(keyedProviderA);
        View rootView = getWindow().getDecorView();
        // Each owner tag is set on the decor view only when none is found, so owners already
        // present are not overwritten.
        if (DriveLayoutUtils.findViewTreeLifecycleOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (LongArrays.findViewModelStoreOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (PlatformUtils.findSavedStateOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeContentView2, ContentLayout.defaultParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity, before the StateAction is queued on the manager's executor.
        setIntent(intent);
        UsbDriveManager usbDriveManagerE = UsbDriveManager.registry.get(this);
        usbDriveManagerE.runOnExecutor(new StateAction(usbDriveManagerE, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingManager billingManagerN = GoogleSignatureChecker.billing.get(this);
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        Long l = billingManagerN.lastRefreshAt;
        // Refresh the purchase state at most every 5 seconds.
        if (l == null || jElapsedRealtime - l.longValue() >= 5000) {
            // The timestamp is stored before the phase check, so a resume during Purchasing also
            // restarts the 5-second window: a first resume with null refreshes, one 3000 ms later
            // is skipped, one 5000 ms later refreshes again.
            billingManagerN.lastRefreshAt = Long.valueOf(jElapsedRealtime);
            // No refresh is started while a purchase is in progress.
            if (((BillingStatus) billingManagerN.status.getValue()).phase != BillingPhase.Purchasing) {
                billingManagerN.executeWhenReady(new Listener(billingManagerN, 0), new DispatchFunction(15));
            }
        }
    }

    /**
     * Opens the drive's root (a root id of the documents provider) in the system's Files app, or
     * shows a toast when no app can browse it.
     */
    public final void openInFiles(String rootId) {
        new DispatchTask(1, this, MainActivity.class, "openInFiles", "openInFiles(Ljava/lang/String;)V", 0, 0, 7).handle(rootId);
    }

    /**
     * Asks for the notification permission (Android 13 and later) so the "writing to USB drive"
     * notice of the write session can be shown; the answer goes to stateHolder's callback.
     */
    public final void askForWriteNotice() {
        if (Build.VERSION.SDK_INT >= 33
                && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            stateHolder.launchContract("android.permission.POST_NOTIFICATIONS", null);
        }
    }

    /** The purchase sheet: ShowRestoreControl under the name the main screen uses. */
    public final void showPurchaseSheet(UsbDriveManager usbDriveManager, boolean z, ActionCallback onRestore, Composer composer, int i) {
        ShowRestoreControl(usbDriveManager, z, onRestore, composer, i);
    }

    /** The convert sheet: ShowContent under the name the main screen uses. */
    public final void showConvertSheet(UsbDriveManager usbDriveManager, FinishWindowsState importState, ConvertMode initialMode, ActionCallback action, ActionCallback action2, Composer composer, int i) {
        ShowContent(usbDriveManager, importState, initialMode, action, action2, composer, i);
    }

    /** The conversion dialog: ShowCancelControl under the name the main screen uses. */
    public final void showDialogRequest(UsbDriveManager usbDriveManager, ConvertStatus converting, Composer composer, int i) {
        ShowCancelControl(usbDriveManager, converting, composer, i);
    }
}
