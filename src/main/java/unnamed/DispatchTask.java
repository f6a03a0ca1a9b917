/*
 * Routes one incoming value to one of many unrelated operations, chosen by caseIndex, which is
 * fixed at construction. Each branch casts the value and the inherited target to the types it
 * expects, so pairing an index with the wrong target or value fails with a ClassCastException at
 * the first cast. The branches pause or resume queued drive jobs, delegate offset, catalog and
 * node reads, open a drive root in the documents browser, persist settings, rewrite a record's
 * attributes, request an in-app review, map key events to text or edit actions, and open a USB
 * device as a block device. Most branches return UnitValue.INSTANCE; the rest return a read
 * result, a Boolean or a device result.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralsafen.ntfsforge.MainActivity;
import com.ralsafen.ntfsforge.R;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A single Transform whose behaviour depends entirely on caseIndex; the target, names and flags
 * passed to the constructor go unchanged to BoundCallable, and handle reads them back through
 * this.target.
 */
public class DispatchTask extends BoundCallable implements Transform {
  /**
   * Selects the branch of handle; any value not matched by a case from 0 to 22 falls through to
   * the default branch, which runs the value as an ActionCallback.
   */
  public final int caseIndex;

  /**
   * The first seven arguments go straight to the superclass; only index is kept here, and it
   * cannot change afterwards.
   */
  public DispatchTask(int kind, Object target, Class type, String first, String second, int flagOne, int flagTwo, int index) {
    super(kind, target, type, first, second, flagOne, flagTwo);
    this.caseIndex = index;
  }

