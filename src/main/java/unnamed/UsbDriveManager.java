/*
 * Coordinates USB drive tracking: the constructor creates mutable flows for drive lists and for
 * busy, simulation and error flags, exposes each through a wrapped state holder, and builds a
 * VolumeCache wired to this manager's open, title and changed methods. startMonitoring runs after
 * construction: it points the shared mount registry at the known drive ids, registers a USB
 * broadcast receiver, queues an initial task on the single-thread executor and starts a coroutine
 * in scope. listDrives reads the system USB device list on demand.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.DocumentsContract;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.ralsafen.ntfsforge.R;
import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UsbDriveManager {
   /**
    * Static, so one cache is shared by every manager instance.
    */
   public static final g82 sharedCache = new g82(8);
   public final mg2 attachedDrives;
   public final j32 attachedState;
   public final j32 busyState;
   public final Context context;
   public final ExecutorService executor;
   public final DriveController driveController;
   public final VolumeCache driveSource;
   public final mg2 drivesFlow;
   public final j32 drivesState;
   /**
    * volatile so a write made on one thread is visible to readers on others.
    */
   public static volatile UsbDriveManager instance;
   public final BillingManager preferences;
   public final j32 errorState;
   public final VariantHolder receiverHolder;
   public final zx scope;
   public final mg2 simulationEnabled;
   public final j32 simulationState;
   public final EmojiCache usbHelper;
   /**
    * Action of the USB permission broadcast: the receiver registered in startMonitoring listens
    * for it and requestPermission sends it.
    */
   public static final String ACTION_USB_PERMISSION = "com.ralsafen.bootforge.USB_PERMISSION";
   /** Lazily creates the one manager of the process; see Registry. */
   public static final Registry registry = new Registry();
   /**
    * Hidden debug panel switches. None of them makes the app Pro: the Pro state comes only from
    * the billing client's answer in BillingManager.
    */
   public final mg2 debugUnlockFlow = Objects2.mutableStateFlow(Boolean.FALSE);
   public final j32 debugUnlock = UiUtils.wrapStateHolder(this.debugUnlockFlow);
   public final mg2 simulatedStoreFlow = Objects2.mutableStateFlow(Boolean.FALSE);
   public final j32 simulatedStore = UiUtils.wrapStateHolder(this.simulatedStoreFlow);
   /** The drive-state list under the names the screens read it by. */
   public final j32 driveState;
   public final j32 volumeEvents;
   /** The accepted write terms (WriteTermsEntry list) the settings panel lists. */
   public final j32 writings;
   /** The simulated-drive switch, as a state. */
   public final j32 simulatedDrive;
   public final j32 busy;
   /**
    * Whether the app is Pro, as the screens read it: the billing manager's Pro state, which only a
    * purchase the billing client reported (or its cached confirmed_pro) sets.
    */
   public final ReadOnlyState expertMode;
   /**
    * What the cancel button of the conversion dialog calls; the drive controller cancels the
    * running conversion.
    */
   public volatile CancelHandle cancelHandle;

   public UsbDriveManager(Context context) {
      this.context = context;
      this.usbHelper = new EmojiCache(context, 1);
      // Starts with ac0.f, the same value listDrives uses when no simulated entry is added.
      this.drivesFlow = Objects2.mutableStateFlow(ac0.f);
      this.scope = VolumeUtils.wrapWithJobScope(UiUtils.combineContexts(new yh2(null), p40.a));
      // Tasks from runOnExecutor run one at a time in submission order.
      this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
      this.preferences = GoogleSignatureChecker.variantSeventeenMarker.getImageLoader(context);
      PreferencesStore store = new PreferencesStore(context, 1);
      // Built before attachedDrives and driveSource because both use it, and it shares store with
      // driveSource.
      this.receiverHolder = new VariantHolder(16, store, new StateAction(this, 1));
      this.attachedDrives = Objects2.mutableStateFlow(this.receiverHolder.listWriteTerms());
      // Busy, simulation and error all start false; the busy and error flows stay local and are
      // reachable only through their state holders.
      Boolean initial = Boolean.FALSE;
      mg2 busy = Objects2.mutableStateFlow(initial);
      this.simulationEnabled = Objects2.mutableStateFlow(initial);
      mg2 error = Objects2.mutableStateFlow(initial);
      this.driveSource = new VolumeCache(DriveDocumentsProvider.mountRegistry,
            new DispatchTask(1, this, UsbDriveManager.class, "open",
                  "open(Lcom/ralsafen/haven/enginedisk/drive/AttachedDrive;)Lcom/ralsafen/haven/enginedisk/drive/DriveOpen;",
                  0, 0, 22), new DriveCallback(5, this),
            new FunctionRef3(3, this, UsbDriveManager.class, "title", "title(Ljava/lang/String;IZ)Ljava/lang/String;", 0, 0, 5),
            new v4(0, this, UsbDriveManager.class, "changed", "changed()V", 0, 0, 10), KnownDrives.instance,
            new StateAction(this, 2), this.receiverHolder, store);
      this.driveController = new DriveController(this.driveSource);
      // Wrapping comes last so every flow exists before its holder is made.
      this.drivesState = UiUtils.wrapStateHolder(this.drivesFlow);
      this.attachedState = UiUtils.wrapStateHolder(this.attachedDrives);
      this.busyState = UiUtils.wrapStateHolder(busy);
      this.simulationState = UiUtils.wrapStateHolder(this.simulationEnabled);
      this.errorState = UiUtils.wrapStateHolder(error);
      this.driveState = this.drivesState;
      this.volumeEvents = this.drivesState;
      this.writings = this.attachedState;
      this.simulatedDrive = this.simulationState;
      this.busy = this.busyState;
      this.cancelHandle = this.driveController;
      this.expertMode = this.preferences.settingsEntry;
   }

   /**
    * Holder of the process-wide manager: get creates it from the application context on the first
    * call, stores it in instance and starts its monitoring; later calls return the same manager.
    */
   public static final class Registry {
      public UsbDriveManager get(Context context) {
         UsbDriveManager manager = instance;
         if (manager != null) {
            return manager;
         }
         synchronized (this) {
            manager = instance;
            if (manager == null) {
               manager = new UsbDriveManager(context.getApplicationContext());
               instance = manager;
               startMonitoring(manager);
            }
         }
         return manager;
      }
   }

   public static final void startMonitoring(UsbDriveManager manager) {
      VolumeManager mountRegistry = DriveDocumentsProvider.mountRegistry;
      Set ids = KnownDrives.instance.ids;
      mountRegistry.getClass();
      // The registry is static and shared, so each call replaces its id set and timer for every
      // user of it.
      mountRegistry.idSet = ids;
      mountRegistry.timer = new StateAction(manager, 3);
      EmojiCache usbHelper = manager.usbHelper;
      VolumeCache driveSource = manager.driveSource;
      DispatchTask post = new DispatchTask(1, manager, UsbDriveManager.class, "post", "post(Lkotlin/jvm/functions/Function0;)V", 0, 0, 23);
      usbHelper.getClass();
      driveSource.getClass();
      VariantHolder holder = (VariantHolder)usbHelper.tertiary;
      UsbEventHandler handler = new UsbEventHandler(post, driveSource, usbHelper, 21);
      holder.getClass();
      // Register the USB receiver only once
      if ((UsbReceiver)holder.second == null) {
         UsbReceiver receiver = new UsbReceiver(holder, handler);
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
         filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
         // Besides attach and detach, an app-specific USB permission action is received.
         filter.addAction("com.ralsafen.bootforge.USB_PERMISSION");
         ComposeScreens.registerReceiverCompat((Context)holder.first, receiver, filter, null, 4);
         // Storing the receiver in holder.second makes later calls skip registration.
         holder.second = receiver;
      }

      // The initial task is queued only after the receiver is registered.
      manager.runOnExecutor(new StateAction(manager, 4));
      ForgeUtils.startCoroutine(manager.scope, null, new ScopedTask(manager, null, 16), 3);
   }

   public final void runOnExecutor(zq0 action) {
      TaskRunnable2 task = new TaskRunnable2(action, 4);
      this.executor.execute(task);
   }

   public final ArrayList listDrives() {
      EmojiCache usbHelper = this.usbHelper;
      Collection<UsbDevice> devices = ((UsbManager)usbHelper.primary).getDeviceList().values();
      devices.getClass();
      Iterable<UsbDevice> deviceList = (Iterable)devices;
      ArrayList drives = new ArrayList<>(ComposeScreens.sizeOrDefault(deviceList, 10));

      for (UsbDevice device : deviceList) {
         // Each device is converted by the usb helper; an empty device list gives no entries from
         // this loop.
         drives.add(usbHelper.toDeviceInfo(device));
      }

      DriveInfo simulated = new DriveInfo("simulated", "USB Drive", true, true, null);
      // The simulated entry is passed to ListUtils.plus as a one-element list only while
      // simulationEnabled is true, otherwise ac0.f is passed.
      if (!(Boolean)this.simulationEnabled.getValue()) {
         simulated = null;
      }

      return ListUtils.plus(drives, simulated != null ? ComposeScreens.singletonListOf(simulated) : ac0.f);
   }

   /**
    * The drives as the drive cache should see them now: the system's USB devices plus the
    * simulated drive while that switch is on.
    */
   public final ArrayList currentVolumes() {
      return this.listDrives();
   }

   /**
    * Opens a drive as a block device (the drive cache's loader): an OpenSuccess holding the
    * device, or a failure naming the error.
    */
   public final Object open(DriveInfo drive) {
      return this.driveSource.loader.handle(drive);
   }

   /**
    * The title a volume gets as a root in the Files app: its label, or the generic drive name
    * when it has none; with several volumes on one drive, the volume's number is appended.
    */
   public final String title(String label, int index, boolean several) {
      String base;
      if (label != null && label.trim().length() > 0) {
         base = label.trim();
      } else {
         base = this.context.getString(R.string.root_title_unnamed);
      }
      return several ? base + " (" + (index + 1) + ")" : base;
   }

   /**
    * Called by the drive cache after its states changed: publishes the current states and the
    * drives whose write terms are accepted to the screens and tells the Files app that the roots
    * changed.
    */
   public final void changed() {
      this.drivesFlow.setValue(new ArrayList(this.driveSource.states.values()));
      this.attachedDrives.setValue(this.receiverHolder.listWriteTerms());
      try {
         this.context.getContentResolver().notifyChange(DocumentsContract.buildRootsUri(DriveDocumentsProvider.AUTHORITY), null);
      } catch (RuntimeException ignored) {
         // No provider to notify (e.g. while the process is shutting down).
      }
   }

   /** runOnExecutor under the name the unlock dialog uses. */
   public final void submit(zq0 action) {
      this.runOnExecutor(action);
   }

   /** Runs action on the manager's executor, after the work queued before it. */
   public final void post(zq0 action) {
      this.runOnExecutor(action);
   }

   /**
    * The "Allow" action of a drive waiting for permission: refreshes with every retry flag, so a
    * drive still without permission is asked for it again.
    */
   public final void askAgain() {
      this.runOnExecutor(new StateAction(this, 5));
   }

   /** Drops the drive's opened volumes and opens it again. */
   public final void remount(String key) {
      key.getClass();
      this.runOnExecutor(new DriveTask(this, key, 0));
   }

   /**
    * Withdraws the accepted write terms of one drive and publishes the shorter list.
    */
   public final void forgetWriting(String id) {
      id.getClass();
      this.runOnExecutor(new DriveTask(this, id, 1));
   }

   /** Debug panel switch; it changes only what the panel shows, never the Pro state. */
   public final void setDebugUnlock(boolean enabled) {
      this.debugUnlockFlow.setValue(Boolean.valueOf(enabled));
   }

   /** Adds or removes the simulated drive and refreshes the drive list. */
   public final void setSimulatedDrive(boolean enabled) {
      this.simulationEnabled.setValue(Boolean.valueOf(enabled));
      this.runOnExecutor(new StateAction(this, 4));
   }

   /** Debug panel switch for the simulated store; it never makes the app Pro. */
   public final void setSimulatedStore(boolean enabled) {
      this.simulatedStoreFlow.setValue(Boolean.valueOf(enabled));
   }

   /**
    * Asks the system for permission to use the drive's USB device. The answer arrives as a
    * broadcast with ACTION_USB_PERMISSION, which the receiver registered in startMonitoring hands
    * to its event handler. A drive that is no longer attached (or the simulated drive) is skipped.
    */
   public final void requestPermission(DriveInfo drive) {
      UsbManager usbManager = (UsbManager) this.usbHelper.primary;
      for (UsbDevice device : usbManager.getDeviceList().values()) {
         if (!Strings.formatDeviceId("usb", device.getDeviceId()).equals(drive.key)) {
            continue;
         }
         if (usbManager.hasPermission(device)) {
            // Granted meanwhile: a plain refresh opens it.
            this.runOnExecutor(new StateAction(this, 4));
            return;
         }
         Intent intent = new Intent(ACTION_USB_PERMISSION);
         intent.setPackage(this.context.getPackageName());
         // The system adds the device and the grant to the intent, so it must stay mutable.
         int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
         PendingIntent pending = PendingIntent.getBroadcast(this.context, device.getDeviceId(), intent, flags);
         usbManager.requestPermission(device, pending);
         return;
      }
   }
}
