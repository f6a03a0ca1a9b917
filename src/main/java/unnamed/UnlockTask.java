/*
 * Unlocks one protected volume on a named drive and reports an UnlockResult through the callback.
 * invoke finds the drive's entry in the cache, takes its protector list, and picks the protector
 * whose mark equals slot. It then asks the unlocker to open that protector with the credentials,
 * first with the flag true and again with false if that mode is unsupported. A successful channel
 * is kept only if a volume is detected on it and the drive is not busy. It is then stored in the
 * cache's pendingVolumes under name and slot, the drive is mounted and the cache lock is
 * signalled.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UnlockTask implements ActionCallback {
   public final ActionRunner callback;
   public final UsbDriveManager holder;
   public final String name;
   public final int slot;
   public final Credential credentials;

   public UnlockTask(ActionRunner callback, UsbDriveManager holder, String name, int slot, Credential credentials) {
      this.callback = callback;
      this.holder = holder;
      this.name = name;
      this.slot = slot;
      this.credentials = credentials;
   }

   @Override
   public final Object invoke() {
      VolumeCache cache = this.holder.driveSource;
      Credential credentials = this.credentials;
      LinkedHashMap states = cache.states;
      String name = this.name;
      DriveEntry entry = (DriveEntry) states.get(name);
      MountedState mounted;
      if (entry instanceof MountedState) {
         mounted = (MountedState) entry;
      } else {
         mounted = null;
      }

      Iterable protectors;
      // A mounted entry's protectors come first. When it has none, only a pending-state entry can
      // supply a list, and any other entry leaves protectors null.
      if (mounted == null || (protectors = mounted.protectors) == null) {
         PendingState pending;
         if (entry instanceof PendingState) {
            pending = (PendingState) entry;
         } else {
            pending = null;
         }

         if (pending != null) {
            protectors = pending.protectors;
         } else {
            protectors = null;
         }
      }

      BlockDevice device = (BlockDevice) cache.handles.get(name);
      int slot = this.slot;
      VolumeContext key;
      if (protectors != null) {
         Iterator iterator = protectors.iterator();
         Object match;
         Integer mark;
         // Find the protector registered for the requested slot
         do {
            if (!iterator.hasNext()) {
               match = null;
               break;
            }

            match = iterator.next();
            // Entries with a null mark never match. The first entry whose mark equals slot ends
            // the loop, so later entries with the same mark are ignored.
            mark = ((TextFieldConfig) match).mark;
         } while (mark == null || mark.intValue() != slot);

         // Running out of entries leaves match null, so key is null and the task ends with
         // NOT_FOUND.
         TextFieldConfig config = (TextFieldConfig) match;
         if (config != null) {
            key = config.key;
         } else {
            key = null;
         }
      } else {
         key = null;
      }

      UnlockResult result;
      // Entry, block device handle and protector key must all exist. If any is missing, the
      // unlocker is never called and NOT_FOUND is reported.
      if (entry != null && device != null && key != null) {
         VolumeResult firstAttempt = BitlockerUnlocker.unlockBitlockerVolume(key, credentials, true);
         Pair attempt;
         // The Pair records which mode produced the outcome: second is TRUE for the first attempt
         // and FALSE for the retry, and it later becomes the UnlockedVolume's flag.
         if (!(firstAttempt instanceof Unsupported)) {
            attempt = new Pair(firstAttempt, Boolean.TRUE);
         } else {
            // Retry in the other mode when the first one is unsupported
            VolumeResult retry = BitlockerUnlocker.unlockBitlockerVolume(key, credentials, false);
            attempt = new Pair(retry, Boolean.FALSE);
         }

         VolumeResult outcome = (VolumeResult) attempt.first;
         boolean primary = (Boolean) attempt.second;
         if (outcome instanceof UnlockSuccess) {
            EncryptedBlockChannel channel = ((UnlockSuccess) outcome).channel;
            NtfsVolumeFeature feature = VolumeDetector.defaultFeature;
            // If no volume is detected on the decrypted channel, the channel is closed here
            // because nothing else holds it, and NOTHING_INSIDE is reported.
            if (VolumeDetector.detect(channel, slot, cache.policy.settings) == null) {
               channel.close();
               result = UnlockResult.NOTHING_INSIDE;
            } else if (entry instanceof MountedState && ((MountedState) entry).requiresIdle
                  && cache.store.stateOf(name) == DriveState.Busy) {
               // Reached only for a mounted entry flagged requiresIdle while the store reports it
               // Busy; the new channel is closed and not stored.
               channel.close();
               result = UnlockResult.BUSY;
            } else {
               HashMap pendingVolumes = cache.pendingVolumes;
               Object slots = pendingVolumes.get(name);
               // The per-drive map from slot to UnlockedVolume is created on first use.
               if (slots == null) {
                  slots = new HashMap<>();
                  pendingVolumes.put(name, slots);
               }

               // A second channel for the same slot replaces the earlier one, which is closed here
               // since the map no longer holds it.
               UnlockedVolume previous = (UnlockedVolume) ((Map) slots).put(slot, new UnlockedVolume(channel, primary));
               if (previous != null) {
                  previous.channel.close();
               }

               // The mount runs after the new volume is in pendingVolumes, using a scan read
               // afresh from the device.
               cache.mountVolume(entry.getMount(), device, (VolumeScan) cache.resolver.read(device));
               cache.lock.signal();
               result = UnlockResult.UNLOCKED;
            }
         } else if (Objects2.areEqual(outcome, WrongSecret.INSTANCE)) {
            result = UnlockResult.WRONG_SECRET;
         } else if (Objects2.areEqual(outcome, NotRecoveryKey.INSTANCE)) {
            result = UnlockResult.NOT_A_RECOVERY_KEY;
         } else if (Objects2.areEqual(outcome, NoSuchProtector.INSTANCE)) {
            result = UnlockResult.NO_SUCH_PROTECTOR;
         } else {
            // Reaching here with Unsupported means both modes were unsupported, and that or
            // ReadFailure2 gives FAILED. Any other outcome returns null without running the
            // callback.
            if (!(outcome instanceof Unsupported) && !(outcome instanceof ReadFailure2)) {
               Diagnostics.noWhenBranchMatched();
               return null;
            }

            result = UnlockResult.FAILED;
         }
      } else {
         result = UnlockResult.NOT_FOUND;
      }

      // Every other path reports exactly one result before returning Unit.
      this.callback.invoke(result);
      return Unit.INSTANCE;
   }
}