  /**
   * Casts value and target as the chosen branch requires, then runs that branch synchronously on
   * the caller's thread; work posted to executors, handlers or coroutines finishes later.
   */
  @Override
  public final Object handle(Object value) {
    switch (this.caseIndex) {
      // A true value pauses the session. A false value relaunches every job held in the slot table
      // plus the pending job, but only while an active job exists; the table and pending job are
      // then cleared and the session reset in every false case.
      case 0: {
        boolean running = (Boolean) value;
        DriveSession s = (DriveSession) this.target;
        SlotTable table = s.slots;
        if (running) s.pause();
        else {
          if (s.activeJob != null) {
            Object[] elements = table.elements;
            long[] metadata = table.metadata;
            // The table is scanned in groups of eight one-byte metadata entries; with fewer than
            // two metadata words lastGroup is negative and no slot is visited.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long word = metadata[group];
                // Skip groups that hold no occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup itself.
                  // For example, with three metadata words lastGroup is 1, so group 0 scans 8
                  // slots and group 1 scans 7.
                  int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                  long bits = word;
                  for (int slot = 0; slot < slotsInGroup; slot++) {
                    // Metadata bytes are read low byte first, shifting right by eight after each
                    // slot; a byte below 128 marks an occupied slot, whose element sits at index
                    // group * 8 + slot.
                    if ((0xffL & bits) < 128L) {
                      JobHandle j = (JobHandle) elements[(group << 3) + slot];
                      ForgeUtils.startCoroutine(s.getCoroutineScope(), null,
                          new JobTask(s, j, null, 0), 3);
                    }
                    bits >>= 8;
                  }
                  // Only lastGroup scans fewer than eight slots, so this ends the scan after the
                  // final group; the check after it catches the case where the final group held no
                  // occupied slot and was skipped.
                  if (slotsInGroup != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                }
                group++;
              }
            }
            // The pending job is relaunched with mode 1, whereas table jobs use mode 0, and it is
            // started after all of them.
            JobHandle pj = s.pendingJob;
            if (pj != null) {
              ForgeUtils.startCoroutine(s.getCoroutineScope(), null,
                  new JobTask(s, pj, null, 1), 3);
            }
          }
          // Clearing runs after the relaunch loop because that loop reads table.elements directly;
          // clearing first would leave nothing to relaunch.
          table.clear();
          s.pendingJob = null;
          s.reset();
        }
        return UnitValue.INSTANCE;
      }
    case 1: {
      // The value may be any Number; only its long value reaches the reader.
      final long offset = ((Number) value).longValue();
      return ((OffsetReader) this.target).readValue(offset);
    }
    // Cases 2 to 5 delegate one conversion or read to the target and return its result unchanged.
    case 2: return ((HfsPlusReader) this.target).toNode((CatalogRecord) value);
    case 3: return ((BTree2) this.target).readNode(((Number) value).longValue());
    case 4: return ((BTree2) this.target).readNode(((Number) value).longValue());
    case 5: return ((BTree2) this.target).readNode(((Number) value).longValue());
    case 6: {
      // Hands the throwable to the reporter and returns Unit, so a failure is reported, not
      // rethrown.
      Throwable t = (Throwable) value;
      ((ErrorReporter) this.target).report(t);
      return UnitValue.INSTANCE;
    }
    case 7: {
      // The value is a root id under the app's documents provider; the view intent asks the system
      // to browse that root.
      String rootId = (String) value;
      rootId.getClass();
      MainActivity activity = (MainActivity) this.target;
      int initial = MainActivity.INITIAL_VALUE;
      activity.getClass();
      Uri root = DocumentsContract.buildRootUri(
          "com.ralsafen.ntfsforge.documents", rootId);
      Intent intent = new Intent("android.intent.action.VIEW")
          .setDataAndType(root, "vnd.android.document/root");
      intent.getClass();
      // Devices with no activity able to handle a document root get a long toast and no exception.
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(activity, R.string.drive_open_in_files_unavailable, Toast.LENGTH_LONG)
            .show();
      }
      return UnitValue.INSTANCE;
    }
    case 8: {
      // Cases 8 and 9 differ only in the action code, 4 or 2, given to DriveAction; the action
      // runs later on the manager's executor, not on this thread.
      String deviceName = (String) value;
      deviceName.getClass();
      UsbDriveManager m = (UsbDriveManager) this.target;
      m.getClass();
      m.runOnExecutor(new DriveTask(m, deviceName, 0));
      return UnitValue.INSTANCE;
    }
    case 9: {
      String deviceName = (String) value;
      deviceName.getClass();
      UsbDriveManager m = (UsbDriveManager) this.target;
      m.getClass();
      m.runOnExecutor(new DriveTask(m, deviceName, 1));
      return UnitValue.INSTANCE;
    }
    // Cases 10 to 12 only unbox the value and touch the target, so a null value or target throws a
    // NullPointerException; otherwise they have no effect.
    case 10: {
      ((Boolean) value).booleanValue();
      ((UsbDriveManager) this.target).getClass();
      return UnitValue.INSTANCE;
    }
    case 11: {
      ((Boolean) value).booleanValue();
      ((UsbDriveManager) this.target).getClass();
      return UnitValue.INSTANCE;
    }
    case 12: {
        ((Boolean) value).booleanValue();
        ((UsbDriveManager) this.target).getClass();
        return UnitValue.INSTANCE;
    }
    case 13: {
      // Yields true only when the key's start and end pair equals one of two known limit pairs and
      // the matching check for that pair succeeds.
      RangeKey key = (RangeKey) value;
      key.getClass();
      NtfsIndexReader r = (NtfsIndexReader) this.target;
      r.getClass();
      boolean result;
      try {
        if (false) {
          throw (ReadFailureException) null;
        }
        Integer s = key.start;
        Integer e = key.end;
        // The pair is compared by equals against LARGE_INDEX_LIMITS first, which selects the
        // root-entry check, then against SMALL_INDEX_LIMITS, which selects the index-block check;
        // any other pair gives false without reading.
        RangePair limits = new RangePair(s, e);
        if (limits.equals(NtfsIndexReader.LARGE_INDEX_LIMITS)) result = r.matchesRootEntry(key);
        else if (limits.equals(NtfsIndexReader.SMALL_INDEX_LIMITS)) result = r.matchesIndexBlockEntry(key);
        else result = false;
      } catch (ReadFailureException error) {
        // A read failure during either check is turned into false instead of being propagated.
        result = false;
      }
      return Boolean.valueOf(result);
    }
    case 14: {
      // Rewrites the record in place: removes every attribute, resets several header fields,
      // inserts a fresh standardInfo attribute and an empty data attribute, then zeroes the bytes
      // between the new attributes and the used length.
      byte[] record = (byte[]) value;
      record.getClass();
      NtfsWriter w = (NtfsWriter) this.target;
      w.getClass();
      ArrayList spans = EqualityPolicy.listAttributes(record);
      List ordered;
      // With one span or none the list is only copied; longer lists are reversed so removal runs
      // from the last span to the first, keeping spans not yet removed ahead of each removal
      // point.
      if (spans.size() <= 1) {
        ordered = ListUtils.copyOfList(spans);
      } else {
        ordered = ListUtils.mutableCopy(spans);
        Collections.reverse(ordered);
      }
      for (RunSpan span : (List<RunSpan>) ordered) {
        EqualityPolicy.deleteAttribute(record, span);
      }
      // Fixed values are written to header offsets 32, 18, 22 and 40 before any attribute is
      // inserted; these writes do not depend on what the record held.
      NtfsRecords records = NtfsRecords.INSTANCE;
      NtfsRecords.writeLong(0L, 32, record);
      NtfsRecords.writeShort(record, 18, 0);
      NtfsRecords.writeShort(record, 22, 1);
      NtfsRecords.writeShort(record, 40, 0);
      // Arrays.copyOf pads the built standardInfo body with zeros, or truncates it, to exactly 48
      // bytes; the time stamp comes from the writer's clock.
      byte[] standardInfo = NtfsRecords.buildResidentAttribute(16, 28, null,
          Arrays.copyOf(NtfsRecords.buildStandardInfo(6, 0, ((Number) w.clock.now()).longValue()), 48));
      // The data attribute has an empty body, so only its header goes into the record.
      byte[] data = NtfsRecords.buildResidentAttribute(128, 28, null, new byte[0]);
      for (byte[] attr : (List<byte[]>) ComposeScreens.listOfVarargs(new byte[][]{standardInfo, data})) {
        NtfsRecords records2 = NtfsRecords.INSTANCE;
        // Each new attribute has the two bytes at its offset 20 copied to its offset 10 before
        // insertion, and the two attributes are inserted in the order listed.
        int id = NtfsRecords.readUnsignedShort(20, attr);
        NtfsRecords.writeShort(attr, 10, id);
        EqualityPolicy.insertAttribute(record, attr);
      }
      RunSpan last = (RunSpan) ListUtils.lastElement(EqualityPolicy.listAttributes(record));
      // The end is taken four bytes past the last attribute span; for example a span starting at
      // 56 with length 72 gives 132.
      int attrsEnd = last.start + last.length + 4;
      NtfsRecords records3 = NtfsRecords.INSTANCE;
      long used = NtfsRecords.readUnsignedInt(24, record);
      // Zeroes from that end up to the used length read at offset 24, so for used 400 bytes 132 to
      // 399 are cleared. Arrays.fill throws if the end is past the used length or the used length
      // is past the array.
      Arrays.fill(record, attrsEnd, (int) used, (byte) 0);
      return UnitValue.INSTANCE;
    }
    case 15: {
      // Starts an in-app review flow for the activity and attaches a completion listener; the call
      // returns before the review finishes.
      Activity activity = (Activity) value;
      activity.getClass();
      ReviewHost r = (ReviewHost) this.target;
      r.getClass();
      Context app = activity.getApplicationContext();
      // The application context is preferred, so the handler does not keep the activity; the
      // activity is used only when no application context is available.
      Context appContext = app == null ? activity : app;
      Object[] args = new Object[1];
      RevivalHandler handler = new RevivalHandler(appContext);
      ReviewFlow flow = new ReviewFlow();
      flow.handler = new Handler(Looper.getMainLooper());
      flow.manager = handler;
      args[0] = ((RevivalHandler) flow.manager).appPackage;
      String inAppCallback = "requestInAppReview (%s)";
      AcknowledgeParams tag = RevivalHandler.logger;
      tag.log(inAppCallback, args);
      Event4 task;
      // Without a bound review service no request is sent; a task is built already failed, with
      // error code -1 and a formatted message.
      if (((RevivalHandler) flow.manager).service == null) {
        Object[] noArgs = new Object[0];
        String msg = "Play Store app is either not installed or not the official version";
        if (Log.isLoggable("PlayCore", 6)) {
          Log.e("PlayCore", AcknowledgeParams.formatMessage(tag.tag, msg, noArgs));
        }
        Locale locale = Locale.getDefault();
        Integer errorCode = -1;
        HashMap messages = ReviewErrors.messages;
        Integer errorKey = -1;
        // The bracketed description is added only when the error table holds an entry for -1;
        // otherwise the message ends with an empty text.
        String errorMsg = String.format(locale, "Review Error(%d): %s", errorCode,
          !messages.containsKey(errorKey) ? "" :
            (String) messages.get(errorKey)
            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
            + (String) ReviewErrors.names.get(errorKey) + ")");
        ReviewFailure ex = new ReviewFailure(new Status(-1, errorMsg, null, null));
        Event4 failedTask = new Event4();
        // Completion and the failure are set under the task's lock so a reader of completed also
        // sees the failure; the drain afterwards notifies anything already queued.
        synchronized (failedTask.lock) {
          failedTask.prepareForResult();
          failedTask.completed = true;
          failedTask.failure = ex;
        }
        ((SelectionLayout) failedTask.queue).drain(failedTask);
        task = failedTask;
      }
      else {
        // With a service present, the request is posted to the service's handler thread and the
        // holder's task is used; that task completes later, from the callback.
        ResultHolder holder = new ResultHolder();
        RevivalHandler mgr = (RevivalHandler) flow.manager;
        ReviewService svc = mgr.service;
        ReviewCallback callback = new ReviewCallback(mgr, holder, holder);
        svc.getClass();
        ReviewRequest postTask = new ReviewRequest(svc, holder, holder, callback);
        svc.getHandler().post(postTask);
        task = holder.result;
      }
      // The completion listener runs MultiActionTask with mode 3 on the main-thread executor and
      // gets both the flow and the activity.
      MultiActionTask onComplete = new MultiActionTask(3, flow, activity);
      task.getClass();
      ReviewExecutor exec = ReviewExecutors.MAIN_THREAD;
      ComposableConfig completionListener = new ComposableConfig(exec, onComplete);
      ((SelectionLayout) task.queue).enqueue(completionListener);
      // The completed flag is read under the same lock that completion uses. If the task finished
      // before the listener was queued, the extra drain still delivers the listener.
      Object monitor = task.lock;
      boolean completed;
      synchronized (monitor) {
        completed = task.completed;
      }
      if (completed) {
        ((SelectionLayout) task.queue).drain(task);
      }
      return UnitValue.INSTANCE;
    }
    case 16: {
      // Cases 16 to 18 share one pattern: update the in-memory entry first, then persist the value
      // under its key.
      CanvasStyle style = (CanvasStyle) value;
      style.getClass();
      ((SettingsStore) this.target).getClass();
      // The in-memory entry changes even when preferences are not set up, so current readers see
      // the new style at once.
      SettingsStore.canvasEntry.set(null, style);
      SharedPreferences pref = SettingsStore.prefs;
      // With no preferences object, or no editor, the value is held in memory only and is not
      // saved.
      if (pref != null) {
        Object editorResult = pref.edit();
        SharedPreferences.Editor editor = (SharedPreferences.Editor)editorResult;
        String key = "canvas";
        if (editor != null) {
          Object putResult = editor.putString(key, style.id);
          SharedPreferences.Editor putEditor = (SharedPreferences.Editor)putResult;
          if (putEditor != null) {
            // apply() queues the write and returns without waiting for it to reach disk.
            putEditor.apply();
          }
        }
      }
      return UnitValue.INSTANCE;
    }
    case 17: {
      // The boolean is stored under key vibrate_when_done; unboxing throws if the value is null.
      boolean enabled = (Boolean) value;
      ((SettingsStore) this.target).getClass();
      SettingsStore.vibrateEntry.set(null, (Boolean) value);
      SharedPreferences pref = SettingsStore.prefs;
      if (pref != null) {
        Object editorResult = pref.edit();
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor)editorResult;
        String key2 = "vibrate_when_done";
        if (editor2 != null) {
          Object putResult = editor2.putBoolean(key2, enabled);
          SharedPreferences.Editor putEditor2 = (SharedPreferences.Editor)putResult;
          if (putEditor2 != null) {
            putEditor2.apply();
          }
        }
      }
      return UnitValue.INSTANCE;
    }
    case 18: {
      // Same pattern as case 17, under key system_partitions.
      boolean enabled2 = (Boolean) value;
      ((SettingsStore) this.target).getClass();
      SettingsStore.systemPartitionsEntry.set(null, (Boolean) value);
      SharedPreferences pref2 = SettingsStore.prefs;
      if (pref2 != null) {
        Object editorResult2 = pref2.edit();
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor)editorResult2;
        String key3 = "system_partitions";
        if (editor3 != null) {
          Object putResult2 = editor3.putBoolean(key3, enabled2);
          SharedPreferences.Editor putEditor3 = (SharedPreferences.Editor)putResult2;
          if (putEditor3 != null) {
            putEditor3.apply();
          }
        }
      }
      return UnitValue.INSTANCE;
    }
    case 19: {
      // Looks up the current drive through the composition local; when none is present the event
      // is dropped and nothing runs.
      DriveEvent e = (DriveEvent) value;
      long deviceId = e.deviceId;
      DriveEventNode c = (DriveEventNode) this.target;
      c.getClass();
      DriveRecord drive = (DriveRecord) ComposeRuntimeUtils.readCompositionLocal(c, LookupKeys.DRIVE_KEY);
      if (drive != null) {
        DriveEventCallback callback = new DriveEventCallback(c, deviceId);
        // The update runs in a coroutine on the controller's scope, and the callback carries the
        // event's device id back to the controller.
        ForgeUtils.startCoroutine(c.getCoroutineScope(), null, new DriveUpdate(c, deviceId, drive, callback, null), 3);
      }
      return UnitValue.INSTANCE;
    }
    case 20: {
      // The transform is only queued on the second buffer and is not run here.
      Transform transform = (Transform) value;
      ((BufferPair) this.target).second.push(transform);
      return UnitValue.INSTANCE;
    }
    case 21: {
      // Turns a key event into either a one-character text commit or an edit action, and returns
      // whether the event was handled.
      KeyEventHolder snapshot = (KeyEventHolder) value;
      KeyEvent keyEvent = snapshot.event;
      MenuSession m = (MenuSession) this.target;
      ColumnMemory pending = m.pending;
      boolean enabled = m.acceptsInput;
      CommitText commit = null;
      // Only key-down events (action 0) carrying a non-control character can produce text; all
      // others go straight to edit-action matching.
      if (keyEvent.getAction() == 0
          && !Character.isISOControl(keyEvent.getUnicodeChar())) {
        DeadKeyState state = m.deadKey;
        state.getClass();
        int unicodeValue = keyEvent.getUnicodeChar();
        Integer combined = null;
        // A dead accent key produces no text; it only stores the accent, masked from the
        // character, for the next key press.
        if ((unicodeValue & KeyCharacterMap.COMBINING_ACCENT) != 0) {
          state.pendingAccent = unicodeValue & KeyCharacterMap.COMBINING_ACCENT_MASK;
        } else {
          Integer pendingAccent = state.pendingAccent;
          if (pendingAccent != null) {
            state.pendingAccent = null;
            // The stored accent is used once and cleared. If the system has no combined form it
            // returns 0, and the plain character is committed instead.
            int accented = KeyCharacterMap.getDeadChar(pendingAccent.intValue(), unicodeValue);
            Integer composed = accented;
            if (accented == 0) composed = null;
            combined = composed != null ? composed.intValue() : unicodeValue;
          } else {
            combined = unicodeValue;
          }
        }
        if (combined != null) {
          int cp = combined.intValue();
          // appendCodePoint handles characters outside the basic plane, so the commit may hold two
          // chars.
          String text = new StringBuilder().appendCodePoint(cp).toString();
          commit = new CommitText(text, 1);
        }
      }
      boolean handled = false;
      // A text commit is sent only while the session accepts input; if it does not, handled stays
      // false and edit-action matching is skipped for this event.
      if (commit != null) {
        if (enabled) {
          m.sendEvents(ComposeScreens.singletonListOf(commit));
          pending.preferredX = null;
          handled = true;
        }
      } else if (DriveLayoutUtils.keyActionType(keyEvent) == 2) {
        m.inputDevice.getClass();
        int meta = NtfsEncoder.metaStateOf(keyEvent);
        long base;
        EditAction result = null;
        // First table: meta state 9 maps arrow keys to line-selection actions, and meta state 1
        // maps them to line moves and backspace to delete-from-line-start.
        if (meta == 9) {
          base = NtfsData.packSectorOffset(keyEvent.getKeyCode());
          if (KeyCodes.matches(base, KeyCodes.DIRECTION_LEFT))
            result = EditAction.SELECT_LINE_LEFT;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_RIGHT))
            result = EditAction.SELECT_LINE_RIGHT;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_UP))
            result = EditAction.SELECT_HOME;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_DOWN))
            result = EditAction.SELECT_END;
        } else if (meta == 1) {
          base = NtfsData.packSectorOffset(keyEvent.getKeyCode());
          if (KeyCodes.matches(base, KeyCodes.DIRECTION_LEFT))
            result = EditAction.LINE_LEFT;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_RIGHT))
            result = EditAction.LINE_RIGHT;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_UP))
            result = EditAction.HOME;
          else if (KeyCodes.matches(base, KeyCodes.DIRECTION_DOWN))
            result = EditAction.END;
          else if (KeyCodes.matches(base, KeyCodes.BACKSPACE))
            result = EditAction.DELETE_FROM_LINE_START;
        }
        EditAction editAction = result;
        // Second table, only when the first found nothing: backspace deletes a character or a
        // word, and enter in the listed meta states starts a new line.
        if (editAction == null) {
          Object deleteAction = m.inputDevice;
          Object local2 = EditAction.DELETE_PREV_CHAR;
          int meta1 = NtfsEncoder.metaStateOf(keyEvent);
          long key = NtfsData.packSectorOffset(keyEvent.getKeyCode());
          Object uniResult = null;
          if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
            if (meta1 == 0 || meta1 == 8 || meta1 == 12) {
              uniResult = local2;
            } else if (meta1 == 2 || meta1 == 10) {
              uniResult = EditAction.DELETE_PREV_WORD;
            }
          }
          else if ((KeyCodes.matches(key, KeyCodes.ENTER)
              || KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER))
              && (meta1 == 0 || meta1 == 8 || (meta1 == 2 || meta1 == 10))) {
            uniResult = EditAction.NEW_LINE;
          }
          // The third table runs only when neither earlier table matched, so a key claimed there
          // never reaches the word or paragraph mappings.
          if (uniResult != null) {
            editAction = (EditAction) uniResult;
          } else {
            // Meta states 10, 2, 8 and 1 map arrows, home, end and delete to word, paragraph and
            // line actions; local2 keeps its starting value DELETE_PREV_CHAR only on the KEY_H
            // path.
            int meta3 = NtfsEncoder.metaStateOf(keyEvent);
            if (meta3 == 10) {
              long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
              if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_LEFT)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_LEFT))
                local2 = EditAction.SELECT_LEFT_WORD;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_RIGHT)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_RIGHT))
                local2 = EditAction.SELECT_RIGHT_WORD;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_UP)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_UP))
                local2 = EditAction.SELECT_PREV_PARAGRAPH;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_DOWN)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_DOWN))
                local2 = EditAction.SELECT_NEXT_PARAGRAPH;
              else
                local2 = null;
            } else if (meta3 == 2) {
              long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
              if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_LEFT)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_LEFT))
                local2 = EditAction.LEFT_WORD;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_RIGHT)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_RIGHT))
                local2 = EditAction.RIGHT_WORD;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_UP)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_UP))
                local2 = EditAction.PREV_PARAGRAPH;
              else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_DOWN)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_DOWN))
                local2 = EditAction.NEXT_PARAGRAPH;
              // KEY_H keeps the delete-previous-character action
              else if (!KeyCodes.matches(keyCode, KeyCodes.KEY_H)) {
                if (KeyCodes.matches(keyCode, KeyCodes.DELETE))
                  local2 = EditAction.DELETE_NEXT_WORD;
                else if (KeyCodes.matches(keyCode, KeyCodes.BACKSLASH))
                  local2 = EditAction.DESELECT;
                else
                  local2 = null;
              }
            } else if (meta3 == 8) {
              long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
              if (KeyCodes.matches(keyCode, KeyCodes.MOVE_HOME)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_HOME))
                local2 = EditAction.SELECT_LINE_START;
              else if (KeyCodes.matches(keyCode, KeyCodes.MOVE_END)
                  || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_END))
                local2 = EditAction.SELECT_LINE_END;
              else
                local2 = null;
            } else if (meta3 == 1
                && KeyCodes.matches(NtfsData.packSectorOffset(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
              local2 = EditAction.DELETE_TO_LINE_END;
            } else {
              local2 = null;
            }
            EditAction wordAction = (EditAction) local2;
            // The last table, for meta states 10, 2, 8 and 0, covers undo, redo, clipboard
            // actions, select all, single-step movement and selection, paging, tab and plain
            // editing keys; any other meta state gives no action.
            if (wordAction == null) {
              Object shortcut = deleteAction;
              Object pick = EditAction.PASTE;
              Object swap = EditAction.CUT;
              Object add = EditAction.REDO;
              Object proof = EditAction.COPY;
              int meta5 = NtfsEncoder.metaStateOf(keyEvent);
              if (meta5 == 10) {
                long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode, KeyCodes.KEY_Z)) {
                  editAction = (EditAction) add;
                } else {
                  editAction = null;
                }
              } else if (meta5 == 2) {
                long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode, KeyCodes.KEY_C)
                    || KeyCodes.matches(keyCode, KeyCodes.INSERT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_INSERT)) {
                  editAction = (EditAction) proof;
                } else if (KeyCodes.matches(keyCode, KeyCodes.KEY_V)) {
                  editAction = (EditAction) pick;
                } else if (KeyCodes.matches(keyCode, KeyCodes.KEY_X)) {
                  editAction = (EditAction) swap;
                } else if (KeyCodes.matches(keyCode, KeyCodes.KEY_A)) {
                  editAction = EditAction.SELECT_ALL;
                } else if (KeyCodes.matches(keyCode, KeyCodes.KEY_Y)) {
                  editAction = (EditAction) add;
                } else if (KeyCodes.matches(keyCode, KeyCodes.KEY_Z)) {
                  editAction = EditAction.UNDO;
                } else {
                  editAction = null;
                }
              } else if (meta5 == 8) {
                long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_LEFT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_LEFT)) {
                  editAction = EditAction.SELECT_LEFT_CHAR;
                } else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_RIGHT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_RIGHT)) {
                  editAction = EditAction.SELECT_RIGHT_CHAR;
                } else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_UP)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_UP)) {
                  editAction = EditAction.SELECT_UP;
                } else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_DOWN)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_DOWN)) {
                  editAction = EditAction.SELECT_DOWN;
                } else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_UP)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_PAGE_UP)) {
                  editAction = EditAction.SELECT_PAGE_UP;
                } else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_DOWN)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_PAGE_DOWN)) {
                  editAction = EditAction.SELECT_PAGE_DOWN;
                } else if (KeyCodes.matches(keyCode, KeyCodes.MOVE_HOME)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_HOME)) {
                  editAction = EditAction.SELECT_LINE_START;
                } else if (KeyCodes.matches(keyCode, KeyCodes.MOVE_END)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_END)) {
                  editAction = EditAction.SELECT_LINE_END;
                } else if (KeyCodes.matches(keyCode, KeyCodes.INSERT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_INSERT)) {
                  editAction = (EditAction) pick;
                } else {
                  editAction = null;
                }
              } else if (meta5 == 0) {
                long keyCode = NtfsData.packSectorOffset(keyEvent.getKeyCode());
                if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_LEFT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_LEFT)) {
                  editAction = EditAction.LEFT_CHAR;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_RIGHT)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_RIGHT)) {
                  editAction = EditAction.RIGHT_CHAR;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_UP)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_UP)) {
                  editAction = EditAction.UP;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_DOWN)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_DOWN)) {
                  editAction = EditAction.DOWN;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.DIRECTION_CENTER)) {
                  editAction = EditAction.CENTER;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_UP)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_PAGE_UP)) {
                  editAction = EditAction.PAGE_UP;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.PAGE_DOWN)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_PAGE_DOWN)) {
                  editAction = EditAction.PAGE_DOWN;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.MOVE_HOME)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_HOME)) {
                  editAction = EditAction.LINE_START;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.MOVE_END)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_END)) {
                  editAction = EditAction.LINE_END;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.ENTER)
                    || KeyCodes.matches(keyCode, KeyCodes.NUMPAD_ENTER)) {
                  editAction = EditAction.NEW_LINE;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.BACKSPACE)) {
                  editAction = EditAction.DELETE_PREV_CHAR;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.DELETE)) {
                  editAction = EditAction.DELETE_NEXT_CHAR;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.PASTE)) {
                  editAction = (EditAction) pick;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.CUT)) {
                  editAction = (EditAction) swap;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.COPY)) {
                  editAction = (EditAction) proof;
                }
                else if (KeyCodes.matches(keyCode, KeyCodes.TAB)) {
                  editAction = EditAction.TAB;
                }
                else {
                  editAction = null;
                }
              }
              else {
                editAction = null;
              }
            } else editAction = wordAction;
          }
        }
        EditAction editAction3 = editAction;
        // An action that needs input runs only while the session accepts input; when no action
        // matched, handled is false.
        if (editAction3 != null && (!editAction3.needsInput || enabled)) {
          Flags af = new Flags();
          af.value = true;
          ActionDispatcher action = new ActionDispatcher(editAction3, m, af, 19);
          TextFieldValue field = m.fieldValue;
          Sized sized = m.sizing;
          LayoutResult host = null;
          // The action works on a fresh EditState built from the current field value, sizing, a
          // newly opened host connection and the pending input.
          CursorEditor state2 = new CursorEditor(field, null, host, pending);
          action.invoke(state2);
          // A new field value is emitted only when the selection or the text actually changed, so
          // moves that change nothing send no update.
          if (!RangeUtils.isSame(state2.selection, field.selection)
              || !Objects2.equalsSafe((Object)state2.text, (Object)field.text)) {
            m.onUpdate.invoke(TextFieldValue.copy(field, state2.text, state2.selection, 4));
          }
          TextChangeTracker tracker = m.tracker;
          // The tracker is marked dirty whenever an action ran, even if nothing was emitted.
          if (tracker != null) tracker.dirty = true;
          // The result is the consumed flag after the action ran; it starts as true.
          boolean consumed = af.value;
          handled = consumed;
        } else handled = false;
      }
      return handled;
    }
    case 22: {
      // Opens the named USB device as a block device and returns a success result holding it, or a
      // failure result with an error name and a flag that is true only for the unknown error.
      DriveInfo req = (DriveInfo) value;
      req.getClass();
      UsbDriveManager m = (UsbDriveManager) this.target;
      EmojiCache helper = m.usbHelper;
      String deviceName = req.deviceName;
      helper.getClass();
      SenseErrors fail = SenseErrors.UNKNOWN;
      UsbDevice device = helper.findUsbDevice(deviceName);
      if (device == null) {
        // A device that cannot be found is reported as detached, with the unknown flag false.
        return new OpenFailure("detached", false);
      } else {
        Set supportedSizes = UsbBlockDevice.SIZES;
        UsbManager usbManager = (UsbManager) helper.usbManager;
        usbManager.getClass();
        Object result;
        opened: {
          NtfsSecureFile fd;
          try {
            if (false) {
              throw (UsbOpenException) null;
            }
            // If opening fails, the open error goes straight into result and the volume probe is
            // skipped.
            fd = AppUtilsKt.openUsbDevice(usbManager, device);
          } catch (UsbOpenException openError) {
            result = new DeviceError(openError.error);
            break opened;
          }
          UsbInterface iface = (UsbInterface) fd.context;
          UsbDeviceConnection conn = (UsbDeviceConnection) fd.store;
          UsbBulkTransport transport = (UsbBulkTransport) fd.cache;
          Object infoResult;
          probe: {
            ReadCapacity info;
            try {
              if (false) {
                throw (WrappedErrorException) null;
              }
              // Reads volume information; a failure here is handled by the retry block below
              // instead of ending the open.
              info = AppUtilsKt.readVolumeInfo(transport);
            } catch (WrappedErrorException error) {
              WrappedErrorException failure;
              retried: {
                try {
                  if (false) {
                    throw (WrappedErrorException) null;
                  }
                  // An expected sense error is retried once after a reset
                  if (Objects2.equalsSafe(error.error, SenseCategory.EXPECTED) && transport.resetRecovery()) {
                    info = AppUtilsKt.readVolumeInfo(transport);
                    break retried;
                  }
                  // Any other error, or a failed reset, is reported as it stands; a failure on the
                  // single retry replaces the first error.
                  failure = error;
                } catch (WrappedErrorException retryError) {
                  failure = retryError;
                }
                infoResult = new SenseFailure(failure.error);
                break probe;
              }
            }
            // A null read gives the unknown error; a block size outside UsbBlockDevice.SIZES gives
            // an unsupported-size error carrying that size.
            if (info == null) {
              infoResult = new SenseFailure(fail);
            } else {
              int blockSize = info.blockSize;
              if (!UsbBlockDevice.SIZES.contains(blockSize)) {
                infoResult = new SenseFailure(new UnsupportedSize(blockSize));
              } else {
                Object removable;
                try {
                  // INQUIRY command with a 36-byte response
                  ScsiResult inquiry = UsbBulkTransport.executeDataIn(transport, new byte[]{18, 0, 0, 0, 36, 0}, 36);
                  if (inquiry.isSuccess()) {
                    byte[] response = inquiry.data;
                    InquiryData inquiryData;
                    // Responses shorter than 36 bytes are ignored. Otherwise bit 7 of byte 1 gives
                    // the removable flag, and bytes 8 to 15, 16 to 31 and 32 to 35 give vendor,
                    // product and revision.
                    if (response.length < 36) {
                      inquiryData = null;
                    } else {
                      boolean removableBit = (0x80 & response[1]) != 0;
                      String vendor = EqualityPolicy.readString(response, 8, 8);
                      String product = EqualityPolicy.readString(response, 16, 16);
                      String revision = EqualityPolicy.readString(response, 32, 4);
                      int length = response.length;
                      inquiryData = new InquiryData(vendor, product, revision, length, removableBit);
                    }
                    if (inquiryData != null) {
                      removable = inquiryData.removable;
                    } else {
                      removable = null;
                    }
                  } else {
                    removable = null;
                  }
                } catch (Throwable e) {
                  // Inquiry problems never fail the open: an unsuccessful transfer, a short
                  // response or a thrown error all leave the removable flag null.
                  removable = new ResultFailure(e);
                }
                Boolean isRemovable = (Boolean) (removable instanceof ResultFailure ? null : removable);
                infoResult = new InfoResult(info, isRemovable);
              }
            }
          }
          // On success the connection and interface are kept in an InterfaceClaim, mode 1, which
          // the new block device keeps together with the transport, block size, capacity and
          // device path.
          if (infoResult instanceof InfoResult) {
            device.getDeviceName();
            Object lock = fd.lock;
            CatalogHandle multi = new CatalogHandle();
            multi.connection = conn;
            multi.usbInterface = iface;
            multi.refCount = 1;
            ReadCapacity volume = ((InfoResult) infoResult).info;
            String devicePath = device.getDeviceName();
            devicePath.getClass();
            int blockSize = volume.blockSize;
            long capacity = volume.sectorCount;
            UsbBlockDevice blockDevice = new UsbBlockDevice(multi, transport, blockSize, capacity, devicePath);
            result = new DeviceSuccess(blockDevice);
          } else if (infoResult instanceof SenseFailure) {
            // On any probe failure the interface is released, ignoring errors from the release,
            // and the connection is closed, so the device is not left claimed.
            try {
              conn.releaseInterface(iface);
            } catch (Throwable ignored) {
            }
            conn.close();
            SenseKey e = ((SenseFailure) infoResult).error;
            result = new DeviceError(e);
          } else {
            // Any probe result other than InfoResult, SenseFailure or EqualityPolicy.KIND_22 ends
            // in Diagnostics.unreachable.
            if (!infoResult.equals(EqualityPolicy.KIND_22)) {
              Diagnostics.unreachable();
              return null;
            }
            try {
              conn.releaseInterface(iface);
            } catch (Throwable ignored) {
            }
            conn.close();
            result = new DeviceError(fail);
          }
        }
        if (result instanceof DeviceSuccess) {
          DeviceSuccess success = (DeviceSuccess) result;
          return new OpenSuccess(success.device);
        }
        // The error's toString text becomes the failure name; the flag tells callers whether this
        // was the generic unknown error.
        if (result instanceof DeviceError) {
          SenseKey error = ((DeviceError) result).error;
          String name = error.toString();
          boolean unknown = error.equals(fail);
          return new OpenFailure(name, unknown);
        }
        Diagnostics.unreachable();
        return null;
      }
    }
    default: {
        // Every caseIndex outside 0 to 22 treats the value as an ActionCallback and runs it on the
        // manager's executor.
        ActionCallback task = (ActionCallback) value;
        task.getClass();
        ((UsbDriveManager) this.target).runOnExecutor(task);
        return UnitValue.INSTANCE;
    }
  }
  }
}
