/*
 * Holds one value whose meaning depends on the kind tag. Some constructors build the value from
 * kind alone (node set, fair semaphore, growable array, lookup table, value store); others build
 * or store a value from their arguments (arc table, listener list, buffer, header, client). Each
 * method casts value to the one type it needs, so a method only works on a wrapper built for that
 * type, and the methods share nothing but the value field. The groups are: depth-ordered node add
 * and remove, Parcel byte and float writes, transform edits on an EmojiCache, one-at-a-time opens
 * guarded by the semaphore, ByteBuffer skipping, posts to a billing manager's main handler, emoji
 * load-state tracking and lazy-list prefetch scheduling.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Trace;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;

public final class ObjectWrapper implements EventCallback, PositionProvider, Bindable, InstanceFactory {
   /**
    * Kind 0 instance made once in the static initializer; toString gives kind 0 a fixed name.
    */
   public static final ObjectWrapper DEFAULT_INSTANCE;
   /**
    * Set only by the constructors and read only by toString; every other method assumes the caller
    * picked a wrapper whose value has the type it casts to, and otherwise fails with
    * ClassCastException.
    */
   public final int kind;
   public Object value;

   static {
      // Bradford chromatic adaptation matrix
      float[] matrix = {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
      DEFAULT_INSTANCE = new ObjectWrapper(0, matrix);
   }

   /**
    * Builds the value from kind alone: 16, 25, 28 and 29 get their own types, and every other kind
    * falls through to a depth-ordered node set.
    */
   public ObjectWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 16: {
            LookupTable table = new LookupTable();
            this.value = table;
            return;
         }
         case 25: {
            ValueStore store = new ValueStore();
            this.value = store;
            // A closed store is left as is; an open one may enter only once, so a store already
            // entered is reported through RuntimeChecks.fail before attach runs and entered is
            // set.
            if (!store.closed) {
               if (store.entered) {
                  RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
               }
               store.attach();
               store.entered = true;
            }
            return;
         }
         case 28:
            // Fair with one permit, so openLocked uses it as a mutex and hands it to waiting
            // threads in arrival order.
            this.value = new Semaphore(1, true);
            return;
         case 29:
            this.value = new GrowableArray(24);
            return;
         default:
            // Includes kind 13, which toString prints through this set, and any kind used with
            // addNode and removeNode.
            this.value = new SortedNodeSet(NodeComparators.DEPTH);
            return;
      }
   }

   /**
    * Leaves value null; the public field must be assigned before any method that casts it.
    */
   public ObjectWrapper(int kind, boolean unused) {
      this.kind = kind;
   }

   public ObjectWrapper(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   public ObjectWrapper(com.google.android.gms.common.internal.a client) {
      this.kind = 6;
      // Fails fast with NullPointerException on a null client instead of at the first onEvent.
      Objects.requireNonNull(client);
      this.value = client;
   }

   public ObjectWrapper(ByteBuffer buffer) {
      this.kind = 27;
      this.value = buffer;
      // Switches the caller's own buffer to big-endian, so every later read through that buffer
      // uses this order.
      buffer.order(ByteOrder.BIG_ENDIAN);
   }

   public ObjectWrapper(byte[] header) {
      this.kind = 20;
      // Copies the input so later changes to the caller's array cannot alter the stored header.
      byte[] copy = Arrays.copyOf(header, header.length);
      this.value = copy;
      // The header must be exactly 512 bytes; any other length goes to k91.fail with the actual
      // size in the message.
      if (copy.length != 512) {
         k91.fail(t31.surroundNumber(copy.length, "volume header of ", " bytes"));
         throw null;
      }
   }

   /**
    * Builds a table of ArcPath rows, one row per keyframe interval, each row holding one arc per
    * x,y pair of that interval's start values.
    */
   public ObjectWrapper(int[] arcTypes, float[] keyframes, float[][] values) {
      this.kind = 4;
      // n keyframes give n-1 segments; values needs n rows and arcTypes at least n-1 entries.
      int segmentCount = keyframes.length - 1;
      ArcPath[][] segments = new ArcPath[segmentCount][];
      // mode 3 toggles between 1 and 2 on consecutive segments
      int toggledMode = 1;
      int mode = 1;
      int next;
      // next is set inside the body, after the mode is chosen, and doubles as the end index of the
      // segment.
      for (int index = 0; index < segmentCount; index = next) {
         int arcType = arcTypes[index];
         // Type 0 gives mode 3, types 1 and 2 give modes 1 and 2 and reset the toggle to match, 4
         // and 5 give themselves, and any other type keeps the previous segment's mode; e.g. types
         // 3,3,1,3 give modes 2,1,1,2.
         if (arcType != 0) {
            if (arcType != 1) {
               if (arcType != 2) {
                  if (arcType != 3) {
                     if (arcType != 4) {
                        if (arcType == 5) {
                           mode = 5;
                        }
                     } else {
                        mode = 4;
                     }
                  } else {
                     if (toggledMode != 1) {
                        toggledMode = 1;
                     } else {
                        toggledMode = 2;
                     }
                     mode = toggledMode;
                  }
               } else {
                  toggledMode = 2;
                  mode = toggledMode;
               }
            } else {
               toggledMode = 1;
               mode = toggledMode;
            }
         } else {
            mode = 3;
         }

         float[] start = values[index];
         next = index + 1;
         float[] end = values[next];
         float startTime = keyframes[index];
         float endTime = keyframes[next];
         // One arc per x,y pair, rounded up: 4 values give 2 arcs, arc 1 running from (start[2],
         // start[3]) at startTime to (end[2], end[3]) at endTime.
         int arcCount = start.length / 2 + start.length % 2;
         ArcPath[] row = new ArcPath[arcCount];
         for (int arc = 0; arc < arcCount; arc++) {
            int x = arc * 2;
            int y = x + 1;
            row[arc] = new ArcPath(mode, startTime, endTime, start[x], start[y], end[x], end[y]);
         }
         segments[index] = row;
      }
      this.value = segments;
   }

   public ObjectWrapper(ListenerHost host) {
      this.kind = 26;
      // Only this list is kept as value; host is not read.
      this.value = new CopyOnWriteArrayList<>();
      new HashMap<>();
   }

   /**
    * Returns base plus amount when the sum fits the unsigned 32-bit range 0 to 4294967295, and
    * otherwise throws HfsFormatException naming the volume header and the field.
    */
   public static long addChecked(int amount, long base, String field) throws HfsFormatException {
      // amount widens to long before the add, so the add cannot overflow; base 4294967290 with
      // amount 10 gives 4294967300, over the limit, so the message reads "field 4294967290 by 10".
      // A negative sum also throws.
      long sum = amount + base;
      if (sum < 0L || sum > 4294967295L) {
         throw new HfsFormatException("volume header", field + " " + base + " by " + amount);
      }
      return sum;
   }

   /**
    * Reads the layout info under a fresh snapshot, then builds a PrefetchRequest for index and
    * hands it to the host's scheduler; returns that request, or NO_PREFETCH when the node has no
    * prefetch host.
    */
   public static PrefetchHandle schedulePrefetch(ObjectWrapper wrapper, int index) {
      PrefetchState state = (PrefetchState) wrapper.value;
      Snapshot previous = DriveLayoutUtils.currentSnapshot();
      Transform observer;
      if (previous != null) {
         observer = previous.getReadObserver();
      } else {
         observer = null;
      }

      // The read happens in a snapshot derived from the current one, and the finally block
      // restores the previous snapshot and observer even if getValue throws.
      Snapshot current = DriveLayoutUtils.takeOwnedSnapshot(previous);

      PrefetchLayoutInfo layoutInfo;
      try {
         layoutInfo = (PrefetchLayoutInfo) state.layoutInfo.getValue();
      } finally {
         DriveLayoutUtils.reuseSnapshot(previous, current, observer);
      }

      PrefetchHandleProvider node = state.node;
      long constraints = layoutInfo.childConstraints;
      boolean highPriority = state.highPriority;
      EditCommandList commands = new EditCommandList(index, layoutInfo);
      uj host = node.prefetchHost;
      if (host != null) {
         EmojiCache cache = node.cache;
         PrefetchScheduler scheduler = (PrefetchScheduler) host.scheduler;
         boolean isHandlerScheduler = scheduler instanceof HandlerPrefetchScheduler;
         PrefetchRequest request = new PrefetchRequest(host, index, cache, commands);
         request.constraints = new ConstraintsHolder(constraints);
         // A handler scheduler gets a queued task with priority 1 for high priority and 0
         // otherwise; any other scheduler receives the request directly.
         if (isHandlerScheduler) {
            if (highPriority) {
               HandlerPrefetchScheduler handlerScheduler = (HandlerPrefetchScheduler) scheduler;
               handlerScheduler.queue.add(new PrefetchTask(1, request));
               // The scheduled flag keeps the scheduler from being posted to its view a second
               // time while a run is already pending.
               if (!handlerScheduler.scheduled) {
                  handlerScheduler.scheduled = true;
                  handlerScheduler.view.post(handlerScheduler);
               }
            } else {
               HandlerPrefetchScheduler handlerScheduler = (HandlerPrefetchScheduler) scheduler;
               handlerScheduler.queue.add(new PrefetchTask(0, request));
               if (!handlerScheduler.scheduled) {
                  handlerScheduler.scheduled = true;
                  handlerScheduler.view.post(handlerScheduler);
               }
            }
         } else {
            scheduler.schedule(request);
         }

         // Records the last scheduled index as a system trace counter.
         Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
         return request;
      } else {
         return Singletons.NO_PREFETCH;
      }
   }

   public void addNode(k51 node) {
      // An unattached node is only reported, not rejected; it is still added.
      if (!node.isAttached()) {
         ErrorLogger.reportError("DepthSortedSet.add called on an unattached node");
      }

      ((SortedNodeSet) this.value).add(node);
   }

   @Override
   public long measure(PixelRect anchor, long windowSize, t41 direction, long contentSize) {
      // value must be an Action resolving to a PixelOffset, whose packed value holds x in the high
      // 32 bits and y in the low 32.
      long offset = ((PixelOffset) ((Action) this.value).resolve()).packedValue;
      // The horizontal position uses the high halves of the offset, content size and window size,
      // and passes whether direction is Ltr.
      int x = DriveFormatHelper.computeScrollOffset(anchor.left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), direction == t41.Ltr);
      // The vertical position uses the low halves and always passes true; the y result is masked
      // to 32 bits so a negative y cannot spill into the x half, which is shifted into the high
      // half.
      return DriveFormatHelper.computeScrollOffset(anchor.top + (int) (offset & 4294967295L), (int) (contentSize & 4294967295L), (int) (windowSize & 4294967295L), true) & 4294967295L | (long) x << 32;
   }

   @Override
   public void onEvent(ConnectionStatus status) {
      boolean success;
      // Only error code 0 counts as success; success calls client.g with the client's x field, and
      // any failure is passed to the listener of client.o when that is set.
      if (status.errorCode == 0) {
         success = true;
      } else {
         success = false;
      }

      com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.value;
      if (success) {
         client.g(null, client.x);
      } else {
         LongSetBuilder builder = client.o;
         if (builder != null) {
            ((ValueListener) builder.listener).onValue(status);
         }
      }
   }

   public boolean removeNode(k51 node) {
      // Same check as addNode; the removal still runs and its result is returned.
      if (!node.isAttached()) {
         ErrorLogger.reportError("DepthSortedSet.remove called on an unattached node");
      }

      return ((SortedNodeSet) this.value).remove(node);
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0:
            return "Bradford";
         case 13:
            return ((SortedNodeSet) this.value).toString();
         default:
            return super.toString();
      }
   }

   public void writeByte(byte b) {
      ((Parcel) this.value).writeByte(b);
   }

   public void writeFloat(float f) {
      ((Parcel) this.value).writeFloat(f);
   }

   /** writeByte under the name the span encoder calls it by. */
   public void writeByte2(byte b) {
      writeByte(b);
   }

   /** writeFloat under the name the span encoder calls it by. */
   public void writeFloat2(float f) {
      writeFloat(f);
   }

   @Override
   public Object get() {
      // A new EmojiCache is built on every call, with fresh size and trim policies.
      return new EmojiCache((Context) ((ContextHolder) this.value).context, new CacheSizePolicy(10), new CacheTrimPolicy(7));
   }

   public void flush() {
      ((OutputTarget) this.value).getClass();
   }

   /**
    * Writes a one-byte unit tag, then the float value only when the type is not unspecified; e.g.
    * type 4294967296L writes tag 1, then the float.
    */
   public void writeOffset(long packed) {
      long type = PackedUnits.typeOf(packed);
      boolean unspecified = UnitTypes.isSame(type, 0L);
      // unit type tag: 0 unspecified, then 1 or 2 for the two known unit types
      int tag = 0;
      if (!unspecified) {
         if (UnitTypes.isSame(type, 4294967296L)) {
            tag = 1;
         } else if (UnitTypes.isSame(type, 8589934592L)) {
            tag = 2;
         }
      }

      this.writeByte((byte) tag);
      // A nonzero type that matches neither known tag is written as tag 0 but is still followed by
      // its float.
      if (!UnitTypes.isSame(PackedUnits.typeOf(packed), 0L)) {
         this.writeFloat(PackedUnits.unitValue(packed));
      }
   }

   /**
    * Returns a state that is true at once if loading already succeeded; otherwise returns a
    * mutable state starting false that is handed to an AppStateHelper callback run on a
    * main-looper executor.
    */
   public ReadableState loadEmojiCompat() {
      EmojiLoader loader = EmojiLoader.get();
      if (loader.getLoadState() == 1) {
         return new ConstantState(true);
      } else {
         MutableValue loaded = StorageUtilsKt.mutableStateOf(Boolean.FALSE);
         AppStateHelper callback = new AppStateHelper(loaded, this);
         // Messages posted to an async handler are not held back by synchronization barriers.
         Handler handler = Handler.createAsync(Looper.getMainLooper());
         Objects.requireNonNull(handler);
         MainExecutor executor = new MainExecutor(1, handler);
         InitCallbackEntry entry = new InitCallbackEntry();
         entry.callback = callback;
         entry.executor = executor;
         ((ReadWriteLock) loader.lock).writeLock().lock();

         // The load state is read again under the write lock, since loading may finish or fail
         // after the unlocked check: state 1 dispatches at once, state 2 dispatches with an error,
         // and any other state queues the entry.
         try {
            if (loader.loadState == 1) {
               executor.execute(new CallbackDispatch(entry));
            } else if (loader.loadState == 2) {
               IllegalStateException error = new IllegalStateException("Initialization failed prior to registering this callback, please add an initialization callback to the EmojiCompat.Config instead to see the cause.");
               executor.execute(new CallbackDispatch(entry, error));
            } else {
               loader.callbacks.add(entry);
            }
         } finally {
            ((ReadWriteLock) loader.lock).writeLock().unlock();
         }

         return loaded;
      }
   }

   public void requestLayout() {
      BillingManager manager = (BillingManager) this.value;
      // The reconnect runs later on the manager's main handler thread, not inside this call.
      manager.mainHandler.post(new ReconnectTask(manager, 1));
   }

   /**
    * Passes x and y straight to the transform's lineTo, the same call rotateAbout and
    * translateAbout place around their pivot.
    */
   public void scale(float x, float y) {
      ((EmojiCache) this.value).getTransform().lineTo(x, y);
   }

   /**
    * Runs opener.open while holding the semaphore from kind 28, so opens through one wrapper run
    * one at a time.
    */
   /** openLocked under the name the documents provider calls it by. */
   public Object open(String name, ProxyDescriptorOpener opener) {
      return openLocked(name, opener);
   }

   public Object openLocked(String name, ProxyDescriptorOpener opener) {
      try {
         Semaphore semaphore = (Semaphore) this.value;
         boolean acquired;
         try {
            acquired = semaphore.tryAcquire(6000L, TimeUnit.MILLISECONDS);
         } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping the interrupt in an IOException with the
            // original as cause.
            Thread.currentThread().interrupt();
            Throwable error = new IOException("interrupted waiting to open ".concat(name));
            error.initCause(e);
            throw error;
         }

         // A timeout becomes an IOException naming the resource; no permit is held, so nothing is
         // released.
         if (!acquired) {
            throw new IOException(TextConcat.join("busy: ", name, " waited 6000 ms for another open"));
         }

         // The release sits in finally only after a successful acquire, so the permit is returned
         // even when open throws and is never released without being taken.
         try {
            return opener.open();
         } finally {
            semaphore.release();
         }
      } catch (Throwable thrown) {
         // Every throwable, including the checked IOExceptions above, leaves unchanged through
         // sneakyThrow, so this method declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * pivot packs the X float's raw bits in the high 32 bits and Y in the low 32; the transform
    * gets lineTo with the pivot, setAlpha with degrees, then lineTo with the negated pivot.
    */
   public void rotateAbout(float degrees, long pivot) {
      Canvas2 transform = ((EmojiCache) this.value).getTransform();
      float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
      float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
      transform.lineTo(pivotX, pivotY);
      transform.setAlpha(degrees);
      transform.lineTo(-pivotX, -pivotY);
   }

   /**
    * Shrinks the stored size by the insets, then calls lineTo with left and top; e.g. size 100x50
    * with left 10, top 5, right 20 and bottom 5 becomes 70x40.
    */
   public void setBounds(float left, float top, float right, float bottom) {
      EmojiCache cache = (EmojiCache) this.value;
      Canvas2 transform = cache.getTransform();
      float width = Float.intBitsToFloat((int) (cache.getSize() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int) (cache.getSize() & 4294967295L)) - (bottom + top);
      long size = (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L;
      // Written as !(v >= 0), so a NaN width or height is reported as well as a negative one.
      if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0F)) {
         ArgumentChecks.reportInvalid("Width and height must be greater than or equal to zero");
      }

      cache.setSize(size);
      transform.lineTo(left, top);
   }

   /**
    * Advances the buffer position by count; a negative count throws IOException, and
    * Buffer.position rejects a result beyond the limit.
    */
   public void skipBytes(int count) throws IOException {
      if (count >= 0) {
         ByteBuffer buffer = (ByteBuffer) this.value;
         ((Buffer) buffer).position(buffer.position() + count);
      } else {
         throw new IOException(t31.appendNumber("Cannot skip negative amount: ", count));
      }
   }

   /**
    * Same pivot unpacking as rotateAbout, with moveTo(scaleX, scaleY) between the two lineTo
    * calls.
    */
   public void translateAbout(float scaleX, float scaleY, long pivot) {
      Canvas2 transform = ((EmojiCache) this.value).getTransform();
      float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
      float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
      transform.lineTo(pivotX, pivotY);
      transform.moveTo(scaleX, scaleY);
      transform.lineTo(-pivotX, -pivotY);
   }

   public void dispatch(Response response) {
      // getClass throws NullPointerException for a null response here on the calling thread,
      // before anything is posted.
      response.getClass();
      BillingManager manager = (BillingManager) this.value;
      manager.mainHandler.post(new BillingSetupTask(1, manager, response));
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and erased here, so the cast is not
      // checked at run time and the original throwable propagates unchanged, checked or not.
      throw (T) thrown;
   }
}
