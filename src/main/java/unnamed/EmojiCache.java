/*
 * Holds three untyped slots (primary, secondary, tertiary), and each method casts them to the
 * types it needs, so an instance serves only the methods that match the values its constructor or
 * caller stored. The largest path segments text into emoji sequences. segmentEmoji walks code
 * points through a trie held in secondary. For each match it reports the range around a position,
 * marks an entry, or attaches a span, asking hasGlyphFor and the glyph tester in tertiary first.
 * Other groups schedule upload jobs from a database row and a checksum, initialize startup
 * components in dependency order, describe USB devices, cache and write volume blocks, answer NTFS
 * record queries, route layout nodes into three sets, and cache the locale list.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.PersistableBundle;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ralsafen.ntfsforge.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.Adler32;

public final class EmojiCache implements BlockStore, FileSystemView {
  /**
   * Assigned once, under lock, by getInstance. Because it is volatile, the unsynchronized first
   * check there sees a fully constructed object.
   */
  public static volatile EmojiCache instance;

  public static final Object lock = new Object();

  /**
   * The meaning of each slot depends on how the instance was built. For example, tertiary is the
   * Context for startup and upload code, the DrawingScope for the draw-state accessors, the glyph
   * tester for hasGlyphFor, and the IntArrayPool that getLocales locks on.
   */
  public Object tertiary;
  /** Transport-context builder: the priority and extras build() takes (tertiary, secondary). */
  public Object priority;
  public byte[] extras;

  public Object primary;

  public Object secondary;

  /**
   * kind decides which slots are filled. Kind 12 fills all three with ObjectWrapper(13) for
   * routeNode, hasPendingWork and isExcluded. The default leaves primary and secondary null, so
   * the first getLocales call builds its cache.
   */
  public EmojiCache(int kind) {
    switch (kind) {
      case 5:
        {
          this.primary = new ItemBuffer(16);
          long[] emptyGroup = MapGroups.emptyGroup;
          this.secondary = new ValueMap();
          this.tertiary = new IntArrayPool(4);
          return;
        }
      case 12:
        this.primary = new ObjectWrapper(13);
        this.secondary = new ObjectWrapper(13);
        this.tertiary = new ObjectWrapper(13);
        return;
      case 15:
        this.primary = new ValueMap();
        return;
      case 27:
        {
          long[] emptyGroup = MapGroups.emptyGroup;
          this.primary = new ValueMap();
          return;
        }
      default:
        this.tertiary = new IntArrayPool(4);
        return;
    }
  }

  public EmojiCache(Object primary, Object secondary, Object tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.descriptors = primary;
    this.stream = secondary;
  }

  /**
   * The NTFS formatter's security store (built with the descriptor list, the $SDS stream bytes
   * and each descriptor's stream offset): the list and the stream under their names.
   */
  public Object descriptors;
  public Object stream;
  /** The USB role's UsbManager (the same object as primary), under the name the drive open reads. */
  public Object usbManager;
  /**
   * The text input role (ImeConnection's helper, Compose's InputMethodManagerImpl): the editor
   * view, its InputMethodManager made on first use (a Lazy), and the cursor-anchor helper.
   */
  public android.view.View view;
  public Lazy inputMethodManager;
  public LongSetBuilder cursorHelper;
  /** The soft keyboard controller of the editor view (the same object as cursorHelper). */
  public Object keyboardController;
  /** EmojiProcessor role (ReaderCallback): the span factory, loaded metadata and glyph checker. */
  public VolumeHelper helper;
  public LoadedData handler;
  public EdgeConfig config;

  /**
   * The $SII/$SDH data of one stored descriptor (serializeEntry): hash, security id, its offset
   * in the $SDS stream and its stored length (20-byte header plus the descriptor).
   */
  public byte[] entryFor(AttributeData descriptor) {
    return serializeEntry(descriptor);
  }

  /**
   * The Context goes to tertiary, which is where scheduleUpload and initializeComponent read it
   * from.
   */
  public EmojiCache(Context context, Object primary, Object secondary) {
    this.tertiary = context;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Kind 1 builds the USB variant: primary holds the UsbManager that toDeviceInfo and
   * findUsbDevice use. Every other kind builds the startup variant that getInstance relies on.
   */
  public EmojiCache(Context context, int kind) {
    switch (kind) {
      case 1:
        {
          Object systemService = context.getSystemService(UsbManager.class);
          // getClass() only acts as a null check, throwing NullPointerException if no UsbManager
          // is returned.
          systemService.getClass();
          UsbManager manager = (UsbManager) systemService;
          this.primary = manager;
          this.usbManager = manager;
          this.secondary = new VariantHolder(21, context, manager);
          this.tertiary = new VariantHolder(20, context);
          return;
        }
      default:
        // Stores the application context rather than the passed one, plus an empty class set that
        // discoverComponents fills and an empty map that caches created components.
        this.tertiary = context.getApplicationContext();
        this.secondary = new HashSet<>();
        this.primary = new HashMap<>();
        return;
    }
  }

  public EmojiCache() {}

  /**
   * Scans [start, end) and stops after maxEmojiCount handled matches. With action 1 it returns the
   * SegmentRange of the match containing position, or null. With action 2 it flags the entry whose
   * text equals expectedText and stops. Any other action adds spans to spans, creating it if
   * needed, and returns it. replaceAll handles every match; otherwise only sequences whose glyph
   * hasGlyphFor reports missing are handled.
   */
  public Object segmentEmoji(CharSequence text, int start, int end, int maxEmojiCount, boolean replaceAll, int action, int position, String expectedText, EmojiSpannable spans) {
    int codePoint;
    int charCount;
    // For an empty range codePoint and charCount stay 0, and the loop exits on its first check.
    if (start < end) {
      codePoint = Character.codePointAt(text, start);
      charCount = Character.charCount(codePoint);
    } else {
      codePoint = 0;
      charCount = 0;
    }
    int currentCharCount = charCount;
    int spanCount = 0;
    EmojiProcessState state = null;
    // Set to 0 once action 1 has passed position or action 2 has flagged its match; this ends both
    // the loop and the tail check.
    int keepGoing = 1;
    EmojiSpannable result = spans;
    int matchStart = start;
    int pendingStart;
    while (true) {
      // pendingStart keeps the start of any unfinished sequence for the tail check, and matchStart
      // becomes the scan end.
      if (start >= end || spanCount >= maxEmojiCount || keepGoing == 0) {
        pendingStart = matchStart;
        matchStart = start;
        break;
      }
      // Non-start code points are skipped only while no sequence is in progress (state null or
      // minState 1).
      if (state == null || state.minState == 1) {
        if (!EmojiProperties.isEmojiStart(codePoint)) {
          // skip ahead to the next code point that may start an emoji
          start += charCount;
          while (start < end) {
            char ch = text.charAt(start);
            if (ch < '\ud800') {
              if (!EmojiProperties.isEmojiStart(ch)) {
                start++;
                continue;
              }
              codePoint = ch;
              charCount = 1;
              break;
            }
            int nextCodePoint = Character.codePointAt(text, start);
            if (EmojiProperties.isEmojiStart(nextCodePoint)) {
              charCount = Character.charCount(nextCodePoint);
              codePoint = nextCodePoint;
              break;
            }
            start += Character.charCount(nextCodePoint);
          }
        }
        matchStart = start;
        if (start >= end) {
          pendingStart = matchStart;
          break;
        }
        currentCharCount = charCount;
      }
      // Created lazily around the trie in secondary, so a range with no candidate code point never
      // allocates it.
      if (state == null) {
        state = new EmojiProcessState((EmojiProperties) this.secondary);
      }
      int node = state.lastCodePoint;
      EmojiProperties properties = state.owner;
      int nodeIndex;
      // find the trie node reached by this code point, or -1
      lookup: {
        notFound: {
          // With node -1 the lookup uses the top-level tables: an offset from 127744 into
          // supplementaryTable, then an offset from 9728 into miscSymbolsTable, then a binary
          // search of the sorted extraCodePoints. For example, 127745 reads supplementaryTable[1].
          // Code points below 9728 give negative offsets and go straight to the search.
          if (node == -1) {
            int supplementaryOffset = codePoint - 127744;
            if (supplementaryOffset >= 0) {
              int[] supplementaryTable = properties.supplementaryTable;
              if (supplementaryOffset < supplementaryTable.length) {
                nodeIndex = supplementaryTable[supplementaryOffset];
                break lookup;
              }
            }
            int symbolOffset = codePoint - 9728;
            if (symbolOffset >= 0) {
              int[] symbolTable = properties.miscSymbolsTable;
              if (symbolOffset < symbolTable.length) {
                nodeIndex = symbolTable[symbolOffset];
                break lookup;
              }
            }
            int binarySearch = Arrays.binarySearch(properties.extraCodePoints, codePoint);
            if (binarySearch >= 0) {
              nodeIndex = properties.extraNodes[binarySearch];
              break lookup;
            }
          } else {
            // The low 16 bits of a node give its child count. Its children follow it in nodes,
            // each with its key in the high 32 bits and its node index in the low 32 bits. A word
            // whose low bits are 3 has children at node+1 to node+3. Both searches rely on the
            // keys being in ascending order.
            long[] nodes = properties.nodes;
            int childCount = (int) (nodes[node] & 0xffffL);
            if (childCount != 0) {
              int childIndex = node + 1;
              long entry;
              found: {
                if (childCount > 8) {
                  int high = childCount - 1;
                  int low = 0;
                  while (low <= high) {
                    // This parses as (low + high) >>> 1. The unsigned shift keeps the midpoint
                    // non-negative even if the sum overflows.
                    int mid = low + high >>> 1;
                    entry = nodes[childIndex + mid];
                    int key = (int) (entry >>> 32);
                    if (key < codePoint) {
                      low = mid + 1;
                    } else {
                      if (key <= codePoint) {
                        break found;
                      }
                      high = mid - 1;
                    }
                  }
                  break notFound;
                }
                // With 8 or fewer children a linear scan is used, and it stops early once a key
                // exceeds codePoint.
                int childEnd = childCount + childIndex;
                while (true) {
                  if (childIndex >= childEnd) {
                    break notFound;
                  }
                  entry = nodes[childIndex];
                  int key = (int) (entry >>> 32);
                  if (key == codePoint) {
                    break;
                  }
                  if (key > codePoint) {
                    break notFound;
                  }
                  childIndex++;
                }
              }
              nodeIndex = (int) entry;
              break lookup;
            }
          }
        }
        // Reached from every notFound exit and from a top-level miss, and means no child matched.
        nodeIndex = -1;
      }
      int nextAction;
      // minState 2 means a sequence is in progress. A found child consumes the code point. 65038
      // abandons the sequence, and 65039 is consumed without moving the node. Any other miss ends
      // the sequence and emits it only if the node carries an entry and the sequence is longer
      // than one code point or has emoji presentation.
      if (state.minState == 2) {
        if (nodeIndex != -1) {
          state.lastCodePoint = nodeIndex;
          state.bits = properties.nodes[nodeIndex];
          state.pendingCount++;
          nextAction = 2;
        } else if (codePoint == 65038) {
          state.reset();
          nextAction = 1;
        } else if (codePoint != 65039) {
          if (state.hasExtendedBits()) {
            if (state.pendingCount == 1) {
              if (!state.isEmojiPresentation()) {
                state.reset();
                nextAction = 1;
              } else {
                // Bits 16–31 hold the entry index plus one, so 0 means no entry; a field value of
                // 5 selects entryAt(4).
                state.matched = properties.entryAt(((int) (state.bits >>> 16) & 0xffff) - 1);
                state.reset();
                nextAction = 3;
              }
            } else {
              state.matched = properties.entryAt(((int) (state.bits >>> 16) & 0xffff) - 1);
              state.reset();
              nextAction = 3;
            }
          } else {
            state.reset();
            nextAction = 1;
          }
        } else {
          nextAction = 2;
        }
      } else if (nodeIndex != -1) {
        state.minState = 2;
        state.lastCodePoint = nodeIndex;
        state.bits = properties.nodes[nodeIndex];
        state.pendingCount = 1;
        nextAction = 2;
      } else {
        state.reset();
        nextAction = 1;
      }
      state.previousCodePoint = codePoint;
      // Action 1 means no match from matchStart. Action 2 consumes the current code point. Action
      // 3 handles the match [matchStart, start).
      if (nextAction != 1) {
        if (nextAction != 2) {
          if (nextAction == 3) {
            if (replaceAll || !hasGlyphFor(text, matchStart, start, state.matched)) {
              if (action == 1) {
                // Only the match containing position is returned. A match that starts past
                // position ends the scan, since no later match can contain it.
                if (matchStart <= position && position < start) {
                  return new SegmentRange(matchStart, start);
                }
                if (matchStart > position) {
                  keepGoing = 0;
                  continue;
                }
              } else if (action != 2) {
                // Every action other than 1 or 2 spans the match and counts it against
                // maxEmojiCount.
                result = applyEmojiSpan(result, text, matchStart, start, state.matched, (VolumeHelper) this.primary);
                spanCount++;
              } else if (TextUtils.equals(text.subSequence(matchStart, start), expectedText)) {
                EmojiEntry matched = state.matched;
                // Keeps the two glyph-check bits and sets 4, which makes applyEmojiSpan skip this
                // entry from now on.
                matched.flags = matched.flags & 3 | 4;
                keepGoing = 0;
                continue;
              }
            }
            // The code point that ended the sequence is not consumed. matchStart moves to it, and
            // it is looked up again from the top next pass.
            matchStart = start;
            charCount = currentCharCount;
            currentCharCount = charCount;
          }
        } else {
          start += currentCharCount;
          if (start < end) {
            codePoint = Character.codePointAt(text, start);
            currentCharCount = Character.charCount(codePoint);
          }
        }
      } else {
        // After a failed attempt, matchStart steps over only the first code point of that attempt,
        // so a sequence starting inside it is still tried.
        matchStart += charCount;
        if (matchStart < end) {
          codePoint = Character.codePointAt(text, matchStart);
          charCount = Character.charCount(codePoint);
          start = matchStart;
          currentCharCount = charCount;
        } else {
          start = matchStart;
        }
      }
    }
    // handle an emoji sequence still pending at the end of the range
    pending: {
      // A sequence can reach the range end with no code point to close it. The same acceptance
      // rule as inside the loop applies, and it is handled only if the budget remains and the scan
      // was not stopped.
      if (state != null && state.minState == 2 && state.lastCodePoint != -1 && state.hasExtendedBits() && (state.pendingCount > 1 || state.isEmojiPresentation()) && spanCount < maxEmojiCount && keepGoing != 0) {
        if (!replaceAll) {
          int lastMatchIndex = ((int) (state.bits >>> 16) & 0xffff) - 1;
          // Without replaceAll, a sequence the font can already draw is left alone.
          if (hasGlyphFor(text, pendingStart, matchStart, lastMatchIndex == -1 ? null : state.owner.entryAt(lastMatchIndex))) {
            break pending;
          }
        }
        if (action == 1) {
          if (pendingStart <= position && position < matchStart) {
            return new SegmentRange(pendingStart, matchStart);
          }
        } else if (action == 2) {
          if (TextUtils.equals(text.subSequence(pendingStart, matchStart), expectedText)) {
            int lastMatchIndex = ((int) (state.bits >>> 16) & 0xffff) - 1;
            EmojiEntry lastMatch;
            if (lastMatchIndex == -1) {
              lastMatch = null;
            } else {
              lastMatch = state.owner.entryAt(lastMatchIndex);
            }
            lastMatch.flags = lastMatch.flags & 3 | 4;
          }
        } else {
          int lastMatchIndex = ((int) (state.bits >>> 16) & 0xffff) - 1;
          result = applyEmojiSpan(result, text, pendingStart, matchStart, lastMatchIndex == -1 ? null : state.owner.entryAt(lastMatchIndex), (VolumeHelper) this.primary);
        }
      }
    }
    // Action 1 found no match containing position. Other actions return spans unchanged, possibly
    // null, when nothing was spanned.
    if (action == 1) {
      return null;
    }
    return result;
  }

  /**
   * Entries flagged 4 are never spanned. The first span wraps text, reusing it when it is already
   * Spannable and copying it into a SpannableString otherwise. Returning the same object lets
   * callers thread it through successive calls. helper.getClass() is only a null check.
   */
  public static EmojiSpannable applyEmojiSpan(EmojiSpannable spansObject, CharSequence text, int segmentStart, int start, EmojiEntry emoji, VolumeHelper helper) {
    EmojiSpannable spans = spansObject;
    if ((emoji.flags & 4) > 0) {
      return spansObject;
    }
    if (spansObject == null) {
      spans = new EmojiSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
    }
    helper.getClass();
    spans.setSpan(new MetadataSpan(emoji), segmentStart, start, 33);
    return spans;
  }

  /**
   * All callers share one instance, built by the context-and-kind constructor's default branch.
   */
  public static EmojiCache getInstance(Context context) {
    if (instance == null) {
      synchronized(lock) {
        if (instance == null) {
          instance = new EmojiCache(context, 0);
        }
      }
    }
    return instance;
  }

  /**
   * Bits 0–1 of flags cache the glyph test: 0 untested, 1 missing, 2 present. Once tested, an
   * entry returns the cached answer whatever sequence is passed, and bit 4 is preserved.
   */
  public boolean hasGlyphFor(CharSequence sequence, int start, int end, EmojiEntry metadata) {
    if ((metadata.flags & 3) == 0) {
      GlyphTester glyphChecker = (GlyphTester) this.tertiary;
      HashIteratorBase meta = metadata.table();
      int fnOff = meta.getShortAt(8);
      if (fnOff != 0) {
        ((ByteBuffer) meta.buffer).getShort(fnOff + meta.position);
      }
      glyphChecker.getClass();
      ThreadLocal builderCache = GlyphTester.builderCache;
      // The per-thread builder is reused for every call on that thread and never shared across
      // threads.
      if (builderCache.get() == null) {
        builderCache.set(new StringBuilder());
      }
      StringBuilder builder = (StringBuilder) builderCache.get();
      builder.setLength(0);
      for (int i = start; i < end; ++i) {
        builder.append(sequence.charAt(i));
      }
      boolean supported = glyphChecker.paint.hasGlyph(builder.toString());
      int flags = metadata.flags & 4;
      // Flags 4 become 6 when the glyph exists and 5 when it does not.
      metadata.flags = supported ? flags | 2 : flags | 1;
    }
    return (metadata.flags & 3) == 2;
  }

  /**
   * tertiary must be a DrawingScope. This and the other draw accessors read or write its shared
   * drawState.
   */
  public void setDensity(LocalOwner density) {
    ((hq) this.tertiary).drawParams.density = density;
  }

  /**
   * The job id is an Adler32 over the package name, backend name, 4-byte priority value and
   * extras. The same upload context therefore always maps to the same id, and JobScheduler
   * replaces a pending job with an equal id.
   */
  public void scheduleUpload(UploadContext uploadContext, int attemptNumber, boolean force) {
    UploadSchedule config = (UploadSchedule) this.secondary;
    Context context = (Context) this.tertiary;
    ComponentName component = new ComponentName(context, JobInfoSchedulerService.class);
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
    Adler32 checksum = new Adler32();
    checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
    String backendName = uploadContext.backendName;
    checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
    ByteBuffer buffer = ByteBuffer.allocate(4);
    UploadPriority priority = uploadContext.priority;
    checksum.update(buffer.putInt(PriorityValues.toValue(priority)).array());
    byte[] extras = uploadContext.extras;
    if (extras != null) {
      checksum.update(extras);
    }
    // The checksum fits in 32 unsigned bits; the cast keeps those bits, so the id may be negative.
    int jobId = (int) checksum.getValue();
    // force skips the duplicate check and always schedules.
    if (!force) {
      // the first pending job with the same id decides whether scheduling is needed
      for (JobInfo job : jobScheduler.getAllPendingJobs()) {
        int attemptsFromExtras = job.getExtras().getInt("attemptNumber");
        if (job.getId() == jobId) {
          // A pending job with the same or a higher attempt number is enough. A lower one falls
          // through and is replaced.
          if (attemptsFromExtras >= attemptNumber) {
            Logging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
            return;
          }
          break;
        }
      }
    }
    // Reads next_request_ms for this backend and priority; a missing row gives 0. The cursor is
    // closed in finally even if reading fails.
    Cursor cursor = ((DbHelper) this.primary).getWritableDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityValues.toValue(priority))});
    Long backendScheduleTime;
    try {
      if (cursor.moveToNext()) {
        backendScheduleTime = cursor.getLong(0);
      } else {
        backendScheduleTime = 0L;
      }
    } finally {
      cursor.close();
    }
    long nextNetworkConsummationMs = backendScheduleTime;

    JobInfo.Builder builder = new JobInfo.Builder(jobId, component);
    builder.setMinimumLatency(config.computeDelay(priority, nextNetworkConsummationMs, attemptNumber));
    // configs must hold an entry for this priority; the constraints it lists map onto the network,
    // charging and idle requirements below.
    Set constraints = ((ConfigValue) config.configs.get(priority)).constraints;
    if (constraints.contains(ConstraintType.NETWORK_UNMETERED)) {
       // 2 is chosen when the unmetered constraint is present, 1 otherwise, so some network is
       // always required.
       builder.setRequiredNetworkType(2);
    } else {
       builder.setRequiredNetworkType(1);
    }

    if (constraints.contains(ConstraintType.DEVICE_CHARGING)) {
       builder.setRequiresCharging(true);
    }

    if (constraints.contains(ConstraintType.DEVICE_IDLE)) {
       builder.setRequiresDeviceIdle(true);
    }

    // attemptNumber is stored here so later calls can compare it in the pending-job check above.
    // Extras are stored as Base64 text.
    PersistableBundle extrasBundle = new PersistableBundle();
    extrasBundle.putInt("attemptNumber", attemptNumber);
    extrasBundle.putString("backendName", backendName);
    extrasBundle.putInt("priority", PriorityValues.toValue(priority));
    if (extras != null) {
       extrasBundle.putString("extras", Base64.encodeToString(extras, 0));
    }

    builder.setExtras(extrasBundle);
    Object[] devLogArgs = new Object[]{uploadContext, jobId, config.computeDelay(priority, nextNetworkConsummationMs, attemptNumber), backendScheduleTime, attemptNumber};
    String tag = "TRuntime.".concat("JobInfoScheduler");
    // Logs only when the tag is loggable at level 3.
    if (Log.isLoggable(tag, 3)) {
      Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", devLogArgs));
    }
    jobScheduler.schedule(builder.build());
 }

  public void setCanvas(Canvas2 canvas) {
    ((hq) this.tertiary).drawParams.canvas = canvas;
  }

  @Override
  public GlyphInfo getRoot() {
    return (GlyphInfo)this.tertiary;
  }

  /**
   * primary maps the key in secondary to a list of callbacks, and tertiary is the callback to
   * drop. The list is written back only while it still has entries.
   */
  public void removeListener() {
    ValueMap map = (ValueMap)this.primary;
    String key = (String)this.secondary;
    List list = (List)map.get(key);
    if (list != null) {
      list.remove((ActionCallback)this.tertiary);
    }

    if (list != null && !list.isEmpty()) {
      map.put(key, list);
    }
  }

  /**
   * primary holds the backend name, secondary optional extras, and tertiary the priority. With
   * both required fields null the message reads "Missing required properties: backendName
   * priority".
   */
  public UploadContext build() {
    // The transport-context callers set priority and extras by name; they are the tertiary and
    // secondary slots build reads.
    if (this.priority != null) {
      this.tertiary = this.priority;
    }
    if (this.extras != null) {
      this.secondary = this.extras;
    }
    String missingProperties;
    if ((String) this.primary == null) {
      missingProperties = " backendName";
    } else {
      missingProperties = "";
    }

    if ((UploadPriority) this.tertiary == null) {
      missingProperties = missingProperties.concat(" priority");
    }

    if (missingProperties.isEmpty()) {
      return new UploadContext((String)this.primary, (byte[])this.secondary, (UploadPriority)this.tertiary);
    }
    Diagnostics.throwIllegalState("Missing required properties:".concat(missingProperties));
    return null;
  }

  /**
   * A blank product name becomes null. Mass storage means device class 8 or any interface of class
   * 8. Ids are printed as four-digit lowercase hex, so vendor 4660 and product 22136 give
   * "1234:5678".
   */
  /** toDeviceInfo under the name the USB attach handler (TaskRunner2 kind 16) calls. */
  public DriveInfo toVolumeInfo(UsbDevice device) {
    return this.toDeviceInfo(device);
  }

  public DriveInfo toDeviceInfo(UsbDevice device) {
    String id = Strings.formatDeviceId("usb", device.getDeviceId());
    String productName = device.getProductName();
    if (productName != null) {
      String trimmed = StringUtils.trim(productName).toString();
      if (trimmed != null && trimmed.length() > 0) {
        productName = trimmed;
      } else {
        productName = null;
      }
    }
    int deviceClass = device.getDeviceClass();
    int interfaceCount = device.getInterfaceCount();
    // Collects the interface class for each index the range yields, keeping their order.
    IndexRange range = IntRanges.fromTo(0, interfaceCount);
    ArrayList<Integer> interfaceClasses = new ArrayList<>(ComposeScreens.sizeOrDefault(range, 10));
    Iterator iterator = range.iterator();
    while (true) {
      IndexRangeIterator rangeIterator = (IndexRangeIterator) iterator;
      if (!rangeIterator.hasNext) {
        break;
      }
      interfaceClasses.add(Integer.valueOf(device.getInterface(rangeIterator.nextInt()).getInterfaceClass()));
    }
    boolean hasMassStorage = deviceClass == 8 || interfaceClasses.contains(Integer.valueOf(8));
    boolean hasPermission = ((UsbManager) this.primary).hasPermission(device);
    int vendorId = device.getVendorId();
    int productId = device.getProductId();
    Object[] args = new Object[]{vendorId, productId};
    String vendorName = String.format("%04x:%04x", Arrays.copyOf(args, 2));
    return new DriveInfo(id, productName, hasMassStorage, hasPermission, vendorName);
  }

  /**
   * Ordinal 0 goes to primary and tertiary, and 1 to secondary and tertiary. Ordinals 2 and 3 go
   * to primary or secondary respectively for a node without a parent, and to tertiary otherwise.
   * Any other ordinal goes to Diagnostics.unreachable.
   */
  public void routeNode(LayoutNode node, NodeKind nodeKind) {
    ObjectWrapper primary = (ObjectWrapper)this.primary;
    ObjectWrapper secondary = (ObjectWrapper)this.secondary;
    ObjectWrapper tertiary = (ObjectWrapper)this.tertiary;
    int ordinal = nodeKind.ordinal();
    ObjectWrapper objectWrapper;
    switch (ordinal) {
      case 0:
        primary.addNode(node);
        tertiary.addNode(node);
        return;
      case 1:
        secondary.addNode(node);
        tertiary.addNode(node);
        return;
      case 2:
        objectWrapper = node.parent == null ? primary : tertiary;
        objectWrapper.addNode(node);
        return;
      case 3:
        objectWrapper = node.parent == null ? secondary : tertiary;
        objectWrapper.addNode(node);
        return;
      default:
        Diagnostics.unreachable();
    }
  }

  /**
   * Caches blocks by index in the TreeMap in secondary. The first access copies the mapped block
   * read through the transaction, or makes a zero-filled block for sparse or unmapped indexes.
   * Later calls return the same array, so edits collect in the cache.
   */
  public byte[] getBlock(long blockIndex) {
    TreeMap cache = (TreeMap)this.secondary;
    Long key = blockIndex;
    Transaction transaction = (Transaction)this.tertiary;
    Ext4Volume volume = transaction.volume;
    byte[] block = (byte[])cache.get(key);
    if (block == null) {
      BlockMapping blockMap = ((DataTree)this.primary).getBlock(blockIndex);
      if (blockMap != null && !blockMap.sparse) {
        byte[] blockData = transaction.readBlock(blockMap.blockNumber);
        block = Arrays.copyOf(blockData, blockData.length);
      } else {
        block = new byte[volume.blockSize];
      }
      cache.put(key, block);
    }

    return block;
  }

  /**
   * Zeroes from offset to the end of its block. With blockSize 4096 and offset 10000 this is block
   * 2, bytes 1808–4095. Aligned offsets and sparse or unmapped blocks are left untouched.
   */
  public void clearRange(long offset) {
    Ext4Volume volume = ((Transaction)this.tertiary).volume;
    long blockSize = volume.blockSize;
    int intraBlockOffset = (int) (offset % blockSize);
    BlockMapping blockMap = ((DataTree)this.primary).getBlock(offset / blockSize);
    if (intraBlockOffset != 0 && blockMap != null && !blockMap.sparse) {
      Arrays.fill(this.getBlock(offset / volume.blockSize), intraBlockOffset, volume.blockSize, (byte)0);
    }
  }

  /**
   * primary is the slot build reads the backend name from; null goes to
   * Diagnostics.throwNullPointer.
   */
  public void setBackendName(String backendName) {
    if (backendName != null) {
      this.primary = backendName;
      return;
    }
    Diagnostics.throwNullPointer("Null backendName");
  }

  /**
   * visited holds the classes on the current dependency chain, so meeting one again means a cycle.
   * A cached instance is returned directly. Otherwise every uncached dependency is built first,
   * then create runs with the Context. Failures, including a cycle found deeper down, surface
   * wrapped in ParcelException.
   */
  public Object initializeComponent(Class componentClass, HashSet visited) {
    HashMap initializedComponents = (HashMap)this.primary;
    boolean enabled = Trace.isEnabled();
    try {
      if (enabled) {
        // The section opens only when tracing is enabled.
        AppUtilsKt.beginTrace(componentClass.getSimpleName());
      }

      if (!visited.contains(componentClass)) {
        if (initializedComponents.containsKey(componentClass)) {
          return initializedComponents.get(componentClass);
        }

        visited.add(componentClass);

        try {
          ComponentInitializer initializer = (ComponentInitializer)componentClass.getDeclaredConstructor().newInstance();
          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class depComponent : (List<Class>) dependencies) {
              if (!initializedComponents.containsKey(depComponent)) {
                this.initializeComponent(depComponent, visited);
              }
            }
          }

          Object componentInstance = initializer.create((Context) this.tertiary);
          // Removed before caching because visited is checked before the cache; a class left in it
          // would be reported as a cycle the next time it is requested.
          visited.remove(componentClass);
          initializedComponents.put(componentClass, componentInstance);
          return componentInstance;
        } catch (Throwable t) {
          throw new ParcelException(t);
        }
      }

      throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
    } finally {
      Trace.endSection();
    }
  }

  /**
   * A live block id is written in place and kept. Otherwise a new block is allocated, using
   * blockId as the hint or 0, and counted. A non-null old id is then evicted. The returned id is
   * where the data now lives.
   */
  @Override
  public long writeBlock(Long blockId, byte[] data) {
    BlockChangeSet changeSet = (BlockChangeSet)this.primary;

    if (blockId != null && changeSet.isLive(blockId)) {
      changeSet.writeCheckedBlock(blockId, blockId, data);
      return blockId;
    }

    long newId = changeSet.allocateBlock(blockId != null ? blockId.longValue() : 0L);
    ((VolumeRange)this.secondary).added += 1L;
    changeSet.writeCheckedBlock(newId, newId, data);
    if (blockId != null) {
      evict(blockId);
    }

    return newId;
  }

  /**
   * primary maps classes to encoders and must hold one for EncodableMessage. Both maps and the
   * encoder in tertiary go into the encoding context.
   */
  public void encodeTo(EncodableMessage message, ByteArrayOutputStream outputStream) throws IOException {
    HashMap encoders = (HashMap)this.primary;
    EncodingContext ctx = new EncodingContext(outputStream, encoders, (HashMap)this.secondary, (ProtoEncoder)this.tertiary);
    MessageEncoder encoder = (ProtoEncoder)encoders.get(EncodableMessage.class);
    if (encoder == null) {
      throw new EncoderFailure("No encoder for " + String.valueOf(EncodableMessage.class));
    }
    encoder.encode(message, ctx);
  }

  @Override
  public long getVolumeSerial() {
    return ((NtfsBootSector)((NtfsSecureFile)((VariantHolder)this.primary).first).lock).volumeSerial;
  }

  /**
   * Cluster size times cluster count, so 4096 bytes times 1000 clusters gives 4096000.
   */
  @Override
  public long getTotalBytes() {
    NtfsBootSector geometry = (NtfsBootSector)((NtfsSecureFile)((VariantHolder)this.primary).first).lock;
    return geometry.clusterBytes * geometry.clusters;
  }

  @Override
  public byte[] readBlock(long blockIndex) {
    // tertiary's string is passed along with every checked read.
    return ((BlockChangeSet)this.primary).readCheckedBlock(blockIndex, (String)this.tertiary);
  }

  @Override
  public VolumeStatistics getStatistics() {
    return (VolumeStatistics)this.secondary;
  }

  /**
   * Mirrors writeBlock: each release is counted in releasedCount, as each allocation is in
   * allocatedCount.
   */
  @Override
  public void evict(long blockIndex) {
    ((BlockChangeSet)this.primary).releaseBlock(blockIndex);
    ((VolumeRange)this.secondary).freed += 1L;
  }

  /**
   * Builds only a 20-byte header: type at 0, flags at 4, offset at 8, length at 16. primary and
   * tertiary are parallel lists, so the entry's index in primary selects its offset, and the entry
   * must be present. length counts header plus value, so a 12-byte value gives 32.
   */
  public byte[] serializeEntry(AttributeData entry) {
    NtfsRecords records = NtfsRecords.INSTANCE;
    int typeCode = entry.typeCode;
    int attributeFlags = entry.attributeFlags;
    long offset = ((Number)((List)this.tertiary).get(((List)this.primary).indexOf(entry))).longValue();
    int length = entry.value.length + 20;
    byte[] result = new byte[20];
    NtfsRecords.writeInt(result, 0, typeCode);
    NtfsRecords.writeInt(result, 4, attributeFlags);
    NtfsRecords.writeLong(offset, 8, result);
    NtfsRecords.writeInt(result, 16, length);

    return result;
  }

  /**
   * An unparsable id, or a lookup returning null, gives a message value instead of a result.
   * getClass() is only a null check.
   */
  @Override
  public PropertyValue resolveRecord(String record) {
    record.getClass();
    Transform tr = new DispatchFunction(10, this);
    record.getClass();
    NtfsNodeId pair = CommonHelpers.parseIdPair(record);
    PropertyValue result;
    if (pair != null) {
      PropertyValue lookupResult = (PropertyValue)tr.resume(pair);
      result = lookupResult != null ? lookupResult : new BooleanPropertyValue(record + " is not an NTFS record id");
    } else {
      result = new BooleanPropertyValue(record + " is not an NTFS record id");
    }

    return result;
  }

  /**
   * Same parse-or-message pattern; the directory listing is converted through EditCommandList(19).
   */
  @Override
  public PropertyValue readDirectoryByName(String input) {
    input.getClass();
    NtfsNodeId pair = CommonHelpers.parseIdPair(input);
    return pair == null ? new BooleanPropertyValue(input + " is not an NTFS record id") : CommonHelpers.toPropertyValue(((VariantHolder)this.primary).readDirectory(pair), new EditCommandList(19));
  }

  @Override
  public PropertyValue listFileNamesByName(String input) {
    input.getClass();
    NtfsNodeId pair = CommonHelpers.parseIdPair(input);
    return pair == null ? new BooleanPropertyValue(input + " is not an NTFS record id") : CommonHelpers.toPropertyValue(((VariantHolder)this.primary).listFileNames(pair), new EditCommandList(18));
  }

  @Override
  public PropertyValue openFileByName(String input) {
    input.getClass();
    NtfsNodeId pair = CommonHelpers.parseIdPair(input);
    if (pair == null) {
      return new BooleanPropertyValue(input + " is not an NTFS record id");
    } else {
      return CommonHelpers.toPropertyValue(((VariantHolder)this.primary).openFile(pair), ReadTransforms.identity);
    }
  }

  public long getSize() {
    return ((hq) this.tertiary).drawParams.size;
  }

  /**
   * The key in secondary must already be registered. It is added to pending before dispatch and
   * removed again if dispatch throws, so a failed launch leaves no pending entry.
   */
  public void launchContract(Object s, ObjectWrapper newObjectWrapper) {
    ResultRegistry registry = (ResultRegistry) this.primary;
    ArrayList arrayList = registry.pending;
    String str2 = (String) this.secondary;
    Object num = registry.keys.get(str2);
    ResultContract contract = (ResultContract) this.tertiary;
    if (num == null) {
      String str = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + s + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
      throw new IllegalStateException(str.toString());
    }
    int intValue = ((Number) num).intValue();
    arrayList.add(str2);
    try {
      registry.dispatch(intValue, contract, s, newObjectWrapper);
    } catch (Exception e) {
      arrayList.remove(str2);
      throw e;
    }
  }

  /** The draw transform: the canvas itself, whose translate/rotate/scale calls it takes. */
  public Canvas2 getTransform() {
    return getCanvas();
  }

  public Canvas2 getCanvas() {
    return ((hq) this.tertiary).drawParams.canvas;
  }

  /**
   * Rebuilds the LocaleSet whenever the default LocaleList object differs by reference from the
   * one cached in primary. Access is serialized on the pool in tertiary.
   */
  public LocaleSet getLocales() {
    LocaleList localeList = LocaleList.getDefault();
    LocaleSet locales;
    synchronized((IntArrayPool)this.tertiary) {
      locales = (LocaleSet)this.secondary;
      if (locales == null || localeList != (LocaleList)this.primary) {
        int size = localeList.size();
        ArrayList localeInfos = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
          localeInfos.add(new LocaleKey(localeList.get(i)));
        }
        LocaleSet created = new LocaleSet(localeInfos);
        this.primary = localeList;
        this.secondary = created;
        return created;
      }
    }
    return locales;
  }

  /**
   * True when any of the three node sets is non-empty.
   */
  public boolean hasPendingWork() {
    return !(((NodeSet)((ObjectWrapper)this.primary).value).isEmpty() && ((NodeSet)((ObjectWrapper)this.tertiary).value).isEmpty() && ((NodeSet)((ObjectWrapper)this.secondary).value).isEmpty());
  }

  public void setLayoutDirection(LayoutDirection layoutDirection) {
    ((hq) this.tertiary).drawParams.layoutDirection = layoutDirection;
  }

  public void setSize(long size) {
    ((hq) this.tertiary).drawParams.size = size;
  }

  /**
   * Only nodes with a parent can be excluded, and then only when listed in primary or secondary.
   */
  public boolean isExcluded(LayoutNode node) {
    boolean hasParent = node.parent != null;
    boolean inExcludedList = ((NodeSet)((ObjectWrapper)this.primary).value).contains(node) || ((NodeSet)((ObjectWrapper)this.secondary).value).contains(node);
    return hasParent && inExcludedList;
  }

  /**
   * Matches "usb" followed by the device id against deviceName; the first match wins, and null
   * means none.
   */
  public UsbDevice findUsbDevice(String deviceName) {
    Collection<UsbDevice> usbDeviceList = ((UsbManager)this.primary).getDeviceList().values();
    usbDeviceList.getClass();
    Iterator iterator = ((Iterable)usbDeviceList).iterator();
    while (iterator.hasNext()) {
      UsbDevice usbDevice = (UsbDevice)iterator.next();
      usbDevice.getClass();
      if (("usb" + usbDevice.getDeviceId()).equals(deviceName)) {
        return usbDevice;
      }
    }
    return null;
  }

  /**
   * Bundle keys whose value equals the startup string are class names. Those implementing
   * ComponentInitializer join the set in secondary, which then initializes each of them with one
   * shared visited set. A null bundle does nothing, and an unknown class name surfaces as
   * ParcelException.
   */
  public void discoverComponents(Bundle bundle) {
    HashSet componentClasses = (HashSet)this.secondary;
    String startupProviderComponentValue = ((Context)this.tertiary).getString(R.string.androidx_startup);
    if (bundle != null) {
      try {
        HashSet initialized = new HashSet();
        Iterator iterator = bundle.keySet().iterator();
        while (true) {
          if (!iterator.hasNext()) {
            Iterator componentClassesIterator = componentClasses.iterator();
            while (componentClassesIterator.hasNext()) {
              this.initializeComponent((Class) componentClassesIterator.next(), initialized);
            }
            break;
          }
          String key = (String) iterator.next();
          if (!startupProviderComponentValue.equals(bundle.getString(key, (String) null))) continue;
          Class candidate = Class.forName(key);
          if (!ComponentInitializer.class.isAssignableFrom(candidate)) continue;
          componentClasses.add(candidate);
        }
      }
      catch (ClassNotFoundException exception) {
        throw new ParcelException(exception);
      }
    }

  }
}
