/*
 * Static helpers for several parts of the program. They clip the semantics tree into a map from
 * node id to visible bounds, build composer-driven screen pieces (a badge
 * and a header), parse decmpfs compressed-file headers and their chunk tables, write FAT chains
 * and directory entry sets, and convert between time, path, clipboard and summary formats. The
 * semantics walk starts in collectSemanticsMap, which seeds an uncovered region with the root's
 * bounds and recurses through clipSemanticsTree and clipMergedSemanticsTree; every visited node
 * writes into the same result map, and opaque nodes cut their bounds out of the same uncovered
 * region. parseDecmpfs reads fork bytes lazily through a callback and hands inline compressed
 * payloads to inflateChunk. Each composable function opens a restart group, compares its
 * parameters to build dirty bits, and must close that group before attaching its restart block.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Parcel;
import android.os.Trace;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.Base64;
import android.util.LongSparseArray;
import android.view.inputmethod.HandwritingGesture;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import com.ralsafen.ntfsforge.R;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class ForgeSupport {
   public static SessionState activeSession;
   public static EmojiCache pendingTask;
   public static final float[] lookupTable = new float[91];
   /** The same scratch table under ArcPath's name (H9). */
   public static final float[] sinTable = lookupTable;
   /**
    * Shared zero-length array that toObjectArray returns for empty collections, so callers may
    * receive this same instance rather than a new array.
    */
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * Sentinel compared by identity in findSegment: when a segment's next link holds it instead of
    * a node, the walk stops and returns it.
    */
   public static final Symbol CLOSED_STATE = new Symbol("CLOSED", 1);
   public static final SharedState sharedState = new SharedState();
   public static final SizedCache sizedCache = new SizedCache(4);
   public static final EmojiCache emptyEntry = new EmojiCache((Object) null, (Object) null, (Object) null);
   public static final byte[] VERSION_015 = {48, 49, 53, 0};
   public static final byte[] VERSION_010 = {48, 49, 48, 0};
   public static final byte[] VERSION_009 = {48, 48, 57, 0};
   public static final byte[] VERSION_005 = {48, 48, 53, 0};
   public static final byte[] VERSION_001 = {48, 48, 49, 0};
   public static final byte[] METADATA_VERSION_001 = {48, 48, 49, 0};
   public static final byte[] METADATA_VERSION_002 = {48, 48, 50, 0};
   /**
    * Fallback bounds of 10 by 10 that addBoundaryNode records when a node has no parent or its
    * parent is not placed.
    */
   public static final RectValue defaultRect = new RectValue(0.0F, 0.0F, 10.0F, 10.0F);
   public static final ModeHolder modeHolder = new ModeHolder(2);
   public static final Object lock = new Object();

   /**
    * Records the visible part of node and then, recursively, of its children into result, keyed by
    * node id with the root stored under -1. skip returns true for children to leave out. clip is a
    * scratch region that the whole recursion reuses, and uncovered holds the screen area that
    * nothing opaque has covered yet; it only ever shrinks, and the shrinking is what hides nodes
    * drawn underneath others.
    */
   public static final void clipSemanticsTree(Transform skip, IntObjectMap result, LongSetBuilder clip, LongSetBuilder uncovered,
         HitTestResult root, HitTestResult node) {
      int rootId = root.id;
      Region clipRegion = (Region) clip.region;
      Region uncoveredRegion = (Region) uncovered.region;
      LayoutNode layoutNode = node.node;
      SemanticsConfig config = node.config;
      LayoutNode outerNode = node.node;
      int nodeId = node.id;
      // notPlaced is 0 when the layout node is both placed and attached, and 1 otherwise; the
      // condition below reads it as a boolean.
      int notPlaced = layoutNode.isPlaced() && outerNode.isAttached() ? 0 : 1;
      // A node is visited only when some area is still uncovered or it is the root, and only when
      // it is placed or is a semantic boundary. Without the root exemption, a root whose area is
      // fully covered would never get an entry.
      if ((!uncoveredRegion.isEmpty() || nodeId == rootId) && (notPlaced == 0 || node.isSemanticBoundary())) {
         BoundsRect bounds = StorageUtilsKt.toRoundedIntRect(node.boundsInRoot());
         // Feeds the node's rounded bounds into the clip region so that the intersection below
         // leaves just the part of this node that is still uncovered.
         clip.addBounds(bounds);
         if (nodeId == rootId) {
            nodeId = -1;
         }
         // Region.op returns true when the resulting region is not empty. A node that is partly
         // visible takes this branch; a node that is fully covered takes the else branch.
         if (clipRegion.op(uncoveredRegion, Region.Op.INTERSECT)) {
            Rect regionBounds = clipRegion.getBounds();
            int left = regionBounds.left;
            int top = regionBounds.top;
            int right = regionBounds.right;
            int bottom = regionBounds.bottom;
            BoundsRect clippedBounds = new BoundsRect(left, top, right, bottom);
            // The stored rectangle is the bounding box of the visible part, which can be larger
            // than that part when the remaining uncovered region is not rectangular.
            result.insert(nodeId, new SemanticsEntry(node, clippedBounds));
            List children = HitTestResult.collectChildren(4, node);
            children: {
               // A node that merges its descendants gets extra handling when a scrolling ancestor
               // cuts it off, because its children must then be measured against the node's own
               // full bounds and not against what is visible on screen.
               if (config.mergesDescendants) {
                  // Find the nearest scrollable ancestor, if any
                  HitTestResult ancestor = node.parent();
                  // Walks up the parents to the nearest ancestor whose semantics have a horizontal
                  // or vertical scroll key. ancestor ends as null when no such ancestor exists.
                  while (true) {
                     if (ancestor == null) {
                        ancestor = null;
                        break;
                     }
                     PropertyMap properties = ancestor.config.semantics;
                     if (properties.contains(SemanticsProperties.horizontalScrollKey)
                           || properties.contains(SemanticsProperties.verticalScrollKey)) {
                        break;
                     }
                     ancestor = ancestor.parent();
                  }
                  boolean clippedByAncestor;
                  if (ancestor != null) {
                     // Coordinators whose tail node is not attached are treated as absent, and in
                     // that case the node counts as not clipped.
                     DrawScope coordinator = node.layoutBox();
                     if (coordinator != null) {
                        if (!coordinator.tailNode().isAttached) {
                           coordinator = null;
                        }
                        if (coordinator == null) {
                           coordinator = null;
                        }
                     } else {
                        coordinator = null;
                     }
                     DrawScope ancestorCoordinator = ancestor.layoutBox();
                     if (ancestorCoordinator != null) {
                        if (!ancestorCoordinator.tailNode().isAttached) {
                           ancestorCoordinator = null;
                        }
                        if (ancestorCoordinator == null) {
                           ancestorCoordinator = null;
                        }
                     } else {
                        ancestorCoordinator = null;
                     }
                     if (coordinator != null && ancestorCoordinator != null) {
                        RectValue localBounds = ancestorCoordinator.localBoundsOf(coordinator, false);
                        // The node counts as clipped when its bounds, taken in the ancestor's
                        // local space, change on intersecting them with the ancestor's measured
                        // area at the origin. For example, with an ancestor measured at 100 by 200
                        // and node bounds (0,150,100,300), the intersection is (0,150,100,200),
                        // which differs, so the node is clipped.
                        clippedByAncestor = !localBounds.equals(localBounds.intersect(
                              CommonHelpers.rectOf(0L, ComposeUtils.toSize(ancestorCoordinator.size))));
                     } else {
                        clippedByAncestor = false;
                     }
                  } else {
                     clippedByAncestor = false;
                  }
                  if (clippedByAncestor) {
                     // A fresh uncovered region, seeded with the node's unclipped bounds, takes
                     // the place of the shared one for the merged children. Their visibility is
                     // then judged inside the node and not against the screen.
                     LongSetBuilder mergedUncovered = new LongSetBuilder(5);
                     Dispatchable semanticsNode = node.delegateNode();
                     RectValue mergedBounds;
                     if (semanticsNode == null) {
                        DrawScope outer = outerNode.nodes.outerCoordinator;
                        mergedBounds = ViewUtils.findRoot(outer).localBoundsOf(outer, false);
                     } else {
                        Node2 owner = ((Node2) semanticsNode).owner;
                        SemanticsKey key = SemanticsKeys.clipKey;
                        Object value = config.semantics.get(key);
                        // The boolean passed on is simply whether the clip key has a value in the
                        // node's semantics.
                        mergedBounds = LayoutHolder.measureNodeBounds(owner, (value == null ? null : value) != null, false);
                     }
                     mergedUncovered.addBounds(StorageUtilsKt.toRoundedIntRect(mergedBounds));
                     // Children are visited from last to first, so a later child that obscures
                     // cuts its bounds out of the region before its earlier siblings are clipped
                     // against it.
                     for (int index = children.size() - 1; -1 < index; index--) {
                        if (!(Boolean) skip.invoke(children.get(index))) {
                           HitTestResult child = (HitTestResult) children.get(index);
                           clipMergedSemanticsTree(skip, result, new LongSetBuilder(5), mergedUncovered, root, child);
                        }
                     }
                     // Leaves the labelled block and skips the ordinary child loop below, since
                     // the merged children have already been handled with their own region.
                     break children;
                  }
               }
               // Ordinary children share both clip and uncovered with this call, so whatever area
               // one child covers stays covered for the rest of the walk.
               for (int index = children.size() - 1; -1 < index; index--) {
                  if (!(Boolean) skip.invoke(children.get(index))) {
                     clipSemanticsTree(skip, result, clip, uncovered, root, (HitTestResult) children.get(index));
                  }
               }
            }
            // The node cuts its own area out of the uncovered region only after its children were
            // visited, so its descendants were clipped before it hides anything. Siblings visited
            // later, which lie before it in child order, then lose that area.
            if (obscuresBehind(node)) {
               uncoveredRegion.op(bounds.left, bounds.top, bounds.right, bounds.bottom, Region.Op.DIFFERENCE);
               return;
            }
         } else {
            // Even when a semantic boundary is fully covered, it still gets an entry, using its
            // parent's bounds; see addBoundaryNode.
            if (node.isSemanticBoundary()) {
               addBoundaryNode(result, root, node);
               return;
            }
            // A fully covered root still gets an entry under -1. The clip region is empty here, so
            // the recorded bounds are the region's empty bounds.
            if (nodeId == -1) {
               Rect regionBounds = clipRegion.getBounds();
               int left = regionBounds.left;
               int top = regionBounds.top;
               int right = regionBounds.right;
               int bottom = regionBounds.bottom;
               BoundsRect clippedBounds = new BoundsRect(left, top, right, bottom);
               result.insert(nodeId, new SemanticsEntry(node, clippedBounds));
            }
         }
      }
   }

   /**
    * Wraps continuation in a cancellable continuation. A DispatchedContinuation may hand back a
    * reusable instance, which is returned only if resetReusable succeeds; otherwise a new one is
    * built. The constructor's first argument is 1 for plain continuations and 2 for dispatched
    * ones.
    */
   public static final CancellableContinuation getOrCreateCancellable(Continuation continuation) {
      if (!(continuation instanceof DispatchedContinuation)) {
         return new CancellableContinuationImpl(1, continuation);
      }
      CancellableContinuation reusable = ((DispatchedContinuation) continuation).claimReusable();
      if (reusable != null) {
         if (!reusable.resetReusable()) {
            reusable = null;
         }
         if (reusable != null) {
            return reusable;
         }
      }
      return new CancellableContinuationImpl(2, continuation);
   }

   public static final UiModifier withCallback(UiModifier modifier, Transform callback) {
      return modifier.then(new TransformModifier(callback));
   }

   /**
    * Each set bit in defaults makes the matching parameter fall back to its default value instead
    * of the passed one. For example, defaults = 0x5 forces scaleX and alpha to 1.0 and keeps the
    * caller's scaleY. Translation and the other fixed slots are always passed as the constants
    * shown.
    */
   public static UiModifier withGraphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha, float shadowElevation,
         float rotationZ, long transformOrigin, Shape shape, boolean clip, long ambientShadowColor, long spotShadowColor,
         int defaults) {
      float scaleXValue = (defaults & 1) != 0 ? 1.0F : scaleX;
      float scaleYValue = (defaults & 2) != 0 ? 1.0F : scaleY;
      float alphaValue = (defaults & 4) != 0 ? 1.0F : alpha;
      float elevationValue = (defaults & 0x20) != 0 ? 0.0F : shadowElevation;
      float rotationValue = (defaults & 0x100) != 0 ? 0.0F : rotationZ;
      long originValue = (defaults & 0x400) != 0 ? DefaultColors.centerOrigin : transformOrigin;
      Shape shapeValue = (defaults & 0x800) != 0 ? Shapes.RECTANGLE : shape;
      boolean clipValue = (defaults & 0x1000) != 0 ? false : clip;
      long ambientValue = (defaults & 0x4000) != 0 ? DefaultValues.shadowColor : ambientShadowColor;
      long spotValue = (defaults & 0x8000) != 0 ? DefaultValues.shadowColor : spotShadowColor;
      LayerStrategy strategy = LayerStrategy.AUTO;
      return modifier.then(new GraphicsLayerParams(scaleXValue, scaleYValue, alphaValue, 0.0F, 0.0F, elevationValue, 0.0F,
            0.0F, rotationValue, 8.0F, originValue, shapeValue, clipValue, ambientValue, spotValue, 0, 3, null, strategy));
   }

   /**
    * Only scale, alpha, elevation and shape can be set by the caller. Rotation is zero, the origin
    * is the centre, there is no clipping and both shadow colours are the default. The mask passed
    * on has none of the bits that withGraphicsLayer tests, so the values resolved here pass
    * through unchanged.
    */
   public static UiModifier withScale(UiModifier modifier, float scaleX, float scaleY, float alpha, float shadowElevation,
         Shape shape, int defaults) {
      long shadowColor;
      return withGraphicsLayer(modifier, (defaults & 1) != 0 ? 1.0F : scaleX, (defaults & 2) != 0 ? 1.0F : scaleY,
            (defaults & 4) != 0 ? 1.0F : alpha, (defaults & 0x20) != 0 ? 0.0F : shadowElevation, 0.0F,
            DefaultColors.centerOrigin, (defaults & 0x800) != 0 ? Shapes.RECTANGLE : shape, false,
            shadowColor = DefaultValues.shadowColor, shadowColor, 524288);
   }

   /**
    * A node is see-through when its coordinator has focus or its semantics carry either
    * pass-through key. A node without a coordinator can only qualify through those keys.
    */
   public static final boolean isSeeThrough(HitTestResult node) {
      DrawScope coordinator = node.layoutBox();
      PropertyMap properties = node.config.semantics;
      return (coordinator != null ? coordinator.hasFocus() : false) || properties.contains(SemanticsProperties.passThroughKey)
            || properties.contains(SemanticsProperties.passThroughAltKey);
   }

   /**
    * Returns true when the node is not see-through and either merges its descendants or has at
    * least one property key with hasDefaultFlag set. The properties live in an open-addressed
    * table whose metadata packs eight one-byte slot markers into each long.
    */
   public static final boolean obscuresBehind(HitTestResult node) {
      if (!isSeeThrough(node)) {
         SemanticsConfig config = node.config;
         if (!config.mergesDescendants) {
            PropertyMap properties = config.semantics;
            Object[] keys = properties.keys;
            Object[] values = properties.values;
            long[] metadata = properties.metadata;
            int lastGroup = metadata.length - 2;
            // Scan the occupied slots of the open-addressed property table
            if (lastGroup >= 0) {
               int group = 0;
               while (true) {
                  long word = metadata[group];
                  // Skips a whole group at once when none of its eight marker bytes shows an
                  // occupied slot. Only groups with at least one occupied slot are scanned byte by
                  // byte.
                  if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                     // Scans 8 slots in each group except the last, where the shift yields 1 and
                     // so 7 slots. For example, with lastGroup 2, groups 0 and 1 scan 8 slots and
                     // group 2 scans 7.
                     int slots = 8 - (~(group - lastGroup) >>> 31);
                     for (int slot = 0; slot < slots; slot++) {
                        // The low byte of word is the marker for the current slot, and a value
                        // below 128 means the slot is occupied. The shift at the end of the loop
                        // brings the next marker down.
                        if ((0xffL & word) < 128L) {
                           int index = (group << 3) + slot;
                           Object key = keys[index];
                           Object value = values[index];
                           if (((SemanticsKey) key).hasDefaultFlag) {
                              return true;
                           }
                        }
                        word >>= 8;
                     }
                     // A group that scanned fewer than 8 slots was the last group, so the scan is
                     // over and no key carried the flag.
                     if (slots != 8) {
                        return false;
                     }
                  }
                  if (group == lastGroup) {
                     return false;
                  }
                  group++;
               }
            }
            return false;
         }
         return true;
      }
      return false;
   }

   /**
    * Full match of value against the scheme pattern; a partial match does not count.
    */
   public static boolean matchesDefaultPattern(String value) {
      RegexHolder holder = ScopedToken.SCHEME_PATTERN;
      return ((Pattern) holder.pattern).matcher(value).matches();
   }

   /**
    * Converts epoch milliseconds, taken in UTC, into packed DOS date and time words after clamping
    * to the DosDateTime.MIN to MAX range. The date word holds the years since 1980 from bit 9 up,
    * the month from bit 5 and the day in the low bits. The time word holds the hour from bit 11,
    * the minute from bit 5 and the seconds divided by two.
    */
   public static DosDateTime toDosDateTime(long millis) {
      LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
      LocalDateTime min = DosDateTime.MIN;
      LocalDateTime max = DosDateTime.MAX;
      // Clamps in the same way as a null-tolerant coerce: if the bounds are reversed it throws,
      // and if either bound is null it clamps only against the other.
      if (min != null && max != null) {
         if (((Comparable) min).compareTo((Object) max) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                  + " is less than minimum " + min + ".");
         }
         if (((Comparable) time).compareTo((Object) min) >= 0) {
            if (((Comparable) time).compareTo((Object) max) > 0) {
               time = max;
            }
         } else {
            time = min;
         }
      } else if (min == null || ((Comparable) time).compareTo((Object) min) >= 0) {
         if (max != null && ((Comparable) time).compareTo((Object) max) > 0) {
            time = max;
         }
      } else {
         time = min;
      }
      int date = time.getYear() - 1980 << 9 | time.getMonthValue() << 5 | time.getDayOfMonth();
      int timeOfDay = time.getHour() << 11 | time.getMinute() << 5 | time.getSecond() / 2;
      // Seconds are stored in two-second steps, so an odd second moves into the centisecond field
      // as an extra 100. For example, 10:20:31.45 packs as time 21135 (10<<11 | 20<<5 | 15) and
      // centiseconds 145 (45 + 100).
      int oddSecond = time.getSecond() % 2 * 100;
      int centiseconds = time.getNano() / 10000000 + oddSecond;
      return new DosDateTime(date, timeOfDay, centiseconds);
   }

   /**
    * Parses a decmpfs header into a ChunkedData view of the uncompressed file. Bytes 0 to 3 hold
    * the magic, 4 to 7 the compression type, and 8 to 15 the uncompressed size as two
    * little-endian words. Type 1 keeps the data raw after the 16-byte header, type 3 keeps it
    * compressed there, and type 4 keeps it in the resource fork, which is read through
    * readFork(offset, length). Every rejection logs a reason, calls Fallbacks.fail and returns
    * null if that call returns.
    */
   public static ChunkedData parseDecmpfs(byte[] header, long forkSize, Action2 readFork, Transform log) {
      if (header.length >= 16) {
         int index = 0;
         // decmpfs header magic
         if (readLittleEndianInt(0, header) == 1668116582L) {
            int type = (int) readLittleEndianInt(4, header);
            // The high word is shifted into place above the low word. A size whose top bit is set
            // reads as negative and is rejected just below.
            long size = readLittleEndianInt(8, header) | readLittleEndianInt(12, header) << 32;
            if (size >= 0L) {
               byte[] payload = ArrayUtils.copyOfRange(header, 16, header.length);
               if (type != 1) {
                  if (type != 3) {
                     if (type == 4) {
                        Integer wordSize = 4;
                        if (forkSize >= 16L) {
                           // The first big-endian word of the fork is the offset of the resource
                           // data. At that offset sits the resource length, the data follows 4
                           // bytes later, and its first little-endian word is the chunk count,
                           // with the chunk table after it.
                           long dataOffset = readBigEndianInt((byte[]) readFork.invoke(0L, 16));
                           long dataStart = dataOffset + 4L;
                           long tableStart = dataOffset + 8L;
                           if (tableStart <= forkSize) {
                              long resourceLength = readBigEndianInt((byte[]) readFork.invoke(dataOffset, wordSize));
                              if (dataStart + resourceLength <= forkSize) {
                                 long chunkCount = readLittleEndianInt(0, (byte[]) readFork.invoke(dataStart, wordSize));
                                 // The chunk count must equal the size rounded up to whole
                                 // 65536-byte chunks. For example, a size of 200000 needs (200000
                                 // + 65535) / 65536 = 4 chunks.
                                 if (chunkCount == (size + 65535L) / 65536L) {
                                    long tableSize = chunkCount * 8L;
                                    // Chunk offsets are measured from dataStart, so valid chunk
                                    // data can only begin after the 4-byte count and the table of
                                    // 8 bytes per chunk. With 4 chunks, the first allowed offset
                                    // is 36.
                                    long firstChunkOffset = 4L + tableSize;
                                    if (firstChunkOffset <= resourceLength) {
                                       byte[] table = (byte[]) readFork.invoke(tableStart, (int) tableSize);
                                       int count = (int) chunkCount;
                                       ArrayList list = new ArrayList<>(count);
                                       for (; index < count; index++) {
                                          int entry = index * 8;
                                          long chunkOffset = readLittleEndianInt(entry, table);
                                          long chunkLength = readLittleEndianInt(entry + 4, table);
                                          // Each table entry is an offset and a length. Any empty
                                          // chunk, or any chunk that overlaps the table or runs
                                          // past the resource, rejects the whole file, and the log
                                          // names the index of the bad chunk.
                                          if (chunkLength == 0L || chunkOffset < firstChunkOffset
                                                || chunkOffset + chunkLength > resourceLength) {
                                             log.invoke(SharedHelpers.builderOf("chunk ", index, " at ", chunkOffset).append("+")
                                                   .append(chunkLength).toString());
                                             Fallbacks.fail();
                                             return null;
                                          }
                                          Long offsetValue = chunkOffset;
                                          Integer lengthValue = (int) chunkLength;
                                          list.add(new ValuePair(offsetValue, lengthValue));
                                       }
                                       // Chunks are not read here. ResourceChunkSource receives
                                       // the offset and length list and the fork reader, and
                                       // fetches each chunk when it is asked for.
                                       return new ChunkedData(size, 65536L,
                                             new ResourceChunkSource(list, readFork, dataStart, size, log));
                                    }
                                    log.invoke("chunk table of " + chunkCount + " past the resource");
                                    Fallbacks.fail();
                                    return null;
                                 }
                                 log.invoke(chunkCount + " chunks for " + size + " bytes");
                                 Fallbacks.fail();
                                 return null;
                              }
                              log.invoke("resource of " + resourceLength + " bytes past the fork");
                              Fallbacks.fail();
                              return null;
                           }
                           log.invoke("resource data at " + dataOffset);
                           Fallbacks.fail();
                           return null;
                        }
                        log.invoke("resource fork of " + forkSize + " bytes");
                        Fallbacks.fail();
                        return null;
                     }
                     log.invoke("decmpfs compression type " + type);
                     Fallbacks.fail();
                     return null;
                  }
                  // Inline compressed data is capped at 16777216 bytes, because it is inflated
                  // whole into one array.
                  if (size <= 16777216L) {
                     byte[] data;
                     // A size of zero skips inflation, since inflateChunk rejects an empty chunk.
                     if (size == 0L) {
                        data = new byte[0];
                     } else {
                        data = inflateChunk(payload, (int) size, log);
                     }
                     // The chunk size is never zero; for empty data it is 1.
                     return new ChunkedData(data.length, Math.max(data.length, 1), new ByteArraySource(0, data));
                  }
                  log.invoke("type 3 of " + size + " bytes");
                  Fallbacks.fail();
                  return null;
               }
               // Uncompressed inline data must be exactly the declared size; a payload that is
               // shorter or longer is rejected.
               if (payload.length == size) {
                  return new ChunkedData(payload.length, Math.max(payload.length, 1), new ByteArraySource(0, payload));
               }
               log.invoke("type 1 holds " + payload.length + " bytes for " + size);
               Fallbacks.fail();
               return null;
            }
            log.invoke("decmpfs size " + size);
            Fallbacks.fail();
            return null;
         }
      }
      log.invoke("decmpfs header");
      Fallbacks.fail();
      return null;
   }

   /**
    * TextPaint.setAlpha(alpha) of Compose's text painting: a NaN alpha leaves the paint alone,
    * otherwise the alpha clamped to 0..1 is set as 0..255 (U).
    */
   public static void applyAlpha(TextPaint paint, float alpha) {
      if (!Float.isNaN(alpha)) {
         paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
      }
   }

   /** parseScopedToken under the name the documents provider uses. */
   public static ScopedToken parseDocumentId(String value) {
      return parseScopedToken(value);
   }

   /**
    * Splits value at its first colon. A token is returned only when the part before the colon
    * matches the scheme pattern and the rest parses either as an id pair or as an fs path;
    * otherwise the result is null.
    */
   public static ScopedToken parseScopedToken(String value) {
      int colon = StringUtils.indexOf(value, ':', 0, 6);
      ScopedToken token = null;
      if (colon >= 0 && matchesDefaultPattern(value.substring(0, colon))) {
         String rest = value.substring(colon + 1);
         if (CommonHelpers.parseIdPair(rest) == null && splitFsPath(rest) == null) {
            rest = null;
         }
         if (rest == null) {
            rest = null;
         }
         if (rest != null) {
            token = new ScopedToken(value.substring(0, colon), rest);
         }
      }
      return token;
   }

   /**
    * Builds the "fs:" form by joining the segments with "/", each segment passed through the
    * segment encoder. splitFsPath must invert this exactly, because it checks its input by
    * rebuilding it here.
    */
   /** splitFsPath under the name the volume manager uses. */
   public static final List splitPath(String value) {
      return splitFsPath(value);
   }

   /** joinFsPath under the name the volume manager uses. */
   public static final String joinPath(List segments) {
      return joinFsPath(segments);
   }

   public static final String joinFsPath(List segments) {
      return "fs:".concat(CollectionUtils.joinToString(segments, "/", null, null, PathFormatter.segmentEncoder, 30));
   }

   /**
    * Parses an "fs:" path into decoded segments, or returns null when the path is malformed. A
    * bare "fs:" gives the empty list. Every segment is split on "/" and its %XXXX escapes are
    * decoded. The result is accepted only when re-encoding it reproduces the input exactly.
    */
   public static final List splitFsPath(String value) {
      String candidate = value;
      if (!value.startsWith("fs:")) {
         candidate = null;
      }
      if (candidate != null) {
         String body = candidate.substring(3);
         if (body.length() == 0) {
            return EmptyList.INSTANCE;
         }
         Iterable parts = StringUtils.split(body, new char[]{'/'});
         ArrayList list = new ArrayList<>(Helpers.sizeOrDefault(parts, 10));
         for (String part : (Iterable<String>) parts) {
            StringBuilder builder = new StringBuilder();
            int position = 0;
            String decoded;
            while (true) {
               if (position >= part.length()) {
                  decoded = builder.toString();
                  break;
               }
               if (part.charAt(position) != '%') {
                  builder.append(part.charAt(position));
                  position++;
                  continue;
               }
               // %XXXX escapes a single UTF-16 unit as four hex digits
               int hexStart = position + 1;
               int length = part.length();
               // Moves past the percent sign and the four hex digits in one step. The substring is
               // cut at the end of the segment, so an escape with fewer than four characters left
               // fails the length check.
               position += 5;
               String hex = part.substring(hexStart, Math.min(length, position));
               if (hex.length() != 4) {
                  decoded = null;
                  break;
               }
               // Parses the four characters as a signed base-16 integer, with the overflow checks
               // of a general-purpose parser. Digits are accumulated as a negative number and the
               // sign is flipped at the end. For example, "0041" steps through 0, 0, -4, -65, ends
               // as 65, and appends 'A'. Any character that is not a hex digit gives null.
               Radix.check(16);
               int hexLength = hex.length();
               Integer code;
               parsed: {
                  invalid: {
                     if (hexLength != 0) {
                        char first = hex.charAt(0);
                        int limit = -2147483647;
                        int digitIndex;
                        int negative;
                        if (first < '0') {
                           if (hexLength == 1) {
                              break invalid;
                           }
                           if (first == '+') {
                              digitIndex = 1;
                              negative = 0;
                           } else {
                              if (first != '-') {
                                 break invalid;
                              }
                              limit = Integer.MIN_VALUE;
                              digitIndex = 1;
                              negative = digitIndex;
                           }
                        } else {
                           digitIndex = 0;
                           negative = digitIndex;
                        }
                        int accumulated = 0;
                        int limitBeforeMultiply = -59652323;
                        while (true) {
                           if (digitIndex >= hexLength) {
                              if (negative == 0) {
                                 accumulated = -accumulated;
                              }
                              code = accumulated;
                              break parsed;
                           }
                           int digit = Character.digit((int) hex.charAt(digitIndex), 16);
                           if (digit < 0) {
                              break;
                           }
                           if (accumulated < limitBeforeMultiply) {
                              if (limitBeforeMultiply != -59652323) {
                                 break;
                              }
                              limitBeforeMultiply = limit / 16;
                              if (accumulated < limitBeforeMultiply) {
                                 break;
                              }
                           }
                           int shifted = accumulated * 16;
                           if (shifted < limit + digit) {
                              break;
                           }
                           accumulated = shifted - digit;
                           digitIndex++;
                        }
                     }
                  }
                  code = null;
               }
               if (code == null) {
                  decoded = null;
                  break;
               }
               // The parsed value is narrowed to a single char, so each escape produces exactly
               // one UTF-16 unit.
               builder.append((char) code.intValue());
            }
            if (decoded == null) {
               return null;
            }
            list.add(decoded);
         }
         if (!list.isEmpty()) {
            int size = list.size();
            int index = 0;
            while (index < size) {
               Object item = list.get(index);
               index++;
               String segment = (String) item;
               // Empty segments, as from "a//b" or a trailing slash, and "." or ".." segments make
               // the whole path invalid.
               if (segment.length() <= 0 || Checks.areEqual(segment, ".") || Checks.areEqual(segment, "..")) {
                  return null;
               }
            }
         }
         // The round-trip check rejects any spelling that the encoder would write differently, so
         // each list has only one accepted text form.
         if (joinFsPath(list).equals(value)) {
            return list;
         }
      }
      return null;
   }

   /**
    * Deletes the text range packed in range, with the start in the high 32 bits and the end in the
    * low 32. When adjust is set, whitespace next to the range is pulled into the deletion first.
    * The deletion is sent as one composite command: place the cursor at the range end, then delete
    * the range length before it.
    */
   public static void deleteWithWhitespace(long range, ComposeText source, boolean adjust, CommandSink sink) {
      if (adjust) {
         int origin = TextRanges.origin;
         int start = (int) (range >> 32);
         int end = (int) (range & 0xffffffffL);
         // Positions outside the text are treated as code point 10, so the start and end of the
         // text go through the same class checks as real characters.
         int after = 10;
         int before;
         if (start > 0) {
            before = Character.codePointBefore(source, start);
         } else {
            before = 10;
         }
         if (end < source.text.length()) {
            after = Character.codePointAt(source, end);
         }
         // Widen the range over whitespace adjoining the deleted word
         if (CharClasses.isWhitespace(before) && (CharClasses.isSymbol(after) || CharClasses.isBoundary(after))) {
            do {
               start -= Character.charCount(before);
               // Stops at index 0, because there is no code point before the start of the text to
               // read.
               if (start == 0) {
                  break;
               }
               before = Character.codePointBefore(source, start);
            } while (CharClasses.isWhitespace(before));
            range = CommonHelpers.textRange(start, end);
         } else if (CharClasses.isWhitespace(after) && (CharClasses.isSymbol(before) || CharClasses.isBoundary(before))) {
            while (true) {
               end += Character.charCount(after);
               if (end != source.text.length()) {
                  after = Character.codePointAt(source, end);
                  if (CharClasses.isWhitespace(after)) {
                     continue;
                  }
               }
               range = CommonHelpers.textRange(start, end);
               break;
            }
         }
      }
      int cursor;
      // The cursor goes to the possibly widened end, and the DeleteSurrounding that follows
      // removes length units before it and none after.
      SetSelectionCommand selection = new SetSelectionCommand(cursor = (int) (0xffffffffL & range), cursor);
      int length = TextRanges.length(range);
      EditCommand[] commands = {selection, new DeleteSurrounding(length, 0)};
      sink.accept(new CompositeCommand(commands));
   }

   /**
    * NaN leaves the paint untouched. Other values are clamped to 0..1, scaled to 0..255 and
    * rounded; for example 0.5 becomes 128.
    */
   public static final void setPaintAlpha(TextPaint paint, float alpha) {
      if (!Float.isNaN(alpha)) {
         if (alpha < 0.0F) {
            alpha = 0.0F;
         }
         paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
      }
   }

   /**
    * Copies a collection into a new Object array. The array is sized from size() but filled from
    * the iterator, so the result stays right when the two disagree. If the iterator yields more,
    * the array grows to about 1.5 times (4 becomes (4*3+1)>>>1 = 6). If it yields fewer, the array
    * is trimmed to the count.
    */
   public static final Object[] toObjectArray(Collection collection) {
      int size = collection.size();
      Object[] empty = ForgeSupport.EMPTY_ARRAY;
      if (size == 0) {
         return empty;
      }
      Iterator iterator = collection.iterator();
      if (!iterator.hasNext()) {
         return empty;
      }
      Object[] result = new Object[size];
      int index = 0;
      while (true) {
         int next = index + 1;
         result[index] = iterator.next();
         if (next >= result.length) {
            if (!iterator.hasNext()) {
               return result;
            }
            int grown = next * 3 + 1 >>> 1;
            // A growth step that overflows past int range is capped at 2147483645, and an array
            // already at that length throws OutOfMemoryError.
            if (grown <= next) {
               grown = 2147483645;
               if (next >= 2147483645) {
                  throw new OutOfMemoryError();
               }
            }
            result = Arrays.copyOf(result, grown);
         } else if (!iterator.hasNext()) {
            return Arrays.copyOf(result, next);
         }
         index = next;
      }
   }

   /**
    * Fills target when it is large enough, and otherwise builds a new array of target's component
    * type. When the elements fit in target with room to spare, the slot after the last one is set
    * to null. An empty collection nulls target[0] if target has one and returns target.
    */
   public static final Object[] toTypedArray(Collection collection, Object[] target) {
      int size = collection.size();
      int index = 0;
      if (size == 0) {
         if (target.length > 0) {
            target[0] = null;
            return target;
         }
      } else {
         Iterator iterator = collection.iterator();
         if (iterator.hasNext()) {
            Object[] result;
            if (size <= target.length) {
               result = target;
            } else {
               Object created = Array.newInstance(target.getClass().getComponentType(), size);
               result = (Object[]) created;
            }
            while (true) {
               int next = index + 1;
               result[index] = iterator.next();
               if (next >= result.length) {
                  if (!iterator.hasNext()) {
                     return result;
                  }
                  int grown = next * 3 + 1 >>> 1;
                  if (grown <= next) {
                     grown = 2147483645;
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                  }
                  result = Arrays.copyOf(result, grown);
               } else if (!iterator.hasNext()) {
                  // Only target gets the null terminator. An array built here, whether new or
                  // grown, is trimmed to the exact count instead.
                  if (result == target) {
                     target[next] = null;
                     return target;
                  }
                  return Arrays.copyOf(result, next);
               }
               index = next;
            }
         }
         // size() reported elements but the iterator had none, so this is treated the same as an
         // empty collection.
         if (target.length > 0) {
            target[0] = null;
         }
      }
      return target;
   }

   /**
    * Builds plain-text clip data from annotated text. When span styles are present, each one is
    * serialized into a Parcel, Base64-encoded and attached as an Annotation over the span's range,
    * so that a reader who knows the format can restore the styling. Without spans, the raw text
    * goes on the clip as it is.
    */
   public static final ClipboardResult buildClipboardText(ComposeText source) {
      List spans = source.spanStyles;
      EmptyList empty = EmptyList.INSTANCE;
      List list = spans == null ? empty : spans;
      CharSequence text = source.text;
      if (!list.isEmpty()) {
         SpannableString spannable = new SpannableString(text);
         ObjectWrapper encoder = new ObjectWrapper(17, false);
         encoder.value = Parcel.obtain();
         if (spans == null) {
            spans = empty;
         }
         int size = spans.size();
         for (int index = 0; index < size; index++) {
            AnnotatedRange range = (AnnotatedRange) spans.get(index);
            SpanStyle style = (SpanStyle) range.item;
            int start = range.start;
            int end = range.end;
            ((Parcel) encoder.value).recycle();
            encoder.value = Parcel.obtain();
            SpanBrush brush = style.brush;
            long background = style.background;
            long letterSpacing = style.letterSpacing;
            long fontSize = style.fontSize;
            long color = brush.value();
            long unspecifiedColor = Bits.UNSPECIFIED;
            // Each present attribute is written as a tag byte followed by its value
            if (!Bits.same(color, unspecifiedColor)) {
               encoder.writeByte2((byte) 1);
               long colorValue = style.brush.value();
               ((Parcel) encoder.value).writeLong(colorValue);
            }
            long unspecifiedUnit = UnsetValues.UNSPECIFIED;
            boolean fontSizeUnset = UnsetValues.same(fontSize, unspecifiedUnit);
            int synthesisCode = 2;
            if (!fontSizeUnset) {
               encoder.writeByte2((byte) 2);
               encoder.writeOffset(fontSize);
            }
            FontStyle fontWeight = style.fontWeight;
            if (fontWeight != null) {
               encoder.writeByte2((byte) 3);
               int weight = fontWeight.value;
               ((Parcel) encoder.value).writeInt(weight);
            }
            FontStyleValue fontStyle = style.fontStyle;
            if (fontStyle != null) {
               int styleValue = fontStyle.value;
               encoder.writeByte2((byte) 4);
               // The style byte is 1 only when the style value is 1; every other value is written
               // as 0.
               encoder.writeByte2(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
            }
            FontSynthesisValue fontSynthesis = style.fontSynthesis;
            if (fontSynthesis != null) {
               int synthesis = fontSynthesis.value;
               encoder.writeByte2((byte) 5);
               // Synthesis values are remapped before writing: 0 to 0, 65535 to 1, 1 to 2 (the
               // starting value of synthesisCode), 2 to 3, and anything else to 0.
               if (synthesis != 0) {
                  if (synthesis == 65535) {
                     synthesisCode = 1;
                  } else if (synthesis != 1) {
                     if (synthesis == 2) {
                        synthesisCode = 3;
                     } else {
                        synthesisCode = 0;
                     }
                  }
               } else {
                  synthesisCode = 0;
               }
               encoder.writeByte2((byte) synthesisCode);
            }
            String featureSettings = style.fontFeatureSettings;
            if (featureSettings != null) {
               encoder.writeByte2((byte) 6);
               ((Parcel) encoder.value).writeString(featureSettings);
            }
            if (!UnsetValues.same(letterSpacing, unspecifiedUnit)) {
               encoder.writeByte2((byte) 7);
               encoder.writeOffset(letterSpacing);
            }
            LineHeightSpec baselineShift = style.baselineShift;
            if (baselineShift != null) {
               float shift = baselineShift.value;
               encoder.writeByte2((byte) 8);
               encoder.writeFloat2(shift);
            }
            TextGeometry geometry = style.textGeometricTransform;
            if (geometry != null) {
               encoder.writeByte2((byte) 9);
               encoder.writeFloat2(geometry.scaleX);
               encoder.writeFloat2(geometry.skewX);
            }
            if (!Bits.same(background, unspecifiedColor)) {
               encoder.writeByte2((byte) 10);
               ((Parcel) encoder.value).writeLong(background);
            }
            TextDirectionValue decoration = style.textDecoration;
            if (decoration != null) {
               encoder.writeByte2((byte) 11);
               int mask = decoration.value;
               ((Parcel) encoder.value).writeInt(mask);
            }
            Shadow shadow = style.shadow;
            if (shadow != null) {
               encoder.writeByte2((byte) 12);
               long shadowColor = shadow.color;
               ((Parcel) encoder.value).writeLong(shadowColor);
               long offset = shadow.offset;
               // The shadow offset is two floats packed into one long, x in the high 32 bits and y
               // in the low 32, and they are written separately.
               encoder.writeFloat2(Float.intBitsToFloat((int) (offset >> 32)));
               encoder.writeFloat2(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
               encoder.writeFloat2(shadow.blurRadius);
            }
            String encoded = Base64.encodeToString(((Parcel) encoder.value).marshall(), 0);
            spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
         }
         text = spannable;
      }
      ClipData data = ClipData.newPlainText("plain text", text);
      return new ClipboardResult(data);
   }

   /**
    * Turns a conversion state into the summary shown to the user. An idle state gives null. An
    * interruption carries its single message. An error outcome gives NOT_STARTED and sets the
    * write-protected flag only when the message is exactly "write-protected". A result outcome
    * gives a status, four step checks, the first failed step and the remaining warnings.
    */
   public static final ConversionSummary toSummary(ConversionState state) {
      if (state instanceof IdleState || state instanceof ConvertItem) {
         return null;
      }
      if (state instanceof InterruptedState) {
         InterruptedState interrupted = (InterruptedState) state;
         String title = interrupted.title;
         List messages = Helpers.listOfSingle(interrupted.message);
         ConvertMode drive = interrupted.drive;
         ConversionStatus status = ConversionStatus.INTERRUPTED;
         return new ConversionSummary(title, status, null, null, messages, false, drive, 44);
      }
      if (state instanceof FinishedState) {
         FinishedState finished = (FinishedState) state;
         String title = finished.title;
         FormatOutcome outcome = finished.outcome;
         if (outcome instanceof FormatError) {
            String message = ((FormatError) outcome).reason;
            List messages = Helpers.listOfSingle(message);
            boolean writeProtected = Checks.areEqual(message, "write-protected");
            ConvertMode drive = finished.drive;
            ConversionStatus status = ConversionStatus.NOT_STARTED;
            return new ConversionSummary(title, status, null, null, messages, writeProtected, drive, 12);
         }
         if (outcome instanceof FormatFinished) {
            FormatProof result = ((FormatFinished) outcome).proof;
            Boolean reservedScrubbed = result.reservedScrubbed;
            ConvertMode drive = finished.drive;
            ConvertStage cancelledAt = result.cancelledAt;
            List warnings = result.warnings;
            Boolean flushed = result.flushed;
            Boolean formatVerified = result.formatVerified;
            Boolean formatted = result.formatted;
            Boolean mbrVerified = result.mbrVerified;
            Boolean mbrWritten = result.mbrWritten;
            // A cancellation outranks success or failure: any cancelledAt step gives CANCELLED
            // whatever succeeded() reports.
            ConversionStatus status = cancelledAt != null ? ConversionStatus.CANCELLED
                  : result.succeeded() ? ConversionStatus.CONVERTED : ConversionStatus.FAILED;
            StepCheck[] checks = new StepCheck[4];
            CheckKind tableKind = CheckKind.TABLE;
            Boolean tableCheck = combineChecks(mbrWritten, mbrVerified);
            checks[0] = new StepCheck(tableKind, tableCheck, false);
            CheckKind bootKind = CheckKind.BOOT_AREA;
            checks[1] = new StepCheck(bootKind, reservedScrubbed, false);
            CheckKind volumeKind = CheckKind.VOLUME;
            Boolean volumeCheck = combineChecks(formatted, formatVerified);
            checks[2] = new StepCheck(volumeKind, volumeCheck, false);
            CheckKind flushKind = CheckKind.FLUSH;
            // The cache-flush warning is matched by exact text. It marks the flush check, and it
            // is removed from the general warnings below so that it is not shown twice.
            boolean flushRefused = warnings.contains("the drive refused the cache-flush command, so a read-back taken after it may have come from the drive's volatile cache rather than from the medium");
            checks[3] = new StepCheck(flushKind, flushed, flushRefused);
            List checkList = Helpers.listOf(checks);
            Boolean no = Boolean.FALSE;
            // The failed step is the first check, in pipeline order, that is explicitly FALSE. A
            // null result means the step was not reported and does not count as a failure.
            ConvertStage failedStep = Checks.areEqual(mbrWritten, no) ? ConversionStep.WRITE_MBR
                  : Checks.areEqual(mbrVerified, no) ? ConversionStep.VERIFY_MBR
                  : Checks.areEqual(reservedScrubbed, no) ? ConversionStep.SCRUB_RESERVED
                  : Checks.areEqual(formatted, no) ? ConversionStep.FORMAT
                  : Checks.areEqual(formatVerified, no) ? ConversionStep.VERIFY_FORMAT
                  : Checks.areEqual(flushed, no) ? ConversionStep.FLUSH : null;
            ArrayList otherWarnings = CollectionUtils.minus(warnings,
                  "the drive refused the cache-flush command, so a read-back taken after it may have come from the drive's volatile cache rather than from the medium");
            return new ConversionSummary(title, status, checkList, failedStep, otherWarnings, false, drive, 32);
         }
         Fallbacks.unreachable();
         return null;
      }
      Fallbacks.unreachable();
      return null;
   }

   /**
    * Maps a blend-mode index from 0 to 28 to its name. Any other value, including negative ones,
    * gives "Unknown".
    */
   public static String blendModeName(int mode) {
      if (mode == 0) {
         return "Clear";
      }
      if (mode == 1) {
         return "Src";
      }
      if (mode == 2) {
         return "Dst";
      }
      if (mode == 3) {
         return "SrcOver";
      }
      if (mode == 4) {
         return "DstOver";
      }
      if (mode == 5) {
         return "SrcIn";
      }
      if (mode == 6) {
         return "DstIn";
      }
      if (mode == 7) {
         return "SrcOut";
      }
      if (mode == 8) {
         return "DstOut";
      }
      if (mode == 9) {
         return "SrcAtop";
      }
      if (mode == 10) {
         return "DstAtop";
      }
      if (mode == 11) {
         return "Xor";
      }
      if (mode == 12) {
         return "Plus";
      }
      if (mode == 13) {
         return "Modulate";
      }
      if (mode == 14) {
         return "Screen";
      }
      if (mode == 15) {
         return "Overlay";
      }
      if (mode == 16) {
         return "Darken";
      }
      if (mode == 17) {
         return "Lighten";
      }
      if (mode == 18) {
         return "ColorDodge";
      }
      if (mode == 19) {
         return "ColorBurn";
      }
      if (mode == 20) {
         return "HardLight";
      }
      if (mode == 21) {
         return "Softlight";
      }
      if (mode == 22) {
         return "Difference";
      }
      if (mode == 23) {
         return "Exclusion";
      }
      if (mode == 24) {
         return "Multiply";
      }
      if (mode == 25) {
         return "Hue";
      }
      if (mode == 26) {
         return "Saturation";
      }
      if (mode == 27) {
         return "Color";
      }
      if (mode == 28) {
         return "Luminosity";
      }
      return "Unknown";
   }

   /**
    * Text is capped at 5000 UTF-16 units. If the cut would fall between a high and a low surrogate
    * at indices 4999 and 5000, 4999 units are kept, so the result never ends in half a pair.
    */
   public static final CharSequence truncateLongText(CharSequence text) {
      if (text.length() <= 5000) {
         return text;
      }
      // Do not split a surrogate pair at the cut
      if (Character.isHighSurrogate(text.charAt(4999)) && Character.isLowSurrogate(text.charAt(5000))) {
         return StringUtils.take(text, 4999);
      }
      return StringUtils.take(text, 5000);
   }

   /**
    * Decides whether a failure should be reported with snapshot detail. It returns false when one
    * of the error's suppressed exceptions is already a RecordException. Otherwise it reads the
    * snapshot and returns true only for an incomplete snapshot that has entries, in which case a
    * RecordException wrapping it is attached to error as suppressed. Any exception thrown while
    * reading the snapshot is attached to error as suppressed instead.
    */
   public static final boolean shouldReportFailure(Throwable error, ActionCallback snapshotSource) {
      try {
         Integer apiLevel = ApiLevel.value;
         Throwable failure = null;
         List suppressed;
         // Throwable.getSuppressed does not exist below API level 19, so there the method is
         // looked up by reflection. If it is missing, the suppressed list is treated as empty.
         if (apiLevel != null && apiLevel.intValue() < 19) {
            Method getSuppressed = ReflectCompat.method;
            if (getSuppressed != null) {
               Object result = getSuppressed.invoke(error, null);
               if (result != null) {
                  suppressed = Arrays.asList((Throwable[]) result);
               } else {
                  suppressed = EmptyList.INSTANCE;
               }
            } else {
               suppressed = EmptyList.INSTANCE;
            }
         } else {
            Throwable[] array = error.getSuppressed();
            suppressed = Arrays.asList(array);
         }
         int size = suppressed.size();
         boolean hasEntries = false;
         for (int index = 0; index < size; index++) {
            if ((Throwable) suppressed.get(index) instanceof CompositionTraceException) {
               return false;
            }
         }
         recorded: {
            CompositionTrace snapshot;
            read: {
               boolean complete;
               try {
                  snapshot = (CompositionTrace) snapshotSource.invoke();
                  if (snapshot == null) {
                     break read;
                  }
                  complete = snapshot.complete;
               } catch (Throwable thrown) {
                  failure = thrown;
                  break recorded;
               }
               List entries = snapshot.entries;
               try {
                  // A complete snapshot only has each entry cast to SnapshotEntry. Any other entry
                  // type throws ClassCastException, which is captured into failure and leaves the
                  // result false.
                  if (complete) {
                     int count = entries.size();
                     for (int index = 0; index < count; index++) {
                        ((SnapshotEntry) entries.get(index)).getClass();
                     }
                  } else if (!entries.isEmpty()) {
                     hasEntries = true;
                  }
               } catch (Throwable thrown) {
                  failure = thrown;
                  break recorded;
               }
            }
            try {
               if (hasEntries) {
                  failure = new CompositionTraceException(Objects.requireNonNull(snapshot));
               }
            } catch (Throwable thrown) {
               failure = thrown;
            }
         }
         if (failure != null) {
            ExceptionUtils.addSuppressed(error, failure);
         }
         return hasEntries;
      } catch (Throwable thrown) {
         // Anything thrown past the inner handlers is rethrown unchanged through sneakyThrow, so
         // checked exceptions pass without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reads bytes 0 to 3 of the array as an unsigned big-endian value and ignores any bytes after
    * them. For example, {0,0,1,0} gives 256.
    */
   public static long readBigEndianInt(byte[] bytes) {
      Iterator iterator = Ranges.until(0, 4).iterator();
      long value = 0L;
      while (true) {
         IntProgressionIterator indices = (IntProgressionIterator) iterator;
         if (!indices.hasNext) {
            return value;
         }
         value = value << 8 | bytes[indices.nextInt()] & 0xffL;
      }
   }

   /**
    * Creates and remembers a new ChangeTracker around callback whenever key changes, or on first
    * composition when nothing is remembered yet.
    */
   public static final void rememberCallbackHolder(Object key, Transform callback, Composer composer) {
      boolean changed = composer.changed(key);
      Object holder = composer.rememberedValue();
      if (changed || holder == Remembered.EMPTY) {
         holder = new ChangeTracker(callback);
         composer.updateRememberedValue(holder);
      }
      ChangeTracker tracker = (ChangeTracker) holder;
   }

   /**
    * Reads four bytes from offset as an unsigned little-endian value in a long, from 0 to 2^32 -
    * 1. For example, bytes 0x01 0x02 0x00 0x00 give 513.
    */
   public static long readLittleEndianInt(int offset, byte[] bytes) {
      Iterator iterator = Ranges.until(0, 4).iterator();
      long value = 0L;
      while (true) {
         IntProgressionIterator indices = (IntProgressionIterator) iterator;
         if (!indices.hasNext) {
            return value;
         }
         int index = indices.nextInt();
         value |= (bytes[offset + index] & 0xffL) << index * 8;
      }
   }

   public static final void rememberArrayCallback(Object[] keys, Transform callback, Composer composer) {
      Object[] copy = Arrays.copyOf(keys, keys.length);
      // The key count is compared too, so adding or removing keys counts as a change. The
      // non-short-circuit |= makes every key's changed call run each time, so the calls into the
      // composer stay the same from one recomposition to the next.
      boolean changed = composer.changed(copy.length);
      for (Object key : copy) {
         changed |= composer.changed(key);
      }
      Object holder = composer.rememberedValue();
      if (!changed && holder != Remembered.EMPTY) {
         return;
      }
      composer.updateRememberedValue(new ChangeTracker(callback));
   }

   public static ResourceFontEntry createFont(int resourceId, FontStyle weight) {
      return new ResourceFontEntry(resourceId, weight, new FontSettings());
   }

   /** SideEffect(effect) under AnimateKt's name: effect runs after each successful composition. */
   public static final void setContentSlot(ActionCallback effect, Composer composer) {
      xx1.f(effect, composer);
   }

   /**
    * Remembers a holder that pairs the composer's apply coroutine context with block, and replaces
    * it when key changes.
    */
   public static final void rememberCoroutine(Action2 block, Composer composer, Object key) {
      CoroutineContext context = composer.applyCoroutineContext;
      boolean changed = composer.changed(key);
      Object holder = composer.rememberedValue();
      if (changed || holder == Remembered.EMPTY) {
         holder = new ScopedContextHolder(context, block);
         composer.updateRememberedValue(holder);
      }
      ScopedContextHolder effect = (ScopedContextHolder) holder;
   }

   public static final void rememberCoroutineWithKeys(Object key, Object key2, Action2 block, Composer composer) {
      CoroutineContext context = composer.applyCoroutineContext;
      // Both keys are compared with a non-short-circuit |, so the second changed call runs even
      // when the first already reports a change.
      boolean changed = composer.changed(key) | composer.changed(key2);
      Object holder = composer.rememberedValue();
      if (changed || holder == Remembered.EMPTY) {
         holder = new ScopedContextHolder(context, block);
         composer.updateRememberedValue(holder);
      }
      ScopedContextHolder effect = (ScopedContextHolder) holder;
   }

   /**
    * Queues effect as a SIDE_EFFECT operation in the composer's change list, with the effect
    * stored as argument 0, instead of running it now.
    */
   public static final void scheduleSideEffect(ActionCallback effect, Composer composer) {
      composer.recordSideEffect(effect);
   }

   /**
    * Draws the pro badge, or nothing when ownership is None. Owned uses the accent colour for the
    * icon and a 14% accent fill behind it; other states use muted colours and the get-pro icon and
    * label. In compact mode the badge is a 48 dp circular button that holds a 36 dp filled circle
    * with an 18 dp icon. Otherwise it is a chip at least 36 dp tall with a 16 dp icon and a 14 sp
    * label.
    */
   public static final void ProBadge(OwnershipState ownership, boolean compact, ActionCallback onClick, Composer composer,
         int changedFlags) {
      Key setModifier = EqualityPolicy.setModifier;
      Key setKeyHash = EqualityPolicy.setKeyHash;
      Key setLocalMap = EqualityPolicy.setLocalMap;
      Key setMeasurePolicy = EqualityPolicy.setMeasurePolicy;
      composer.startRestartGroup(-1047132945);
      int dirty = (composer.changed(ownership.ordinal()) ? 4 : 2) | changedFlags;
      if ((changedFlags & 0x30) == 0) {
         dirty |= composer.changed(compact) ? 32 : 16;
      }
      if ((changedFlags & 0x180) == 0) {
         dirty |= composer.changedInstance(onClick) ? 256 : 128;
      }
      RecomposeScope scope;
      BadgeRestart restart;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // Returning early still closes the restart group and attaches a restart block, so the
         // badge appears as soon as ownership changes.
         if (ownership == OwnershipState.None) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new BadgeRestart(ownership, compact, onClick, changedFlags, 0);
               scope.block = restart;
               return;
            }
            return;
         }
         SpeedListState colors = (SpeedListState) composer.consume(ThemeLocals.colors);
         int owned;
         if (ownership == OwnershipState.Owned) {
            owned = 1;
         } else {
            owned = 0;
         }
         long background;
         if (owned != 0) {
            background = Bits.withAlpha(0.14F, colors.accent);
         } else {
            background = colors.surfaceMuted;
         }
         long tint;
         if (owned != 0) {
            tint = colors.accent;
         } else {
            tint = colors.onSurfaceMuted;
         }
         ImageVector icon;
         if (owned != 0) {
            icon = Icons.proIcon;
         } else {
            icon = Icons.getProIcon;
         }
         String label = ComposeUtils.stringResource(owned != 0 ? R.string.home_pro : R.string.home_get_pro, composer);
         EmptyModifier base = EmptyModifier.INSTANCE;
         NodeFactory factory = LayoutNode.CONSTRUCTOR;
         if (compact) {
            composer.startReplaceGroup(-789620926);
            UiModifier sized = Sizing.size(base, 48.0F);
            RoundedShape circle = ShapeDefaults.circle;
            UiModifier clickable = SizeModifiers.clickable(SizeModifiers.clip(sized, circle), false, null, new Role(0), onClick, 11);
            boolean changed = composer.changed(label);
            Object semantics = composer.rememberedValue();
            // The semantics block that carries the label is rebuilt only when the label text
            // changes.
            if (changed || semantics == Remembered.EMPTY) {
               semantics = new TextSemantics(label, 8);
               composer.updateRememberedValue(semantics);
            }
            UiModifier withSemantics = SemanticsModifiers.semantics(clickable, false, (Transform) semantics);
            Alignment center = Alignments.center;
            MeasurePolicy outerPolicy = Boxes.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Helpers.materialize(composer, withSemantics);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            StorageUtilsKt.set(setMeasurePolicy, composer, outerPolicy);
            StorageUtilsKt.set(setLocalMap, composer, localMap);
            SharedHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            StorageUtilsKt.set(setModifier, composer, materialized);
            UiModifier innerModifier = Backgrounds.background(Sizing.size(base, 36.0F), background, circle);
            MeasurePolicy innerPolicy = Boxes.measurePolicy(center, false);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocalMap = composer.currentLocalMap();
            UiModifier innerMaterialized = Helpers.materialize(composer, innerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            StorageUtilsKt.set(setMeasurePolicy, composer, innerPolicy);
            StorageUtilsKt.set(setLocalMap, composer, innerLocalMap);
            SharedHelpers.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
            StorageUtilsKt.set(setModifier, composer, innerMaterialized);
            IconView.draw(icon, null, Sizing.size(base, 18.0F), tint, composer, 432, 0);
            composer.end(true);
            composer.end(true);
            composer.end(false);
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new BadgeRestart(ownership, compact, onClick, changedFlags, 1);
               scope.block = restart;
               return;
            }
            return;
         }
         // An empty replace group on this path mirrors the group that the compact path opens, so
         // the slot table stays consistent when compact flips.
         composer.startReplaceGroup(-789112557);
         composer.end(false);
         UiModifier chipModifier = SizeModifiers.paddingSymmetric(Sizing.heightIn(SizeModifiers.clickable(
               Backgrounds.background(SizeModifiers.clip(base, ShapeDefaults.circle), background, Shapes.RECTANGLE), false,
               null, new Role(0), onClick, 11), 36.0F, Float.NaN), 12.0F, 0.0F, 2);
         VerticalBias centerVertically = Alignments.centerVertically;
         RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, new Fallbacks(4)), centerVertically,
               composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = Helpers.materialize(composer, chipModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         StorageUtilsKt.set(setMeasurePolicy, composer, rowPolicy);
         StorageUtilsKt.set(setLocalMap, composer, localMap);
         SharedHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
         StorageUtilsKt.set(setModifier, composer, materialized);
         IconView.draw(icon, null, Sizing.size(base, 16.0F), tint, composer, 432, 0);
         TextViews.text(label, null, tint, 0L, 0L, null, 0L, 0, false, 1, 0,
               TextStyle.copy(((TypographySet) composer.consume(TypographyLocals.typography)).label, 0L, Units.sp(14), null,
                     null, 0L, 0L, null, 16777213),
               composer, 0, 27648, 106490);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new BadgeRestart(ownership, compact, onClick, changedFlags, 2);
      scope.block = restart;
   }

   /**
    * Lays out a row at least 64 dp tall. A weighted box holds a clickable title row with the logo
    * and a column of the app name and tagline, followed by the pro badge and a settings icon
    * button. Each parameter has three dirty bits: ownership 0xe, compact 0x70, onOpen 0x380,
    * onBadgeClick 0x1c00 and onSettings 0xe000.
    */
   public static final void AboutHeader(OwnershipState ownership, boolean compact, ActionCallback onOpen,
         ActionCallback onBadgeClick, ActionCallback onSettings, Composer composer, int changedFlags) {
      composer.startRestartGroup(-1973958043);
      int flags = changedFlags | (composer.changed(ownership.ordinal()) ? 4 : 2);
      int dirty = ((changedFlags & 0x30) == 0 ? flags | (composer.changed(compact) ? 32 : 16) : flags)
            | (composer.changedInstance(onOpen) ? 256 : 128) | (composer.changedInstance(onBadgeClick) ? 2048 : 1024)
            | (composer.changedInstance(onSettings) ? 16384 : 8192);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         SpeedListState colors = (SpeedListState) composer.consume(ThemeLocals.colors);
         String openTitle = ComposeUtils.stringResource(R.string.about_open_title, composer);
         UiModifier rowModifier = Sizing.heightIn(Sizing.FILL_WIDTH, 64.0F, Float.NaN);
         VerticalBias centerVertically = Alignments.centerVertically;
         RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Helpers.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = Helpers.materialize(composer, rowModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory factory = LayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Key setMeasurePolicy = EqualityPolicy.setMeasurePolicy;
         StorageUtilsKt.set(setMeasurePolicy, composer, rowPolicy);
         Key setLocalMap = EqualityPolicy.setLocalMap;
         StorageUtilsKt.set(setLocalMap, composer, localMap);
         Integer keyHashValue = keyHash;
         Key setKeyHash = EqualityPolicy.setKeyHash;
         StorageUtilsKt.set(setKeyHash, composer, keyHashValue);
         StorageUtilsKt.updateKeyHash(composer);
         Key setModifier = EqualityPolicy.setModifier;
         StorageUtilsKt.set(setModifier, composer, materialized);
         AnimatedCardState weight = new AnimatedCardState(1.0F, true);
         MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap boxLocalMap = composer.currentLocalMap();
         UiModifier boxMaterialized = Helpers.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         StorageUtilsKt.set(setMeasurePolicy, composer, boxPolicy);
         StorageUtilsKt.set(setLocalMap, composer, boxLocalMap);
         SharedHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
         StorageUtilsKt.set(setModifier, composer, boxMaterialized);
         RoundedShape shape = ((ShapeSet) composer.consume(ShapesLocals.shapes)).medium;
         EmptyModifier base = EmptyModifier.INSTANCE;
         UiModifier titleModifier = SizeModifiers.paddingEach(SizeModifiers.paddingSymmetric(SizeModifiers.clickable(
               SizeModifiers.clip(base, shape), false, openTitle, new Role(0), onOpen, 9), 0.0F, 6.0F, 1), 0.0F, 0.0F, 8.0F,
               0.0F, 11);
         Object semantics = composer.rememberedValue();
         if (semantics == Remembered.EMPTY) {
            semantics = new SemanticsBlock(14);
            composer.updateRememberedValue(semantics);
         }
         UiModifier titleSemantics = SemanticsModifiers.semantics(titleModifier, true, (Transform) semantics);
         RowMeasurePolicy titlePolicy = Rows.rowMeasurePolicy(new SpacedArrangement(12.0F, new Fallbacks(4)),
               centerVertically, composer, 54);
         int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap titleLocalMap = composer.currentLocalMap();
         UiModifier titleMaterialized = Helpers.materialize(composer, titleSemantics);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         StorageUtilsKt.set(setMeasurePolicy, composer, titlePolicy);
         StorageUtilsKt.set(setLocalMap, composer, titleLocalMap);
         SharedHelpers.setKeyHash(titleKeyHash, composer, setKeyHash, composer);
         StorageUtilsKt.set(setModifier, composer, titleMaterialized);
         Branding.logo(36.0F, null, composer, 6);
         ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Helpers.TOP, Alignments.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocalMap = composer.currentLocalMap();
         UiModifier columnMaterialized = Helpers.materialize(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         StorageUtilsKt.set(setMeasurePolicy, composer, columnPolicy);
         StorageUtilsKt.set(setLocalMap, composer, columnLocalMap);
         SharedHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
         StorageUtilsKt.set(setModifier, composer, columnMaterialized);
         composer.startReplaceGroup(-1296752862);
         AnnotatedBuilder builder = new AnnotatedBuilder();
         String lead = ComposeUtils.stringResource(R.string.app_name_lead, composer);
         StringBuilder text = builder.text;
         text.append(lead);
         SpanStyle accentStyle = new SpanStyle(Branding.color(Branding.ACCENT, composer), 0L, null, null, null, null, null, 0L,
               null, null, null, 0L, null, null, 65534);
         // The accent span starts at the current text length, so it covers only the accent part of
         // the name. The pop in finally keeps the style stack balanced even if the string lookup
         // throws.
         SpanRange range = new SpanRange(accentStyle, text.length(), 0, 12);
         ArrayList spans = builder.spans;
         spans.add(range);
         builder.styleStack.add(range);
         int styleIndex = spans.size() - 1;
         try {
            text.append(ComposeUtils.stringResource(R.string.app_name_accent, composer));
         } finally {
            builder.pop(styleIndex);
         }
         ComposeText appName = builder.build();
         composer.end(false);
         TextStyle nameStyle = TextStyle.copy(((TypographySet) composer.consume(TypographyLocals.typography)).headline, 0L,
               Units.sp(22), null, null, 0L, Units.sp(26), null, 16646141);
         TextViews.annotatedText(appName, null, colors.onSurface, 0L, 0L, 0L, 2, false, 1, 0, null, null, nameStyle, composer,
               0, 24960, 241658);
         String tagline = ComposeUtils.stringResource(R.string.app_tagline, composer);
         TextStyle taglineStyle = ThemeLocals.taglineStyle;
         TextViews.text(tagline, null, colors.secondaryText, 0L, 0L, null, 0L, 2, false, 1, 0, taglineStyle, composer, 0,
               24960, 110586);
         // Closes the column, the title row and the weighted box, in that order. The outer row is
         // closed after the badge and the button.
         composer.end(true);
         composer.end(true);
         composer.end(true);
         // Ownership and compact bits stay in place (dirty & 0x7e), and onBadgeClick's bits move
         // down by 3 into ProBadge's onClick slot (0x1c00 becomes 0x380).
         ProBadge(ownership, compact, onBadgeClick, composer, dirty & 0x7e | dirty >> 3 & 0x380);
         // Shifting right by 12 moves onSettings' bits (0xe000) into the lowest parameter slot
         // (0xe) of the icon button call.
         Backgrounds.iconButton(dirty >> 12 & 0xe | 0x180000,
               LambdaFactory.composable(242120295, new ThemedContent(colors, 5), composer), onSettings, composer, null, null,
               null, false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new AboutHeaderRestart(ownership, compact, onOpen, onBadgeClick, onSettings, changedFlags);
      }
   }

   /**
    * Combines two tri-state check results. Any FALSE wins, both TRUE gives TRUE, and anything else
    * gives null. For example, (TRUE, null) gives null and (null, FALSE) gives FALSE.
    */
   public static final Boolean combineChecks(Boolean first, Boolean second) {
      Boolean no = Boolean.FALSE;
      if (!Checks.areEqual(first, no) && !Checks.areEqual(second, no)) {
         Boolean yes = Boolean.TRUE;
         if (Checks.areEqual(first, yes) && Checks.areEqual(second, yes)) {
            return yes;
         }
         return null;
      }
      return no;
   }

   /**
    * Writes a contiguous cluster chain into a table of 4-byte entries indexed by cluster number,
    * each entry holding the next cluster. For example, first cluster 5 and count 3 write 6 at
    * entry 5, 7 at entry 6 and the end marker at entry 7.
    */
   public static final void writeFatChain(ByteBuffer buffer, long firstCluster, long clusterCount) {
      long last = clusterCount - 1L;
      for (long index = 0L; index < last; index += 1L) {
         long cluster = firstCluster + index;
         buffer.putInt((int) (cluster * 4L), (int) (cluster + 1L));
      }
      // End-of-chain marker
      buffer.putInt((int) ((firstCluster + clusterCount - 1L) * 4L), -1);
   }

   /**
    * Builds a directory entry set of 32-byte records: a file record, a stream record and one name
    * record for every 15 UTF-16 units of the name. For example, a 20-unit name needs 2 name
    * records and so 128 bytes, and byte 1 then holds the secondary count of 3. The name must be 1
    * to 255 units long.
    */
   public static byte[] buildDirectoryEntrySet(String name, long dataLength, long firstCluster, boolean directory,
         int timestamp) {
      if (name.length() > 0) {
         if (name.length() <= 255) {
            int length = name.length();
            int nameEntries = Math.max(1, (length + 14) / 15);
            int totalSize = (nameEntries + 2) * 32;
            byte[] bytes = new byte[totalSize];
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            // File entry, then stream extension and file name entries
            bytes[0] = -123;
            bytes[1] = (byte) (nameEntries + 1);
            // The attribute value is 16 for directories and 32 for files, and the same timestamp
            // goes into all three time fields.
            buffer.putShort(4, (short) (directory ? 16 : 32));
            buffer.putInt(8, timestamp);
            buffer.putInt(12, timestamp);
            buffer.putInt(16, timestamp);
            bytes[22] = -128;
            bytes[23] = -128;
            bytes[24] = -128;
            bytes[32] = -64;
            bytes[33] = 1;
            bytes[35] = (byte) length;
            String upcased = UpcaseTable.toUpper(name);
            int upcasedLength = upcased.length();
            int nameHash = 0;
            // The name hash runs over the upcased name, low byte then high byte of each unit. Each
            // step rotates the 16-bit hash right by one bit and adds the byte.
            for (int index = 0; index < upcasedLength; index++) {
               int[] halves = new int[2];
               char ch = upcased.charAt(index);
               halves[0] = ch & 0xff;
               halves[1] = ch >>> 8 & 0xff;
               for (int half = 0; half < 2; half++) {
                  nameHash = ((nameHash & 1) << 15) + (nameHash >>> 1) + halves[half] & 0xffff;
               }
            }
            buffer.putShort(36, (short) nameHash);
            // The same length goes into both size fields at 40 and 56, so the valid data length
            // always equals the data length.
            buffer.putLong(40, dataLength);
            buffer.putInt(52, (int) firstCluster);
            buffer.putLong(56, dataLength);
            for (int entry = 0; entry < nameEntries; entry++) {
               int entryOffset = (entry + 2) * 32;
               bytes[entryOffset] = -63;
               for (int slot = 0; slot < 15; slot++) {
                  int charIndex = entry * 15 + slot;
                  if (charIndex < length) {
                     // Name units are copied from the original name, not the upcased one, so the
                     // stored name keeps its case while the hash stays case-insensitive.
                     buffer.putShort(slot * 2 + (entryOffset + 2), (short) name.charAt(charIndex));
                  }
               }
            }
            // Set checksum skips its own two bytes
            int checksum = 0;
            // The checksum uses the same rotate-and-add over every byte of the set. It has to be
            // computed last so that it covers all the other fields.
            for (int index = 0; index < totalSize; index++) {
               if (index != 2 && index != 3) {
                  checksum = ((checksum & 1) << 15) + (checksum >>> 1) + (bytes[index] & 0xff) & 0xffff;
               }
            }
            buffer.putShort(2, (short) checksum);
            return bytes;
         }
         Preconditions.fail(Strings.concat("file name must be <= 255 UTF-16 units, was ", name.length()));
         return null;
      }
      Preconditions.failArgument("file name must not be empty");
      return null;
   }

   /**
    * Decodes one chunk to exactly expectedSize bytes. A first byte with its low four bits all set
    * marks raw data, which is copied from byte 1 and must be exactly the right length. Any other
    * chunk is inflated as a zlib stream. An empty chunk is rejected.
    */
   public static byte[] inflateChunk(byte[] chunk, int expectedSize, Transform log) {
      if (chunk.length != 0) {
         int produced = 0;
         if ((chunk[0] & 0xf) == 15) {
            if (chunk.length - 1 == expectedSize) {
               return ArrayUtils.copyOfRange(chunk, 1, chunk.length);
            }
            log.invoke("stored chunk of " + (chunk.length - 1) + " bytes for " + expectedSize);
            Fallbacks.fail();
            return null;
         }
         Inflater inflater = new Inflater();
         try {
            inflater.setInput(chunk);
            // The output buffer has one spare byte, so a stream that inflates to more than
            // expectedSize is caught by the count check and not silently cut short.
            int capacity = expectedSize + 1;
            byte[] output = new byte[capacity];
            int inflated;
            for (; !inflater.finished() && produced < capacity; produced += inflated) {
               inflated = inflater.inflate(output, produced, capacity - produced);
               // Stops when no output is made and the inflater needs more input or a dictionary;
               // more looping would make no progress.
               if (inflated == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                  break;
               }
            }
            if (!inflater.finished() || produced != expectedSize) {
               log.invoke("zlib chunk gives " + produced + " bytes for " + expectedSize);
               throw new CorruptDataException();
            }
            return Arrays.copyOf(output, expectedSize);
         } catch (DataFormatException e) {
            log.invoke("zlib chunk: " + e.getMessage());
            throw new CorruptDataException();
         } finally {
            // end() runs on every path and frees the inflater's native memory, even when
            // corruption is thrown.
            inflater.end();
         }
      }
      log.invoke("empty chunk for " + expectedSize + " bytes");
      Fallbacks.fail();
      return null;
   }

   /**
    * Converts an amount in the unit with ordinal 2 to 6 into milliseconds, using multipliers of 1,
    * 1000, 60000, 3600000 and 86400000. Any other unit fails. A result that would overflow returns
    * 4611686018427387903 instead.
    */
   public static final long toMillis(long amount, DurationUnit unit) {
      int ordinal = unit.ordinal();
      long multiplier;
      if (ordinal != 2) {
         if (ordinal != 3) {
            if (ordinal != 4) {
               if (ordinal != 5) {
                  if (ordinal != 6) {
                     Fallbacks.failWithValue(unit, "Wrong unit for millisMultiplier: ");
                     return 0L;
                  }
                  multiplier = 86400000L;
               } else {
                  multiplier = 3600000L;
               }
            } else {
               multiplier = 60000L;
            }
         } else {
            multiplier = 1000L;
         }
      } else {
         multiplier = 1L;
      }
      if (amount == 0L) {
         return 0L;
      }
      // Saturate instead of overflowing
      if (amount == 1L) {
         if (multiplier <= 4611686018427387903L) {
            return multiplier;
         }
      } else if (multiplier == 1L) {
         if (amount <= 4611686018427387903L) {
            return amount;
         }
      } else {
         // The sum of the two bit lengths bounds the bit length of the product. Below 63 the
         // product always fits. For example, 90 minutes gives 7 + 16 = 23 bits and returns
         // 5400000. At exactly 63 the product is computed and then checked against the cap.
         int bits = 128 - Long.numberOfLeadingZeros(amount) - Long.numberOfLeadingZeros(multiplier);
         if (bits < 63) {
            return amount * multiplier;
         }
         if (bits <= 63) {
            long product = amount * multiplier;
            if (product <= 4611686018427387903L) {
               return product;
            }
         }
      }
      return 4611686018427387903L;
   }

   /**
    * Builds a new scope over the composer's apply coroutine context on every call, without
    * remembering it.
    */
   public static final CoroutineScope rememberScope(Composer composer) {
      CoroutineContext context = composer.applyCoroutineContext;
      return new ScopedCoroutineScope(context);
   }

   /**
    * For each translation response, keyed by semantics node id, it takes the translated text and
    * calls that node's text-substitution action with it. A response with no text, an id missing
    * from the host's semantics map, or a node without the action is skipped. The action's result
    * is ignored.
    */
   public static void applyTranslations(TranslationHost host, LongSparseArray responses) {
      int size = responses.size();
      for (int index = 0; index < size; index++) {
         long key = responses.keyAt(index);
         ViewTranslationResponse response = TranslationCompat.responseOf(responses.get(key));
         if (response != null) {
            TranslationResponseValue value = TranslationCompat.textValueOf(response);
            if (value != null) {
               CharSequence translated = TranslationCompat.textOf(value);
               if (translated != null) {
                  SemanticsEntry entry = (SemanticsEntry) host.semanticsNodes().get((int) key);
                  if (entry != null) {
                     HitTestResult node = entry.node;
                     if (node != null) {
                        SemanticsConfig config = node.config;
                        SemanticsKey actionKey = SemanticsKeys.setTextSubstitution;
                        Object action = config.semantics.get(actionKey);
                        if (action == null) {
                           action = null;
                        }
                        AccessibilityAction accessibilityAction = (AccessibilityAction) action;
                        if (accessibilityAction != null) {
                           Transform callback = (Transform) accessibilityAction.action;
                           if (callback != null) {
                              Boolean handled = (Boolean) callback.invoke(new ComposeText(translated.toString()));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The gesture is handled only through its fallback text. Without one it returns 3; otherwise
    * the text is committed and it returns 5.
    */
   public static int handleGesture(HandwritingGesture gesture, CommandSink sink) {
      String fallback = GestureFallback.fallbackText(gesture);
      if (fallback == null) {
         return 3;
      }
      sink.accept(new CommitText(fallback, 1));
      return 5;
   }

   /**
    * Walks forward from start to the first segment whose id is at least id and which is not
    * removed, creating missing segments along the way with createSegment(previous id + 1,
    * previous). The segment returned can have a higher id than asked for. If a next link holds
    * CLOSED_STATE, that sentinel is returned instead.
    */
   public static final Object findSegment(SegmentNode start, long id, Action2 createSegment) {
      SegmentNode current = start;
      while (current.id < id || current.isRemoved()) {
         Object next = current.next();
         Symbol closed = ForgeSupport.CLOSED_STATE;
         if (next == closed) {
            return closed;
         }
         SegmentNode nextSegment = (SegmentNode) (SegmentLink) next;
         if (nextSegment == null) {
            nextSegment = (SegmentNode) createSegment.invoke(current.id + 1L, current);
            // If another thread links a next segment first, the one just created is dropped and
            // the loop reads the link again from the same segment.
            if (!current.trySetNext(nextSegment)) {
               continue;
            }
            // A segment that was removed while it had no successor is unlinked now that one
            // exists.
            if (current.isRemoved()) {
               current.remove();
            }
         }
         current = nextSegment;
      }
      return current;
   }

   /**
    * Collects the visible semantics nodes of the owner's tree into an id-to-bounds map, with the
    * root under -1. The uncovered region starts as the root's touch bounds, and the walk goes
    * through clipSemanticsTree. A root that is not placed or not attached gives the shared empty
    * map. The trace section is closed in finally, so the calls always pair.
    */
   public static final IntObjectMap collectSemanticsMap(AutofillNodeUpdater owner, Transform skip) {
      Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
      IntObjectMap empty;
      try {
         HitTestResult root = owner.rootNode();
         LayoutNode layoutNode = root.node;
         if (layoutNode.isPlaced() && layoutNode.isAttached()) {
            RectValue bounds = root.touchBounds();
            IntObjectMap result = new IntObjectMap(48);
            LongSetBuilder uncovered = new LongSetBuilder(5);
            uncovered.addBounds(StorageUtilsKt.toRoundedIntRect(bounds));
            clipSemanticsTree(skip, result, new LongSetBuilder(5), uncovered, root, root);
            return result;
         }
         empty = EmptyMap.INSTANCE;
      } finally {
         Trace.endSection();
      }
      return empty;
   }

   /**
    * The variant of the walk used under a merged node that a scrolling ancestor clips. Every node
    * must be placed, attached and still have uncovered area, with no exemption for the root. Nodes
    * with empty bounds in the root fall back to their unclipped bounds, and a node that fails the
    * checks is still recorded if it is a semantic boundary.
    */
   public static final void clipMergedSemanticsTree(Transform skip, IntObjectMap result, LongSetBuilder clip,
         LongSetBuilder uncovered, HitTestResult root, HitTestResult node) {
      Region clipRegion = (Region) clip.region;
      Region uncoveredRegion = (Region) uncovered.region;
      LayoutNode layoutNode = node.node;
      LayoutNode outerNode = node.node;
      if (layoutNode.isPlaced() && outerNode.isAttached() && !uncoveredRegion.isEmpty()) {
         RectValue nodeBounds = node.boundsInRoot();
         if (nodeBounds.isEmpty()) {
            Dispatchable semanticsNode = node.delegateNode();
            if (semanticsNode == null) {
               DrawScope outer = outerNode.nodes.outerCoordinator;
               nodeBounds = ViewUtils.findRoot(outer).localBoundsOf(outer, false);
            } else {
               Node2 owner = ((Node2) semanticsNode).owner;
               SemanticsConfig config = node.config;
               SemanticsKey key = SemanticsKeys.clipKey;
               Object value = config.semantics.get(key);
               nodeBounds = LayoutHolder.measureNodeBounds(owner, (value == null ? null : value) != null, false);
            }
         }
         BoundsRect bounds = StorageUtilsKt.toRoundedIntRect(nodeBounds);
         clip.addBounds(bounds);
         if (clipRegion.op(uncoveredRegion, Region.Op.INTERSECT)) {
            int nodeId = node.id;
            int entryId = nodeId == root.id ? -1 : nodeId;
            Rect regionBounds = clipRegion.getBounds();
            int left = regionBounds.left;
            int top = regionBounds.top;
            int right = regionBounds.right;
            int bottom = regionBounds.bottom;
            BoundsRect clippedBounds = new BoundsRect(left, top, right, bottom);
            result.insert(entryId, new SemanticsEntry(node, clippedBounds));
            List children = HitTestResult.collectChildren(4, node);
            for (int index = children.size() - 1; -1 < index; index--) {
               if (!(Boolean) skip.invoke(children.get(index))) {
                  // Unlike the main walk, each child shares the same clip and uncovered regions,
                  // so the merged subtree is clipped against one region seeded from the merged
                  // node.
                  clipMergedSemanticsTree(skip, result, clip, uncovered, root, (HitTestResult) children.get(index));
               }
            }
            if (obscuresBehind(node)) {
               uncoveredRegion.op(bounds.left, bounds.top, bounds.right, bounds.bottom, Region.Op.DIFFERENCE);
               return;
            }
         }
      } else if (node.isSemanticBoundary()) {
         addBoundaryNode(result, root, node);
      }
   }

   /**
    * Records node with bounds borrowed from its parent's touch bounds, because its own bounds add
    * nothing when it is covered or not placed. Without a placed parent, defaultRect is used. The
    * root is again stored under -1.
    */
   public static final void addBoundaryNode(IntObjectMap result, HitTestResult root, HitTestResult node) {
      HitTestResult parent = node.parent();
      LayoutNode parentLayout;
      RectValue bounds;
      if (parent != null && (parentLayout = parent.node) != null && parentLayout.isPlaced()) {
         bounds = parent.touchBounds();
      } else {
         bounds = defaultRect;
      }
      int nodeId = node.id;
      result.insert(nodeId == root.id ? -1 : nodeId, new SemanticsEntry(node, StorageUtilsKt.toRoundedIntRect(bounds)));
   }

   /**
    * Abstract primitives that a subclass provides for the waiter, listener and value fields of
    * FutureState. The cas methods report whether the update happened.
    */
   public abstract void putNext(WaiterNode waiter, WaiterNode next);

   public abstract void putThread(WaiterNode waiter, Thread thread);

   public abstract boolean casListeners(FutureState future, ListenerNode expect);

   public abstract boolean casValue(FutureState future, Object expect, Object update);

   public abstract boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update);

   /**
    * The unchecked generic cast lets a checked Throwable escape without being declared. The method
    * never returns normally; its return type only lets callers write throw sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Builds an exFAT entry set for a new entry: a file entry (0x85), a stream extension (0xC0) and
    * one file name entry (0xC1) per 15 characters. size is the data length (and valid data
    * length), firstCluster its first cluster (0 for none); a folder gets the directory attribute,
    * a file the archive attribute. The three timestamps are dosTime in UTC (offset byte 0x80).
    * The name hash uses Character.toUpperCase in place of the volume's up-case table, which agrees
    * for the names the table maps like Java does.
    */
   public static byte[] buildFileRecord(String name, long size, long firstCluster, boolean folder, int dosTime) {
      int nameEntries = Math.max(1, (name.length() + 14) / 15);
      byte[] set = new byte[(nameEntries + 2) * 32];
      java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(set).order(java.nio.ByteOrder.LITTLE_ENDIAN);
      set[0] = (byte) 0x85;
      set[1] = (byte) (nameEntries + 1);
      b.putShort(4, (short) (folder ? 0x10 : 0x20));
      b.putInt(8, dosTime);
      b.putInt(12, dosTime);
      b.putInt(16, dosTime);
      set[22] = (byte) 0x80;
      set[23] = (byte) 0x80;
      set[24] = (byte) 0x80;
      // stream extension: AllocationPossible, the chain kept in the FAT
      set[32] = (byte) 0xC0;
      set[33] = (byte) 1;
      set[35] = (byte) name.length();
      int hash = 0;
      for (int i = 0; i < name.length(); i++) {
         char c = Character.toUpperCase(name.charAt(i));
         hash = ((hash & 1) << 15) + (hash >>> 1) + (c & 0xFF) & 0xFFFF;
         hash = ((hash & 1) << 15) + (hash >>> 1) + (c >>> 8) & 0xFFFF;
      }
      b.putShort(36, (short) hash);
      b.putLong(40, size);
      b.putInt(52, (int) firstCluster);
      b.putLong(56, size);
      for (int n = 0; n < nameEntries; n++) {
         int at = 64 + n * 32;
         set[at] = (byte) 0xC1;
         for (int k = 0; k < 15; k++) {
            int index = n * 15 + k;
            if (index >= name.length()) {
               break;
            }
            b.putShort(at + 2 + k * 2, (short) name.charAt(index));
         }
      }
      int sum = 0;
      for (int i = 0; i < set.length; i++) {
         if (i == 2 || i == 3) {
            continue;
         }
         sum = ((sum & 1) << 15) + (sum >>> 1) + (set[i] & 0xFF) & 0xFFFF;
      }
      b.putShort(2, (short) sum);
      return set;
   }

    /** The reader of an HFS+ decmpfs-compressed file over its resource fork (forkReader: offset, count). */
    public static DecmpfsReader readDecmpfsAttributes(byte[] header, long forkLength, BinaryOperation forkReader, ErrorContext context) {
        return new DecmpfsReader(header, forkLength, forkReader, context);
    }

    /** The reader of an APFS decmpfs-compressed file over its resource fork (forkReader: offset, count). */
    public static DecmpfsStream createDecmpfs(byte[] header, long forkLength, BinaryOperation forkReader, ErrorContext context) {
        return new DecmpfsStream(header, forkLength, forkReader, context);
    }

    /**
     * Writes the FAT chain of one contiguous allocation into a little-endian FAT image of 4-byte
     * entries: each of count clusters from first points at the next, and the last holds the end
     * mark 0xFFFFFFFF. A count of 0 writes nothing.
     */
    public static void fillFatChain(java.nio.ByteBuffer fat, long first, long count) {
        for (long i = 0; i < count; i++) {
            long cluster = first + i;
            int next = i + 1 < count ? (int) (cluster + 1) : -1;
            fat.putInt((int) (cluster * 4L), next);
        }
    }

    /** The finished conversion's outcome in a format job state, or null while it runs or before it starts. */
    public static ConvertOutcome outcomeOf(ConvertTarget state) {
        return state instanceof ConvertOutcome ? (ConvertOutcome) state : null;
    }

   /** Whether some node of children carries no semantics of its own (its config() is null). */
   public static final boolean hasNonSemanticChild(java.util.List<LayoutNode> children) {
      for (LayoutNode child : children) {
         if (child.config() == null) {
            return true;
         }
      }
      return false;
   }
}
