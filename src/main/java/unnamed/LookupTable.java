/*
 * Keeps values by string key. Values restored from an initial map are handed out one at a time by
 * getFirst, while callbacks registered under a key produce the values that toMap gathers. toMap
 * merges the restored lists with fresh callback results and checks every non-null result with
 * evaluate. Both stores are slot hash maps, read by walking their metadata words directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LookupTable implements KeyedRegistry {
   /**
    * Restored values, each key mapping to a list consumed front-first by getFirst; null when
    * nothing was restored.
    */
   public final SlotHashMap defaults;
   /**
    * Callbacks registered for each key, created on the first register call.
    */
   public SlotHashMap registry;
   public final Transform evaluator;

   /** A registry with nothing restored, whose values may all be saved. */
   public LookupTable() {
      this(null, new Transform() {
         @Override
         public Object invoke(Object value) {
            return Boolean.TRUE;
         }
      });
   }

   public LookupTable(Map initial, Transform evaluator) {
      super();
      this.evaluator = evaluator;
      SlotHashMap restored;
      // A null or empty initial map leaves defaults null, so toMap and getFirst skip it.
      if (initial != null && !initial.isEmpty()) {
         SlotHashMap copy = new SlotHashMap(initial.size());

         for(Map.Entry entry : (Set<Map.Entry>)initial.entrySet()) {
            copy.set(entry.getKey(), entry.getValue());
         }

         restored = copy;
      } else {
         restored = null;
      }

      this.defaults = restored;
   }

   /**
    * A key that is empty or made only of blank characters is rejected through Preconditions.fail.
    * Otherwise the callback is appended to the key's list, so registering twice under one key
    * gives two callbacks, and a handle holding the map, key and callback is returned.
    */
   @Override
   public EmojiCache register(String key, ActionCallback callback) {
      int length = key.length();

      for(int position = 0; position < length; ++position) {
         if (!ComposeUtils.isBlankChar(key.charAt(position))) {
            SlotHashMap current = this.registry;
            SlotHashMap entries = current;
            if (current == null) {
               long[] emptyGroup = SlotMaps.emptyGroup;
               entries = new SlotHashMap();
               this.registry = entries;
            }

            Object existing = entries.get(key);
            Object callbacks = existing;
            if (existing == null) {
               callbacks = new ArrayList();
               entries.set(key, callbacks);
            }

            ((List)callbacks).add(callback);
            return new EmojiCache(entries, key, callback);
         }
      }

      Preconditions.fail("Registered key is empty or blank");
      return null;
   }

   @Override
   public boolean evaluate(Object value) {
      return (Boolean)this.evaluator.apply(value);
   }

   @Override
   public Map toMap() {
      SlotHashMap restored = this.defaults;
      // With neither store present, the shared empty map is returned.
      if (restored == null && this.registry == null) {
         return EmptyMaps.INSTANCE;
      } else {
         byte start = 0;
         int restoredSize;
         if (restored != null) {
            restoredSize = restored.size;
         } else {
            restoredSize = 0;
         }

         SlotHashMap registered = this.registry;
         int registeredSize;
         if (registered != null) {
            registeredSize = registered.size;
         } else {
            registeredSize = 0;
         }

         // The map is sized for both stores; a key present in both ends up with the registered
         // values, because those are put second.
         HashMap result = new HashMap(restoredSize + registeredSize);
         long emptyMask = -9187201950435737472L;
         if (restored != null) {
            Object[] keys = restored.keys;
            Object[] values = restored.values;
            long[] metadata = restored.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               // Each metadata word describes eight slots; a low byte below 0x80 marks a used slot.
               while(true) {
                  long slots = metadata[group];
                  // A group whose masked word equals the mask holds no used slot and is skipped
                  // whole.
                  if ((slots & ~(slots << 7) & -9187201950435737472L) != -9187201950435737472L) {
                     // Every group before the last scans 8 slots, and the last scans 7, because ~0
                     // >>> 31 is 1. With lastGroup 2, groups 0 and 1 scan 8 slots and group 2
                     // scans 7, after which the loop stops.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);

                     for(int slot = 0; slot < slotCount; ++slot) {
                        if ((slots & 255L) < 128L) {
                           int index = (group << 3) + slot;
                           Object key = keys[index];
                           // Restored lists are copied as they stand, without calling evaluate.
                           result.put((String)key, (List)values[index]);
                        }

                        // Shifting by 8 after each slot brings the next slot's byte down to the
                        // low end.
                        slots >>= 8;
                     }

                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (group == lastGroup) {
                     break;
                  }

                  ++group;
               }
            }
         }

         registered = this.registry;
         if (registered != null) {
            Object[] keys = registered.keys;
            Object[] values = registered.values;
            long[] metadata = registered.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               while(true) {
                  long slots = metadata[group];
                  if ((slots & ~(slots << 7) & emptyMask) != emptyMask) {
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);

                     for(int slot = 0; slot < slotCount; ++slot) {
                        if ((slots & 255L) < 128L) {
                           int index = (group << 3) + slot;
                           Object rawKey = keys[index];
                           List callbacks = (List)values[index];
                           String key = (String)rawKey;
                           // A single callback yields a one-element list, and a null result leaves
                           // the key out. Several callbacks keep every result in order, nulls
                           // included.
                           if (callbacks.size() == 1) {
                              Object value = ((ActionCallback)callbacks.get(0)).invoke();
                              if (value != null) {
                                 // A value that evaluate rejects is reported through
                                 // Preconditions.reject, and toMap returns null instead of a
                                 // partial map.
                                 if (!this.evaluate(value)) {
                                    Preconditions.reject(DriveLayoutUtils.unsupportedValueMessage(value));
                                    return null;
                                 }

                                 result.put(key, ComposeScreens.arrayListOf(value));
                              }
                           } else {
                              int count = callbacks.size();
                              ArrayList saved = new ArrayList(count);

                              for(int item = start; item < count; ++item) {
                                 Object value = ((ActionCallback)callbacks.get(item)).invoke();
                                 if (value != null && !this.evaluate(value)) {
                                    Preconditions.reject(DriveLayoutUtils.unsupportedValueMessage(value));
                                    return null;
                                 }

                                 saved.add(value);
                              }

                              result.put(key, saved);
                           }
                        }

                        slots >>= 8;
                     }

                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (group == lastGroup) {
                     break;
                  }

                  ++group;
               }
            }
         }

         return result;
      }
   }

   @Override
   public Object getFirst(String key) {
      SlotHashMap restored = this.defaults;
      List list = null;
      if (restored != null) {
         list = (List)restored.remove(key);
      }

      // A missing key or an empty list gives null. The key is removed in every case, and only a
      // list of two or more values is put back, so the last value is handed out once.
      if (list != null) {
         if (!list.isEmpty()) {
            // Put the remaining values back so later lookups get the next one.
            if (list.size() > 1 && restored != null) {
               List rest = list.subList(1, list.size());
               int found = restored.findInsertIndex(key);
               int index;
               if (found >= 0) {
                  index = found;
               } else {
                  // A negative result stores the free slot as its bitwise complement: found -6
                  // gives index 5.
                  index = found ^ -1;
               }

               restored.keys[index] = key;
               restored.values[index] = rest;
            }

            return list.get(0);
         }
      }

      return null;
   }
}
