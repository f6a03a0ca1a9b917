/*
 * Coordinates USB drive tracking: the constructor creates mutable flows for drive lists and for
 * busy, simulation and error flags, exposes each through a wrapped state holder, and builds a
 * VolumeCache wired to this manager's open, title and changed methods. startMonitoring runs after
 * construction: it points the shared mount registry at the known drive ids, registers a USB
 * broadcast receiver, queues an initial task on the single-thread executor and starts a coroutine
 * in scope. listDrives reads the system USB device list on demand.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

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
            new FunctionRef1(1, this, UsbDriveManager.class, "open",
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
      FunctionRef1 post = new FunctionRef1(1, manager, UsbDriveManager.class, "post", "post(Lkotlin/jvm/functions/Function0;)V", 0, 0, 23);
      usbHelper.getClass();
      driveSource.getClass();
      VariantHolder holder = (VariantHolder)usbHelper.holder;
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
      Collection<UsbDevice> devices = ((UsbManager)usbHelper.service).getDeviceList().values();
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
}
