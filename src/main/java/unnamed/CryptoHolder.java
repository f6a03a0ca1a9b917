/*
 * Several unrelated roles share this one class, selected by mode and by the constructor used. Mode
 * 1 is an AES-CBC sector cipher with sector-derived IVs, and mode 2 adds a diffuser and a
 * sector-key XOR for decryption. Other modes give a chained change check (7), a per-thread value
 * slot read by get in mode 3, weak maps (8), a toString builder (9), and providers that build
 * caches or dispatch runtimes. The generic fields primary, secondary and state hold different
 * types in each mode, so every method casts them and works only with the matching constructor.
 */
package unnamed;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHolder implements Bindable, SectorCipher {
   public final Object primary;
   public final Object secondary;
   public Object state;
   public final int mode;

   /**
    * Mode 1: the same key serves the CBC cipher and an ECB cipher in encrypt mode (opmode 1) that
    * derives IVs. The CBC cipher is re-initialized for each sector in processBlock.
    */
   public CryptoHolder(byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      super();
      this.mode = 1;
      SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      this.primary = keySpec;
      Cipher ivCipher = Cipher.getInstance("AES/ECB/NoPadding");
      ivCipher.init(1, new SecretKeySpec(key, "AES"));
      this.secondary = ivCipher;
      this.state = Cipher.getInstance("AES/CBC/NoPadding");
   }

   /**
    * Mode 2: the block key is read from bytes [0, keyLength) and the sector key from [32, 32 +
    * keyLength). The block key goes into a nested mode-1 holder, and state starts as an empty word
    * buffer that decrypt resizes.
    */
   public CryptoHolder(int keyLength, byte[] keyMaterial) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      super();
      this.mode = 2;
      this.primary = new CryptoHolder(ArrayUtils.copyOfRange(keyMaterial, 0, keyLength));
      byte[] sectorKey = ArrayUtils.copyOfRange(keyMaterial, 32, keyLength + 32);
      SecretKeySpec sectorKeySpec = new SecretKeySpec(sectorKey, "AES");
      Cipher sectorCipher = Cipher.getInstance("AES/ECB/NoPadding");
      sectorCipher.init(1, sectorKeySpec);
      this.secondary = sectorCipher;
      this.state = new int[0];
   }

   /**
    * Mode 7: captures the source's value at construction so isLoaded can later tell whether it has
    * changed.
    */
   public CryptoHolder(ObservedState source, CryptoHolder parent) {
      super();
      this.mode = 7;
      this.primary = source;
      this.secondary = parent;
      this.state = source.getValue();
   }

   /**
    * Mode 9: state and secondary share one head node whose next chain is what toString walks;
    * primary is the name printed before the braces.
    */
   public CryptoHolder(String name) {
      super();
      this.mode = 9;
      this.state = new ToStringValueHolder();
      this.secondary = this.state;
      this.primary = name;
   }

   /**
    * Mode 8 gets three weak maps. Any other mode gets the thread-value map reference plus the lock
    * object that setValue synchronizes on, and state stays null until the main thread sets it.
    */
   public CryptoHolder(int mode) {
      super();
      this.mode = mode;
      if (mode != 8) {
         this.primary = new AtomicReference(VolumeUtils.emptyLongPool);
         this.secondary = new Object();
      } else {
         this.primary = new WeakHashMap();
         this.secondary = new WeakHashMap();
         this.state = new WeakHashMap();
      }

   }

   public CryptoHolder(Object primary, Object secondary, Object state, int mode) {
      super();
      this.mode = mode;
      this.primary = primary;
      this.secondary = secondary;
      this.state = state;
   }

   /**
    * Mode 5: keeps the context, encoding and runtime that sendRequest reads.
    */
   public CryptoHolder(DeliveryContext context, EncodingName encoding, IndexedProvider provider, DispatchRuntime runtime) {
      super();
      this.mode = 5;
      this.primary = context;
      this.secondary = encoding;
      this.state = runtime;
   }

   /**
    * Returns true if any link's source value differs, by identity, from the value it captured; if
    * every link is unchanged, the chain ends at a null parent and the result is false. Example:
    * two unchanged links give false, while a changed parent gives true.
    */
   public boolean isLoaded() {
      if (((ColorState)this.primary).getValue() == this.state) {
         CryptoHolder parent = (CryptoHolder)this.secondary;
         boolean loaded;
         if (parent != null && parent.isLoaded()) {
            loaded = true;
         } else {
            loaded = false;
         }

         return loaded;
      } else {
         return true;
      }
   }

   public void processBlock(int opmode, int offset, int length, long sector, byte[] data) {
      try {
         // The 16-byte block holds the sector number little-endian in bytes 0 to 7 and zeros
         // after; sector 5 gives 05 00 … 00.
         byte[] sectorBlock = new byte[16];

         for(int i = 0; i < 8; ++i) {
            sectorBlock[i] = (byte)((int)(sector >>> i * 8));
         }

         // The IV is the sector number encrypted with the ECB cipher.
         Cipher ivCipher = (Cipher)this.secondary;
         byte[] iv = ivCipher.doFinal(sectorBlock);
         ((Cipher)this.state).init(opmode, (SecretKeySpec)this.primary, new IvParameterSpec(iv));
         ((Cipher)this.state).doFinal(data, offset, length, data, offset);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void encrypt(int offset, int length, int ignored, long sector, byte[] data) {
      // Only mode 1 can encrypt.
      if (this.mode != 1) {
         throw new UnsupportedOperationException("BitLocker's diffuser cipher is read-only here");
      } else {
         this.processBlock(1, offset, length, sector, data);
      }
   }

   @Override
   public void decrypt(int offset, int length, int ignored, long sector, byte[] data) {
      try {
         // Mode 1 is plain CBC. Any other mode runs three layers in this order: the inner CBC
         // decrypt, the two diffuser passes, then the sector-key XOR. Reordering them changes the
         // output.
         if (this.mode == 1) {
            this.processBlock(2, offset, length, sector, data);
         } else {
            CryptoHolder inner = (CryptoHolder)this.primary;
            inner.processBlock(2, offset, length, sector, data);
            int wordCount = length / 4;
            // The word buffer in state is reused across calls and reallocated only when the sector
            // length changes.
            if (((int[])this.state).length != wordCount) {
               this.state = new int[wordCount];
            }

            int[] words = (int[])this.state;
            int count = words.length;

            // Read the sector as little-endian 32-bit words.
            for(int i = 0; i < count; ++i) {
               int position = i * 4 + offset;
               int low = data[position] & 255;
               int lowWord = (data[position + 1] & 255) << 8 | low;
               // The top byte needs no mask because shifting it left by 24 drops its
               // sign-extension bits.
               words[i] = (data[position + 2] & 255) << 16 | lowWord | data[position + 3] << 24;
            }

            // First diffuser pass, walking forward through the words.
            int forwardRounds = count * 3;

            for(int i = 0; i < forwardRounds; ++i) {
               int index = i % count;
               words[index] += words[(index + 2) % count] ^ Integer.rotateLeft(words[(index + 5) % count], DiffuserTables.forwardRotations[i % 4]);
            }

            // Second diffuser pass, walking backward through the words.
            int backwardRounds = count * 5;

            for(int i = 0; i < backwardRounds; ++i) {
               int index = i % count;
               words[index] += words[(index - 2 + count) % count] ^ Integer.rotateLeft(words[(index - 5 + count) % count], DiffuserTables.backwardRotations[i % 4]);
            }

            // The words go back into the data little-endian before the XOR layer.
            for(int i = 0; i < count; ++i) {
               int position = i * 4 + offset;
               int word = words[i];
               data[position] = (byte)word;
               data[position + 1] = (byte)(word >>> 8);
               data[position + 2] = (byte)(word >>> 16);
               data[position + 3] = (byte)(word >>> 24);
            }

            // XOR the data with the sector key built from two encrypted sector blocks.
            Cipher sectorCipher = (Cipher)this.secondary;
            byte[] firstBlock = new byte[16];

            for(int i = 0; i < 8; ++i) {
               firstBlock[i] = (byte)((int)(sector >>> i * 8));
            }

            byte[] secondBlock = Arrays.copyOf(firstBlock, 16);
            // The second block differs from the first only in its last byte; the two ECB outputs
            // of 16 bytes each join into a 32-byte key.
            secondBlock[15] = -128;
            byte[] firstKey = sectorCipher.doFinal(firstBlock);
            byte[] secondKey = sectorCipher.doFinal(secondBlock);
            byte[] sectorKey = ArrayUtils.concat(firstKey, secondKey);

            // The 32-byte key repeats across the data: data byte 40 is XORed with key byte 8.
            for(int i = 0; i < length; ++i) {
               data[offset + i] ^= sectorKey[i % sectorKey.length];
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Copies the stored context with default priority and stamps the record with both runtime
    * clocks. It wraps the serialized payload in the stored encoding, then hands a scheduling task
    * to the scheduler's executor, so the send happens asynchronously.
    */
   public void sendRequest(Event3 event) {
      Preconditions callback = new Preconditions(23);
      DispatchRuntime runtime = (DispatchRuntime)this.state;
      DeliveryContext context = (DeliveryContext)this.primary;
      EncodingName encoding = (EncodingName)this.secondary;
      EventScheduler scheduler = runtime.scheduler;
      EmojiCache contextBuilder = DeliveryContext.builder();
      contextBuilder.setBackendName(context.backendName);
      contextBuilder.priority = DeliveryPriority.DEFAULT;
      contextBuilder.extras = context.extras;
      DeliveryContext prioritized = contextBuilder.build();
      EventBuilder eventBuilder = new EventBuilder();
      eventBuilder.metadata = new HashMap();
      eventBuilder.eventTime = runtime.eventClock.getTime();
      eventBuilder.elapsedTime = runtime.uptimeClock.getTime();
      eventBuilder.transportName = "PLAY_BILLING_LIBRARY";
      eventBuilder.payload = new PayloadBytes(encoding, event.payload.toByteArray());
      eventBuilder.code = null;
      EventRecord record = eventBuilder.build();
      scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, callback, record));
   }

   // The main thread's value is kept in state; other threads share a copy-on-write map.
   public void setValue(Object value) {
      // A write from the main thread goes straight to state with no lock. Other threads lock
      // secondary and either overwrite their existing entry in place or publish a new map built by
      // with(), so get sees either the old map or the new one.
      long threadId = LongArrays.currentThreadId();
      if (threadId == ThreadIds.mainThreadId) {
         this.state = value;
      } else {
         synchronized(this.secondary) {
            ThreadValueMap map = (ThreadValueMap)((AtomicReference)this.primary).get();
            int index = map.indexOf(threadId);
            if (index >= 0) {
               map.values[index] = value;
               return;
            }

            ((AtomicReference)this.primary).set(map.with(threadId, value));
         }
      }
   }

   @Override
   public Object get() {
      // Mode 0 builds a cache from three providers, mode 3 reads the calling thread's value, and
      // every other mode builds a dispatch runtime with fresh event and uptime clocks.
      int currentMode = this.mode;
      Object second = this.secondary;
      Object first = this.primary;
      switch(currentMode) {
         case 0:
            Context context = (Context)((Provider)first).get();
            ContextSettings settings = (ContextSettings)((Provider)second).get();
            ContextFactory factory = (ContextFactory)((IndexedProvider)this.state).get();
            return new EmojiCache(context, settings, factory);
         case 3:
            long threadId = LongArrays.currentThreadId();
            Object value;
            if (threadId == ThreadIds.mainThreadId) {
               value = this.state;
            } else {
               ThreadValueMap map = (ThreadValueMap)((AtomicReference)first).get();
               int index = map.indexOf(threadId);
               if (index >= 0) {
                  value = map.values[index];
               } else {
                  // A thread that never called setValue reads null.
                  value = null;
               }
            }

            return value;
         default:
            IndexedProvider eventClock = new IndexedProvider(10);
            IndexedSource uptimeClock = new IndexedSource(7);
            EventScheduler scheduler = (EventScheduler)((Provider)first).get();
            EventStorage storage = (EventStorage)((IndexBlockWriter)second).get();
            UploadScheduler uploader = (UploadScheduler)((UploadScheduler)this.state).get();
            return new DispatchRuntime(eventClock, uptimeClock, scheduler, storage, uploader);
      }
   }

   @Override
   public String toString() {
      // Mode 9 prints name{v1, v2, …}; every other mode falls back to Object's default text.
      if (this.mode != 9) {
         return super.toString();
      } else {
         StringBuilder builder = new StringBuilder(32);
         String separator = (String)this.primary;
         builder.append(separator);
         builder.append('{');
         ToStringValueHolder node = ((ToStringValueHolder)this.secondary).next;

         for(separator = ""; node != null; node = node.next) {
            Object value = node.value;
            builder.append(separator);
            if (value != null && value.getClass().isArray()) {
               // Wrapping the value in an Object[] lets deepToString format any array type. The
               // outer brackets are then cut off, so int[]{1, 2} prints as [1, 2].
               String text = Arrays.deepToString(new Object[]{value});
               builder.append(text, 1, text.length() - 1);
            } else {
               builder.append(value);
            }

            separator = ", ";
         }

         builder.append('}');
         return builder.toString();
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
