/*
 * Tracks the state of each attached drive, keyed by drive key, and turns opened block devices into
 * mounted volumes. syncVolumes reconciles the map with the current drive list. It removes vanished
 * drives and sends new or retried ones through setPendingState and addEntry. addEntry opens a
 * device through the loader and hands a successful open to mountVolume. mountVolume filters and
 * may rescan the partitions, may rebuild folder indexes, then registers volumes with the
 * VolumeManager and stores a MountedState or an error state. States, parked drives, cached device
 * handles and opened partitions live in shared maps that every method updates, and most state
 * changes end with lock.notifyChanged().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class VolumeCache {
   /**
    * Feature tag that filterVolumes attaches to unverified partitions of a writable type; it is
    * assigned in the static initializer.
    */
   public static final NtfsVolumeFeature ntfsVersion;
   public final VolumeManager store;
   public final DispatchTask loader;
   public final DriveNotifier notifier;
   public final DiskIo slotStore;
   public final ChangeSignal lock;
   public final FsPolicy policy;
   public final ActionCallback flagSource;
   public final Transform resolver;
   /** The resolver under the drive-manager action's name. */
   public final Transform probe;
   public final VariantHolder options;
   public final PreferencesStore prefs;
   /**
    * Current state per drive key. Each value is one of the VolumeState kinds handled in
    * syncVolumes. The LinkedHashMap keeps drives in the order they were first added.
    */
   public final LinkedHashMap states;
   /**
    * Drives that are parked rather than opened, from drive key to DriveInfo. syncVolumes trims
    * this map to the present drives and retries its entries only when detection retry is allowed
    * in interactive mode.
    */
   public final LinkedHashMap pendingStates;
   /**
    * Open block device per drive key, kept after a mount so it can be reused. Code that removes an
    * entry either closes the device or takes it over, as withVolume does.
    */
   public final HashMap handles;
   /**
    * Per drive key, a map from partition index to OpenPartition. filterVolumes merges these
    * partitions into scans, and closePending closes their sources.
    */
   public final HashMap pendingVolumes;
   /** Keys of the drives whose last "Finish for Windows" did not replay their log (FinishTask); their card says so (MountedState.pending). */
   public final HashSet finishFailed = new HashSet();
   /**
    * Keys whose folder indexes mountVolume rebuilds on the writable path. A key in this set also
    * makes allTermsAccepted return true without checking preferences.
    */
   public final HashSet dirtyKeys;
   /**
    * Per-key set passed to VolumeProbe.scan during the writable rescan. It is dropped when a drive
    * is removed or retried.
    */
   public final HashMap extraSets;

   public VolumeCache(VolumeManager store, DispatchTask loader, DriveNotifier notifier, DiskIo slotStore, ChangeSignal lock, FsPolicy policy, StateAction flagSource, VariantHolder options, PreferencesStore prefs) {
      this.store = store;
      this.loader = loader;
      this.notifier = notifier;
      this.slotStore = slotStore;
      this.lock = lock;
      this.policy = policy;
      this.flagSource = flagSource;
      // addEntry runs this on a freshly opened device to get the first VolumeScan, before
      // mountVolume filters it.
      this.resolver = (Transform)(new DriveScanner(policy, flagSource));
      this.probe = this.resolver;
      this.options = options;
      this.prefs = prefs;
      this.states = new LinkedHashMap();
      this.pendingStates = new LinkedHashMap();
      this.handles = new HashMap();
      this.pendingVolumes = new HashMap();
      this.dirtyKeys = new HashSet();
      this.extraSets = new HashMap();
   }

   /**
    * Lends the drive's device to action for the given mode and returns the action's result. It
    * returns null when the drive has no state, is not mounted or pending with a known capacity, is
    * refused by the policy, or has no device that can be obtained.
    */
   public final Object withVolume(String key, ConvertMode mode, ActionRunner action) {
      LinkedHashMap states = this.states;
      VolumeState state = (VolumeState)states.get(key);
      // A PendingState with capacity 0 comes from the failed-open path in addEntry, where no
      // device was read, so it can never be converted.
      if (state != null && ((state instanceof MountedState || state instanceof PendingState && ((PendingState)state).capacity > 0L) && this.policy.allows(mode, this.options.isExtendedMode()))) {
         // The cached handle is removed rather than read, so this method owns the device. The
         // finally block closes it, and no handle stays cached afterwards.
         BlockDevice cached = (BlockDevice)this.handles.remove(key);
         BlockDevice device;
         if (cached != null) {
            device = cached;
         } else {
            // Only a PendingState is reopened through the loader. A MountedState without a cached
            // handle leads to the null return.
            if (state instanceof PendingState) {
               Object result = this.loader.invoke(((PendingState)state).drive);
               OpenSuccess success;
               if (result instanceof OpenSuccess) {
                  success = (OpenSuccess)result;
               } else {
                  success = null;
               }

               if (success != null) {
                  device = success.block;
               } else {
                  device = null;
               }
            } else {
               device = null;
            }

            if (device == null) {
               return null;
            }
         }

         // Dirty flags are cleared and opened partition sources are closed before the action runs,
         // so no other reader holds the drive while it is converted.
         this.store.clearDirtyFlags(key);
         this.closePending(key);
         // Converting is published and signalled before the action starts, so observers see the
         // drive as busy for the whole call.
         states.put(key, new Converting(state.drive(), mode));
         ChangeSignal signal = this.lock;
         signal.notifyChanged();

         try {
            return action.invoke(device);
         } finally {
            device.close();
            states.put(key, new ReleasedDriveState(state.drive(), null));
            signal.notifyChanged();
         }
      } else {
         return null;
      }
   }

   /**
    * Drops the drive's opened-partition map and closes every partition source in it. It does
    * nothing when the key has no entry. Callers run it before forgetting or converting a drive so
    * that no source stays open.
    */
   public final void closePending(String key) {
      Map partitions = (Map)this.pendingVolumes.remove(key);
      if (partitions != null) {
         Collection values = partitions.values();
         if (values != null) {
            for (OpenPartition partition : (Collection<OpenPartition>)values) {
               partition.source.close();
            }
         }
      }

   }

   /**
    * Opens the drive through the loader and ends in one of three outcomes: mounted, parked in
    * pendingStates, or PendingState with the failure message. With notify set, a LoadingState is
    * published first. syncVolumes passes false and sends its own single signal.
    */
   public final void addEntry(DriveInfo drive, boolean notify) {
      ChangeSignal signal = this.lock;
      LinkedHashMap states = this.states;
      if (notify) {
         states.put(drive.key, new OpeningVolume(drive));
         signal.notifyChanged();
      }

      OpenResult result = (OpenResult)this.loader.invoke(drive);
      PreferencesStore prefs = this.prefs;
      if (result instanceof OpenSuccess) {
         UsbBlockDevice device = ((OpenSuccess)result).block;
         // After this block the slot is non-null only if the preferences had marked it empty.
         String slot = drive.slotId;
         if (slot != null) {
            if (prefs != null) {
               if (!prefs.prefs.getBoolean("empty-slot:" + slot, false)) {
                  slot = null;
               }
            } else {
               slot = null;
            }

            // the slot is occupied again, so its empty marker is cleared
            if (slot != null && prefs != null) {
               prefs.putBoolean("empty-slot:" + slot, false);
            }
         }

         // The resolver gives the raw scan. mountVolume then filters it, may rescan it, and stores
         // the final state for this drive.
         VolumeScan scan = (VolumeScan)this.resolver.invoke(device);
         this.mountVolume(drive, (BlockDevice)device, scan);
      } else if (result instanceof OpenFailure) {
         OpenFailure failure = (OpenFailure)result;
         // A deferrable failure parks the drive only when some other key is known. For example,
         // with keys {A, B} and a failure on A, the loop meets B, so A moves to pendingStates and
         // its slot is marked empty. If A is the only known key, the loop ends and the code falls
         // through to PendingState.
         if (failure.deferrable) {
            Set keys = states.keySet();
            LinkedHashMap pendingStates = this.pendingStates;
            Set pendingKeys = pendingStates.keySet();
            // The union covers both active and parked drives, and the loop returns at the first
            // key that differs from this drive's key.
            LinkedHashSet allKeys = StorageUtilsKt.unionSets(keys, (Iterable)pendingKeys);
            if (!allKeys.isEmpty()) {
               for (String other : (LinkedHashSet<String>)allKeys) {
                  if (!Objects2.areEqual(other, drive.key)) {
                     // another drive is known, so this one waits in the pending list
                     states.remove(drive.key);
                     pendingStates.put(drive.key, drive);
                     String slot = drive.slotId;
                     if (slot != null && prefs != null) {
                        prefs.putBoolean("empty-slot:" + slot, true);
                     }

                     signal.notifyChanged();
                     return;
                  }
               }
            }
         }

         // Reached for a failure that cannot be deferred, or for a deferrable one with no other
         // drive known. The state gets zero capacity, sector size 512 and empty lists. The zero
         // capacity is what keeps withVolume from converting it.
         EmptyItems none = EmptyItems.INSTANCE;
         states.put(drive.key, new PendingState(drive, failure.message, none, none, none, 0L, 512, false));
      } else {
         // An OpenResult is expected to be only a success or a failure.
         Diagnostics.unreachable();
      }

   }

   /**
    * Reconciles the cache with the current drive list. It keeps only the present drives, removes
    * vanished ones, retries parked drives when allowed, and starts or repeats the permission flow
    * for new, detected or requested drives. interactive gates both retry flags. At most one change
    * signal is sent per pass.
    */
   public final void refresh(ArrayList drives, boolean interactive, boolean retryDetected, boolean retryRequested) {
      this.syncVolumes(drives, interactive, retryDetected, retryRequested);
   }

   public final void syncVolumes(ArrayList drives, boolean interactive, boolean retryDetected, boolean retryRequested) {
      ArrayList present = new ArrayList();
      int size = drives.size();
      int index = 0;

      while (index < size) {
         Object drive = drives.get(index);
         index++;
         if (((DriveInfo)drive).present) {
            present.add(drive);
         }
      }

      // The map is sized from the number of present drives, with a floor of 16.
      int capacity = AppUtilsKt.initialCapacity(ComposeScreens.sizeOrDefault(present, 10));
      int initialCapacity;
      if (capacity < 16) {
         initialCapacity = 16;
      } else {
         initialCapacity = capacity;
      }

      LinkedHashMap byKey = new LinkedHashMap(initialCapacity);
      int presentCount = present.size();
      int presentIndex = 0;

      while (presentIndex < presentCount) {
         Object drive = present.get(presentIndex);
         presentIndex++;
         byKey.put(((DriveInfo)drive).key, drive);
      }

      LinkedHashMap pendingStates = this.pendingStates;
      // Parked drives that are no longer present are simply forgotten, because they have no handle
      // or opened partitions.
      pendingStates.keySet().retainAll((Collection)byKey.keySet());
      LinkedHashMap states = this.states;
      Set knownKeys = states.keySet();
      boolean changed = false;

      // drop every drive that is no longer present
      for (Object removed : StorageUtilsKt.subtractSets(knownKeys, (Iterable)byKey.keySet())) {
         String key = (String)removed;
         states.remove(key);
         this.dirtyKeys.remove(key);
         this.extraSets.remove(key);
         this.store.clearDirtyFlags(key);
         this.closePending(key);
         BlockDevice device = (BlockDevice)this.handles.remove(key);
         if (device != null) {
            device.close();
         }

         changed = true;
      }

      // Parked drives are retried only when retryDetected and interactive are both true. Otherwise
      // they stay parked.
      boolean retryPending = retryDetected && interactive;

      for (DriveInfo drive : (Collection<DriveInfo>)byKey.values()) {
         String key = drive.key;
         boolean granted = drive.hasPermission;
         if (pendingStates.containsKey(key)) {
            if (!retryPending) {
               continue;
            }

            boolean added;
            // A parked drive without permission is retried only when it is the only present drive.
            // For example, with two present drives and no permission, it stays parked and counts
            // as no change.
            if (!granted && byKey.size() > 1) {
               added = false;
            } else {
               pendingStates.remove(key);
               if (granted) {
                  this.addEntry(drive, false);
               } else {
                  this.setPendingState(drive, true, false);
               }

               // The retry counts as a change only if it left a state in states. addEntry may park
               // the drive again, and setPendingState may park it because its slot is marked
               // empty.
               added = states.containsKey(key);
            }

            if (!added) {
               continue;
            }
         } else {
            // A drive with no state always goes to setPendingState. A DetectedState is repeated
            // when permission is granted or retryIdle holds. A RequestedState is repeated when
            // permission is granted or retryAsked holds. Every other known state is left as it is.
            VolumeState state = (VolumeState)states.get(key);
            boolean retryIdle = retryDetected && interactive;
            boolean retryAsked = retryRequested && interactive;
            if (state != null) {
               if (state instanceof PermissionDenied) {
                  if (!granted && !retryIdle) {
                     continue;
                  }
               } else {
                  if (!(state instanceof AwaitingPermission)) {
                     // These are all the other known states. An unknown kind is reported through
                     // Diagnostics.unreachable, and the pass ends without signalling.
                     if (!(state instanceof OpeningVolume) && !(state instanceof MountedState) && !(state instanceof PendingState) && !(state instanceof Converting) && !(state instanceof InactiveState) && !(state instanceof ReleasedDriveState)) {
                        Diagnostics.unreachable();
                        return;
                     }

                     continue;
                  }

                  if (!granted && !retryAsked) {
                     continue;
                  }
               }
            }

            // A request is sent when the pass is interactive, or when detection retry is on and
            // the drive was only detected. A first sighting in a non-interactive pass without
            // permission therefore becomes a DetectedState and the notifier is not called.
            this.setPendingState(drive, interactive || retryDetected && state instanceof PermissionDenied, true);
         }

         changed = true;
      }

      // One signal covers all removals and additions made in this pass.
      if (changed) {
         this.lock.notifyChanged();
      }

   }

   /**
    * Only a released or pending drive can be retried. Its dirty mark, extra set, opened partitions
    * and cached handle are dropped, and then it is opened again from the DriveInfo stored in its
    * state.
    */
   public final void retryVolume(String key) {
      VolumeState state = (VolumeState)this.states.get(key);
      if (state instanceof ReleasedDriveState || state instanceof PendingState) {
         this.dirtyKeys.remove(key);
         this.extraSets.remove(key);
         this.closePending(key);
         BlockDevice device = (BlockDevice)this.handles.remove(key);
         if (device != null) {
            device.close();
         }

         this.addEntry(state.drive(), true);
         this.lock.notifyChanged();
      }

   }

   /**
    * Turns an opened device and its raw scan into this drive's final state. It filters the scan,
    * rescans with write support when the terms allow, rebuilds folder indexes for dirty keys, and
    * then stores either an error state or a MountedState with volumes registered in the store. It
    * does not signal; callers do.
    */
   public final void mountVolume(DriveInfo drive, BlockDevice device, VolumeScan scan) {
      VolumeScan filtered = this.filterVolumes(drive.key, scan, null);
      boolean noneMountable = this.collectMountable(filtered).isEmpty();
      // Writing is possible only when at least one mountable volume exists and its write terms are
      // accepted, or the key is dirty.
      boolean writable = !noneMountable && this.allTermsAccepted(drive.key, filtered);

      if (writable) {
         String key = drive.key;
         // On the writable path the device is rescanned with its drive facts. The writable types
         // gain the extra types in extended mode, and the result is filtered again together with
         // the facts.
         NtfsDriveFacts facts = VolumeProbe.readDriveFacts(device);
         Set extra = (Set)this.extraSets.get(key);
         Set extraSet = extra == null ? EmptyItemSet.INSTANCE : extra;
         FsPolicy policy = this.policy;
         Set supported = policy.supportedTypes;
         boolean extended = this.options.isExtendedMode();
         Set writableTypes = policy.writableTypes;
         filtered = this.filterVolumes(key, VolumeProbe.scan(device, facts, supported, extended ? StorageUtilsKt.unionSets(writableTypes, (Iterable)policy.extraWritableTypes) : writableTypes, extraSet, (Boolean)this.flagSource.invoke(), 4), facts);
      }

      // Folder index rebuilds happen only on the writable path and only for dirty keys. They use
      // the NtfsWriter of every volume whose store is an NtfsRecordSource.
      if (writable && this.dirtyKeys.contains(drive.key)) {
         ArrayList writers = new ArrayList();

         for (VolumeEntry entry : (Iterable<VolumeEntry>)filtered.volumes) {
            VolumeStore volumeStore = entry.store;
            NtfsRecordSource source;
            if (volumeStore instanceof NtfsRecordSource) {
               source = (NtfsRecordSource)volumeStore;
            } else {
               source = null;
            }

            NtfsWriter writer;
            if (source != null) {
               writer = source.writer;
            } else {
               writer = null;
            }

            if (writer != null) {
               writers.add(writer);
            }
         }

         int writerCount = writers.size();
         int writerIndex = 0;

         while (writerIndex < writerCount) {
            NtfsWriter writer = (NtfsWriter)writers.get(writerIndex);
            writerIndex++;
            NtfsSecureFile secureFile = writer.secureFile;
            VariantHolder holder = writer.holder;
            NtfsSecureFile root = (NtfsSecureFile)holder.first;

            // an empty folder index that already spans 64 records or more is left alone
            boolean tooLarge;
            // An index counts as too large when it is empty and its allocation divided by the
            // record size is at least 64. For example, 262144 allocated bytes with 4096-byte
            // records gives 64, so the writer is skipped. A read failure during this check also
            // skips the writer.
            try {
               NtfsIndex index = VolumeHelper.loadFolderIndex(root, writer.folderNode(((NtfsNode)holder.second).reference), secureFile.getBlockBytes());
               Segment entries = index.entries;
               if (!entries.hasChildren() && entries.items.isEmpty()) {
                  NtfsNonResidentAttribute allocation = index.allocation;
                  long used = allocation != null ? allocation.size : 0L;
                  tooLarge = used / index.recordSize >= 64L;
               } else {
                  tooLarge = false;
               }
            } catch (ReadFailureException | FailureException e) {
               continue;
            }

            if (tooLarge) {
               continue;
            }

            // prepareFolder runs first. The index is then loaded again and the same emptiness and
            // size test is repeated before anything is rebuilt.
            try {
               NtfsNodeId reference = ((NtfsNode)writer.holder.second).reference;
               NtfsWriter.prepareFolder(writer, reference, 4);
               NtfsIndex index = VolumeHelper.loadFolderIndex((NtfsSecureFile)holder.first, writer.folderNode(reference), secureFile.getBlockBytes());
               Segment entries = index.entries;
               boolean rebuild = true;
               if (!entries.hasChildren() && entries.items.isEmpty()) {
                  NtfsNonResidentAttribute allocation = index.allocation;
                  long used = allocation != null ? allocation.size : 0L;
                  if (used / index.recordSize >= 64L) {
                     rebuild = false;
                  }
               }

               if (rebuild) {
                  // The index is cleared and the folder rewritten through IndexRebuilder, which
                  // leaves the new root in result. flush runs before result is read. The root is
                  // then installed, the folder committed and the journal synced, in that order.
                  index.clear();
                  Holder result = new Holder(0);
                  FolderRecord folder = NtfsWriter.rewriteFolder(writer, reference.recordNumber, new IndexRebuilder(result, index, writer, 0), 4);
                  writer.flush();
                  Object rebuilt = result.value;
                  if (rebuilt == null) {
                     Objects2.throwUninitialized("index");
                     throw null;
                  }

                  writer.setIndex((IndexResult)rebuilt);
                  writer.commit(folder, false);
                  writer.journal.sync();
               }
            } catch (ReadFailureException e) {
               // the folder stays as it was
            } catch (FailureException e) {
               // the folder stays as it was
            } catch (IndexUpdateException e) {
               // the folder stays as it was
            }

            // Runs for every writer that passed the size check, whether the rebuild succeeded, was
            // skipped or failed.
            writer.release();
         }
      }

      // With no usable volume, the dirty flags are cleared. If any unsupported entry is encrypted,
      // the device stays cached and the locked-volume message is stored. Otherwise the handle is
      // dropped and the device is closed.
      if (filtered.volumes.isEmpty()) {
         this.store.clearDirtyFlags(drive.key);
         List unsupported = filtered.unsupported;
         if (unsupported == null || !unsupported.isEmpty()) {
            Iterator iterator = unsupported.iterator();

            while (iterator.hasNext()) {
               if (((TextFieldConfig)iterator.next()).encryption != null) {
                  // put returns the earlier handle. It is closed only when it is a different
                  // object, so the device just stored is never closed.
                  BlockDevice previous = (BlockDevice)this.handles.put(drive.key, device);
                  if (previous != null) {
                     if (previous == device) {
                        previous = null;
                     }

                     if (previous != null) {
                        previous.close();
                     }
                  }

                  this.states.put(drive.key, this.createErrorState(drive, "only a locked BitLocker volume", filtered, device));
                  return;
               }
            }
         }

         this.handles.remove(drive.key);
         // The error state is built before close because createErrorState reads the device's
         // sector count and size.
         this.states.put(drive.key, this.createErrorState(drive, "no supported volume", filtered, device));
         device.close();
         return;
      }

      // The multiple-volume flag is passed to LabelFunction, which supplies each registered
      // volume's label by partition index.
      boolean multiple = filtered.volumes.size() > 1;
      VolumeManager manager = this.store;
      String driveKey = drive.key;
      Iterable volumes = filtered.volumes;
      LabelFunction labels = new LabelFunction(this, drive, filtered, multiple);
      // An invalid key skips the registration block and ends at Preconditions.fail.
      if (DriveKeys.isValid(driveKey)) {
         ArrayList previousVolumes;
         ArrayList created;
         // Holding the lock on mountedVolumes makes removing this drive's old entries and adding
         // the new ones a single step for other users of the map.
         synchronized (manager.mountedVolumes) {
            previousVolumes = manager.removeVolumeEntries(driveKey);
            created = new ArrayList(ComposeScreens.sizeOrDefault(volumes, 10));

            for (VolumeEntry entry : (Iterable<VolumeEntry>)volumes) {
               String id = StorageUtilsKt.formatVolumeSerial(entry.fileSystem.type(), entry.fileSystem.serialNumber());
               // fall back to a per-partition id when there is no serial or it is already taken
               if (id == null || manager.mountedVolumes.containsKey(id)) {
                  // For example, drive key "usb1" and partition index 2 give "usb1-p2".
                  id = driveKey + "-p" + entry.index;
               }

               MountedVolume volume = new MountedVolume(driveKey, id, (String)labels.invoke(entry.index), entry.fileSystem, entry.store);
               manager.mountedVolumes.put(id, volume);
               created.add(volume);
            }
         }

         int previousCount = previousVolumes.size();
         int previousIndex = 0;

         // Replaced volumes are marked inactive under each volume's own lock, after the map lock
         // has been released.
         while (previousIndex < previousCount) {
            MountedVolume volume = (MountedVolume)previousVolumes.get(previousIndex);
            previousIndex++;
            ReentrantLock volumeLock = volume.lock;
            volumeLock.lock();

            try {
               volume.mounted = false;
            } finally {
               volumeLock.unlock();
            }
         }

         ArrayList ids = new ArrayList(ComposeScreens.sizeOrDefault(created, 10));
         int createdCount = created.size();
         int createdIndex = 0;

         while (createdIndex < createdCount) {
            Object volume = created.get(createdIndex);
            createdIndex++;
            ids.add(((MountedVolume)volume).id);
         }

         // The device becomes this drive's cached handle. A different handle cached earlier is
         // closed.
         BlockDevice previous = (BlockDevice)this.handles.put(drive.key, device);
         if (previous != null) {
            if (previous == device) {
               previous = null;
            }

            if (previous != null) {
               previous.close();
            }
         }

         // The newest version is the maximum by compareTo over the non-null versions. It stays
         // null when no volume has one.
         ArrayList versions = new ArrayList();

         for (VolumeEntry entry : (Iterable<VolumeEntry>)filtered.volumes) {
            FsVersion version = entry.version;
            if (version != null) {
               versions.add(version);
            }
         }

         Iterator versionIterator = versions.iterator();
         Comparable highest;
         if (!versionIterator.hasNext()) {
            highest = null;
         } else {
            highest = (Comparable)versionIterator.next();

            while (versionIterator.hasNext()) {
               Comparable candidate = (Comparable)versionIterator.next();
               if (highest.compareTo(candidate) < 0) {
                  highest = candidate;
               }
            }
         }

         FsVersion newestVersion = (FsVersion)highest;
         Iterator labelIterator = filtered.volumes.iterator();
         Object labelled;

         // The label comes from the first volume with a non-blank label, and defaults to "" when
         // there is none.
         do {
            if (!labelIterator.hasNext()) {
               labelled = null;
               break;
            }

            labelled = labelIterator.next();
         } while (StringUtils.isBlank(((VolumeEntry)labelled).label));

         VolumeEntry labelledEntry = (VolumeEntry)labelled;
         String foundLabel;
         if (labelledEntry != null) {
            foundLabel = labelledEntry.label;
         } else {
            foundLabel = null;
         }

         String label = foundLabel == null ? "" : foundLabel;
         Map states = this.states;
         String key = drive.key;
         List unsupported = filtered.unsupported;
         // Capacity in bytes. For example, 1,000,000 sectors of 512 bytes gives 512,000,000.
         long capacity = device.sectorCount() * device.sectorSize();
         List allVolumes = filtered.volumes;
         boolean hasStore = false;
         // hasStore is true when any volume has a store.
         if (allVolumes == null || !allVolumes.isEmpty()) {
            Iterator storeIterator = allVolumes.iterator();

            while (storeIterator.hasNext()) {
               if (((VolumeEntry)storeIterator.next()).store != null) {
                  hasStore = true;
                  break;
               }
            }
         }

         ArrayList allFeatures = new ArrayList();

         for (VolumeEntry entry : (Iterable<VolumeEntry>)filtered.volumes) {
            CollectionAppend.addAll(allFeatures, entry.features);
         }

         List features = ListUtils.copyToList(allFeatures);
         // mountable volumes exist but their write terms were not accepted
         boolean termsPending;
         if (!noneMountable && !writable) {
            termsPending = true;
         } else {
            termsPending = false;
         }

         Iterator sizeIterator = filtered.volumes.iterator();
         // The sum of the file system sizes of all volumes.
         long totalSize = 0L;

         while (sizeIterator.hasNext()) {
            totalSize = ((VolumeEntry)sizeIterator.next()).fileSystem.size() + totalSize;
         }

         boolean extended = this.options.isExtendedMode();
         ArrayList typeList = new ArrayList(ComposeScreens.sizeOrDefault(filtered.volumes, 10));

         for (VolumeEntry entry : (Iterable<VolumeEntry>)filtered.volumes) {
            typeList.add(entry.fileSystem.type());
         }

         List types = ListUtils.copyToList(typeList);
         List partitions = filtered.partitions;
         List notes = filtered.notes;
         // Subvolume names are collected only from APFS sources. Other file systems contribute
         // nothing.
         ArrayList subvolumes = new ArrayList();

         for (VolumeEntry entry : (Iterable<VolumeEntry>)filtered.volumes) {
            FileSystemSource fileSystem = entry.fileSystem;
            ApfsFileSource apfs;
            if (fileSystem instanceof ApfsFileSource) {
               apfs = (ApfsFileSource)fileSystem;
            } else {
               apfs = null;
            }

            Iterable inner;
            if (apfs != null) {
               inner = apfs.subvolumes;
            } else {
               inner = null;
            }

            if (inner == null) {
               inner = EmptyItems.INSTANCE;
            }

            CollectionAppend.addAll(subvolumes, inner);
         }

         ArrayList subvolumeNames = new ArrayList(ComposeScreens.sizeOrDefault(subvolumes, 10));
         int subvolumeCount = subvolumes.size();
         int subvolumeIndex = 0;

         while (subvolumeIndex < subvolumeCount) {
            Object subvolume = subvolumes.get(subvolumeIndex);
            subvolumeIndex++;
            subvolumeNames.add(((VolumeConfig)subvolume).name);
         }

         int sectorSize = device.sectorSize();
         Iterator newestIterator = filtered.volumes.iterator();
         Object newest;
         VolumeEntry candidate;

         // Finds the first volume whose version is the same object as newestVersion. Its type
         // becomes newestType, which is null when no volume has a version.
         do {
            if (!newestIterator.hasNext()) {
               newest = null;
               break;
            }

            newest = newestIterator.next();
            candidate = (VolumeEntry)newest;
         } while (newestVersion == null || candidate.version != newestVersion);

         VolumeEntry newestEntry = (VolumeEntry)newest;
         FsType newestType;
         if (newestEntry != null) {
            newestType = newestEntry.fileSystem.type();
         } else {
            newestType = null;
         }

         List checkVolumes = filtered.volumes;
         // Set when any volume is flagged writable but has no store and its type is writable under
         // the policy. Extra types count only in extended mode.
         boolean needsWritableCheck = false;
         if (checkVolumes == null || !checkVolumes.isEmpty()) {
            for (VolumeEntry entry : (List<VolumeEntry>)checkVolumes) {
               if (entry.writable && entry.store == null) {
                  FsType type = entry.fileSystem.type();
                  FsPolicy policy = this.policy;
                  boolean extendedTypes = this.options.isExtendedMode();
                  if (policy.writableTypes.contains(type) || extendedTypes && policy.extraWritableTypes.contains(type)) {
                     needsWritableCheck = true;
                     break;
                  }
               }
            }
         }

         List dirtyVolumes = filtered.volumes;
         boolean anyDirty = false;
         if (dirtyVolumes == null || !dirtyVolumes.isEmpty()) {
            Iterator dirtyIterator = dirtyVolumes.iterator();

            while (dirtyIterator.hasNext()) {
               if (((VolumeEntry)dirtyIterator.next()).dirty) {
                  anyDirty = true;
                  break;
               }
            }
         }

         // Among the volumes with features, the features of the largest one are used. The strict
         // comparison keeps the earlier volume on equal sizes, and the result is an empty list
         // when no volume has features.
         ArrayList withFeatures = new ArrayList();

         for (Object entry : (Iterable)filtered.volumes) {
            if (!((VolumeEntry)entry).features.isEmpty()) {
               withFeatures.add(entry);
            }
         }

         Iterator featureIterator = withFeatures.iterator();
         Object largestWithFeatures;
         if (!featureIterator.hasNext()) {
            largestWithFeatures = null;
         } else {
            largestWithFeatures = featureIterator.next();
            if (featureIterator.hasNext()) {
               long largestSize = ((VolumeEntry)largestWithFeatures).fileSystem.size();

               do {
                  Object next = featureIterator.next();
                  long nextSize = ((VolumeEntry)next).fileSystem.size();
                  if (largestSize < nextSize) {
                     largestWithFeatures = next;
                     largestSize = nextSize;
                  }
               } while (featureIterator.hasNext());
            }
         }

         VolumeEntry featureEntry = (VolumeEntry)largestWithFeatures;
         List largestFeatures;
         if (featureEntry != null) {
            largestFeatures = featureEntry.features;
         } else {
            largestFeatures = null;
         }

         if (largestFeatures == null) {
            largestFeatures = EmptyItems.INSTANCE;
         }

         // The largest volume overall, using the same tie rule. largestHasStore records whether it
         // has a store.
         Iterator largestIterator = filtered.volumes.iterator();
         Object largest;
         if (!largestIterator.hasNext()) {
            largest = null;
         } else {
            largest = largestIterator.next();
            if (largestIterator.hasNext()) {
               long largestSize = ((VolumeEntry)largest).fileSystem.size();

               do {
                  Object next = largestIterator.next();
                  long nextSize = ((VolumeEntry)next).fileSystem.size();
                  if (largestSize < nextSize) {
                     largest = next;
                     largestSize = nextSize;
                  }
               } while (largestIterator.hasNext());
            }
         }

         VolumeEntry largestEntry = (VolumeEntry)largest;
         boolean largestHasStore;
         if ((largestEntry != null ? largestEntry.store : null) != null) {
            largestHasStore = true;
         } else {
            largestHasStore = false;
         }

         // Lists the offsets of mountable volumes whose partition index is not yet among this
         // drive's opened partitions.
         ArrayList unopened = new ArrayList();

         for (Object entry : (Iterable)filtered.volumes) {
            VolumeEntry volume = (VolumeEntry)entry;
            if (volume.mountable) {
               Map opened = (Map)this.pendingVolumes.get(drive.key);
               if (opened == null || !opened.containsKey(volume.index)) {
                  unopened.add(entry);
               }
            }
         }

         ArrayList unopenedOffsets = new ArrayList(ComposeScreens.sizeOrDefault(unopened, 10));
         int unopenedCount = unopened.size();
         int unopenedIndex = 0;

         while (unopenedIndex < unopenedCount) {
            Object entry = unopened.get(unopenedIndex);
            unopenedIndex++;
            unopenedOffsets.add(Long.valueOf(((VolumeEntry)entry).offset));
         }

         // Every derived value above is packed into the single state stored for this drive key.
         MountedState mounted = new MountedState(drive, ids, unsupported, capacity, newestVersion, label, hasStore, features, false, termsPending, totalSize, extended, types, partitions, notes, subvolumeNames, newestType, sectorSize, needsWritableCheck, anyDirty, largestFeatures, largestHasStore, unopenedOffsets, this.finishFailed.contains(key));
         states.put(key, mounted);
         return;
      }

      Preconditions.fail(Formatter2.join("bad drive key \"", driveKey, "\""));
   }

   /**
    * Moves a drive into the permission flow. A drive with permission is opened right away with
    * notify. Without permission, and when checkSlot is set, a slot marked empty parks the drive.
    * Otherwise the drive gets a RequestedState and the notifier is called, or only a
    * DetectedState. No signal is sent here.
    */
   /** setPendingState under the name the USB attach handler (TaskRunner2 kind 16) calls. */
   public final void register(DriveInfo drive, boolean request, boolean checkSlot) {
      this.setPendingState(drive, request, checkSlot);
   }

   /** addEntry under the name the USB permission handler (TaskRunner2 kind 17) calls. */
   public final void activate(DriveInfo drive, boolean notify) {
      this.addEntry(drive, notify);
   }

   public final void setPendingState(DriveInfo drive, boolean request, boolean checkSlot) {
      boolean granted = drive.hasPermission;
      String key = drive.key;
      if (granted) {
         this.addEntry(drive, true);
         return;
      }

      if (checkSlot) {
         String slot = drive.slotId;
         if (slot != null) {
            PreferencesStore prefs = this.prefs;
            if (prefs != null) {
               if (prefs.prefs.getBoolean("empty-slot:" + slot, false)) {
                  this.pendingStates.put(key, drive);
                  return;
               }
            }
         }
      }

      Map states = this.states;
      if (request) {
         states.put(key, new AwaitingPermission(drive));
         this.notifier.invoke(drive);
         return;
      }

      states.put(key, new PermissionDenied(drive));
   }

   /**
    * Returns true for a dirty key or when nothing is mountable. Otherwise every mountable volume
    * needs a serial and a stored true write-terms preference; a volume without a serial makes the
    * result false. The preferences come from options.first.
    */
   public final boolean allTermsAccepted(String key, VolumeScan scan) {
      if (!this.dirtyKeys.contains(key)) {
         ArrayList mountable = this.collectMountable(scan);
         if (!mountable.isEmpty()) {
            int size = mountable.size();
            int index = 0;

            while (index < size) {
               VolumeEntry entry = (VolumeEntry)mountable.get(index);
               index++;
               String serial = StorageUtilsKt.formatVolumeSerial(entry.fileSystem.type(), entry.fileSystem.serialNumber());
               if (serial == null) {
                  return false;
               }

               PreferencesStore prefs = (PreferencesStore)this.options.first;
               if (!prefs.prefs.getBoolean("write-terms:" + serial, false)) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Builds a PendingState from the scan's lists and the device geometry. The capacity is
    * sectorSize times sectorCount, computed as a long.
    */
   public final PendingState createErrorState(DriveInfo drive, String message, VolumeScan scan, BlockDevice device) {
      List unsupported = scan.unsupported;
      List partitions = scan.partitions;
      List notes = scan.notes;
      long sectors = device.sectorCount();
      return new PendingState(drive, message, unsupported, partitions, notes, (long)device.sectorSize() * sectors, device.sectorSize(), this.options.isExtendedMode());
   }

   /**
    * Merges the partitions already opened for this key into the scan and returns the scan
    * unchanged when none open. Unverified partitions are opened plainly. Verified ones are opened
    * plainly when no facts are given, and with facts and the writable types otherwise.
    */
   public final VolumeScan filterVolumes(String key, VolumeScan scan, NtfsDriveFacts facts) {
      FsPolicy policy = this.policy;
      Set supported = policy.supportedTypes;
      Map opened = (Map)this.pendingVolumes.get(key);
      List found = null;
      if (opened != null) {
         ArrayList entries = new ArrayList();

         for (Map.Entry entry : (Set<Map.Entry>)opened.entrySet()) {
            int index = ((Number)entry.getKey()).intValue();
            OpenPartition partition = (OpenPartition)entry.getValue();
            boolean verified = partition.verified;
            PartitionSource source = partition.source;
            VolumeEntry volume;
            if (!verified) {
               volume = VolumeProbe.openPartition(source, index, supported);
               if (volume != null) {
                  FsType type = volume.fileSystem.type();
                  // unverified writable partitions are tagged so they are not mounted for writing
                  if (policy.writableTypes.contains(type) || policy.extraWritableTypes.contains(type)) {
                     // The tag makes the feature list non-empty, and collectMountable skips any
                     // entry with features.
                     volume = VolumeEntry.copy(volume, ComposeScreens.singletonListOf(ntfsVersion), 1983);
                  }
               } else {
                  volume = null;
               }
            } else if (facts == null) {
               volume = VolumeProbe.openPartition(source, index, supported);
            } else {
               boolean extended = this.options.isExtendedMode();
               Set writableTypes = policy.writableTypes;
               if (extended) {
                  writableTypes = StorageUtilsKt.unionSets(writableTypes, (Iterable)policy.extraWritableTypes);
               }

               volume = VolumeProbe.openPartitionWithFacts(source, index, facts, supported, writableTypes);
            }

            if (volume != null) {
               entries.add(volume);
            }
         }

         found = entries;
      }

      if (found == null) {
         found = EmptyItems.INSTANCE;
      }

      if (found.isEmpty()) {
         return scan;
      }

      // The indexes of the merged partitions decide which unsupported entries are dropped and
      // which partition records receive the detected type.
      ArrayList indexes = new ArrayList(ComposeScreens.sizeOrDefault(found, 10));
      Iterator iterator = found.iterator();

      while (iterator.hasNext()) {
         indexes.add(Integer.valueOf(((VolumeEntry)iterator.next()).index));
      }

      Set indexSet = ListUtils.toSet(indexes);
      int capacity = AppUtilsKt.initialCapacity(ComposeScreens.sizeOrDefault(found, 10));
      int initialCapacity;
      if (capacity < 16) {
         initialCapacity = 16;
      } else {
         initialCapacity = capacity;
      }

      LinkedHashMap typesByIndex = new LinkedHashMap(initialCapacity);

      for (VolumeEntry volume : (List<VolumeEntry>)found) {
         typesByIndex.put(volume.index, volume.fileSystem.type());
      }

      // The scan's own volumes and the merged ones are combined into one sorted list.
      List volumes = ListUtils.sortedWith(ListUtils.concat(scan.volumes, found), new SortOrder(13));
      ArrayList unsupported = new ArrayList();

      for (Object item : (Iterable)scan.unsupported) {
         TextFieldConfig config = (TextFieldConfig)item;
         if (!ListUtils.contains((Iterable)indexSet, config.partitionIndex)) {
            unsupported.add(item);
         }
      }

      Iterable partitions = scan.partitions;
      ArrayList updated = new ArrayList(ComposeScreens.sizeOrDefault(partitions, 10));

      for (PartitionInfo partition : (Iterable<PartitionInfo>)partitions) {
         FsType type = (FsType)typesByIndex.get(partition.index);
         if (type != null) {
            partition = new PartitionInfo(partition.index, partition.size, partition.kind, partition.name, type, null, partition.originalType, partition.bootable);
         }

         updated.add(partition);
      }

      return new VolumeScan(volumes, unsupported, updated, scan.notes);
   }

   /**
    * Keeps the volumes whose type is writable under the policy, with extra types only in extended
    * mode, that have no features and are not excluded.
    */
   /** filterVolumes under the drive-manager action's name. */
   public final VolumeScan resolveLayout(String key, VolumeScan scan, NtfsDriveFacts facts) {
      return this.filterVolumes(key, scan, facts);
   }

   /** collectMountable under the drive-manager action's name. */
   public final ArrayList mountableEntries(VolumeScan scan) {
      return this.collectMountable(scan);
   }

   /** allTermsAccepted under the drive-manager action's name. */
   public final boolean isReady(String key, VolumeScan scan) {
      return this.allTermsAccepted(key, scan);
   }

   public final ArrayList collectMountable(VolumeScan scan) {
      Iterable volumes = scan.volumes;
      ArrayList result = new ArrayList();

      for (Object item : volumes) {
         VolumeEntry entry = (VolumeEntry)item;
         FsType type = entry.fileSystem.type();
         boolean extended = this.options.isExtendedMode();
         FsPolicy policy = this.policy;
         if (!policy.writableTypes.contains(type) && (!extended || !policy.extraWritableTypes.contains(type)) || !entry.features.isEmpty() || entry.excluded) {
            continue;
         }

         result.add(item);
      }

      return result;
   }

   static {
      // Runs once when the class loads, so ntfsVersion is set before any instance uses it.
      ntfsVersion = NtfsVolumeFeature.NTFS_VERSION;
   }
}
