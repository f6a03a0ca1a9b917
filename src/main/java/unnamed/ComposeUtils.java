/*
 * Gathers shared static helpers: constant fields, modifier-tree searches, composable status views,
 * layout-constraint packing, and the byte-level readers and planners of a disk tool. The two
 * ancestor searches walk the modifier-node chains of enclosing layout nodes, nearest first, to
 * find one kind of node. One search then grows an item range for a beyond-bounds search; the other
 * hands an action to a pointer-input handler. The disk side parses FAT directory blocks into
 * callbacks, slices metadata records, merges byte extents, inflates and deflates buffers, and
 * plans a volume layout from a byte size. Everything is static, and the layout-plan helpers share
 * one cluster counter passed from call to call.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;

import com.ralsafen.ntfsforge.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/*
 * A friendly `ComposeUtils`: a bag of shared constants, decode tables,
 * filesystem reader helpers, and layout math.
 */
public abstract class ComposeUtils {
    /** A new mutable state flow holding initial (MutableStateFlow(initial)). */
    public static mg2 stateOf(Object initial) {
        return new mg2(initial);
    }

    /** stringResource(id): the string resource read through the host's Resources. */
    public static String stringResource(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }


    /**
     * SentinelDefault and SentinelOne wrap -1 and 1 in SignedFloatA; the next two fields do the
     * same with SignedFloatB.
     */
    public static final SignedFloatA SentinelDefault =
            new SignedFloatA(-1.0f);

    public static final SignedFloatA SentinelOne =
            new SignedFloatA(1.0f);

    public static final SignedFloatB SignedFloatHolderA =
            new SignedFloatB(-1.0f);

    public static final SignedFloatB SignedFloatHolderB =
            new SignedFloatB(1.0f);

    /** Keys of the standard text-menu items (H10): cut, copy, paste, select all, autofill. */
    public static final Object SentinelTwo = new MenuKey("Cut");
    public static final Object SentinelThree = new MenuKey("Copy");
    public static final Object SentinelFour = new MenuKey("Paste");
    public static final Object SentinelFive = new MenuKey("SelectAll");
    public static final Object SentinelSix = new MenuKey("Autofill");

    /** A named text-menu item key, equal only to itself. */
    public static final class MenuKey {
        private final String name;

        MenuKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "TextContextMenuKey." + this.name;
        }
    }

    /**
     * Each provider pairs a fixed int key and a false flag with a supplier built from a small int.
     * ConstantProviderEight alone uses IntKeyedSupplierB, with the same argument 7 that
     * ConstantProviderSeven gives IntKeyedSupplierA.
     */
    public static final KeyedProviderA ConstantProviderFour =
            new KeyedProviderA(245190602, false, new IntKeyedSupplierA(4));

    public static final KeyedProviderA ConstantProviderFive =
            new KeyedProviderA(1530689203, false, new IntKeyedSupplierA(5));

    public static final KeyedProviderA ConstantProviderSix =
            new KeyedProviderA(-1817111150, false, new IntKeyedSupplierA(6));

    public static final KeyedProviderA ConstantProviderSeven =
            new KeyedProviderA(-869944207, false, new IntKeyedSupplierA(7));

    public static final KeyedProviderA ConstantProviderEight =
            new KeyedProviderA(1857148037, false, new IntKeyedSupplierB(7));

    public static final KeyedProviderA ConstantProviderNine =
            new KeyedProviderA(-1212579301, false, new IntKeyedSupplierA(8));

    public static final KeyedProviderA ConstantProviderTen =
            new KeyedProviderA(2095944402, false, new IntKeyedSupplierA(9));

    public static final KeyedProviderA ConstantProviderEleven =
            new KeyedProviderA(2017954131, false, new IntKeyedSupplierA(10));

    // Value types accepted as-is by isParcelableValue
    public static final Class[] ParcelableTypes = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    /*
     * Returns the Android view hosting this node, reporting an error when the node is detached.
     */
    public static final View requireView(ModifierNode modifierNode) {
        return requireAndroidView(modifierNode);
    }

    public static final View requireAndroidView(ModifierNode modifierNode) {
        // A detached node is reported through ErrorLogger before the lookup; the view itself comes
        // from the layout node that owns this modifier node.
        if (!((Node2) modifierNode).node.isAttached) {
            ErrorLogger.logError("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) ViewLookup.viewOf(ByteWriter.layoutNodeOf(modifierNode));
    }

    /**
     * Byte offsets, within a 32-byte long-name directory entry, of the 13 two-byte name characters
     * read by parseDirectoryEntries; each offset and the byte after it form one character.
     */
    public static final int[] SparseIndices = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};

    public static final StackTraceElement[] EmptyStackTrace = new StackTraceElement[0];

    public static final VariantHolder SharedScrollState = new VariantHolder(13, new PoolFactoryA(9), new PoolFactoryB(9));

    public static final ShapeKey FullCornerShape = ShapeKey.CornerFull;

    public static final float SmallDimension = 8.0F;

    public static final float LargeDimension = 24.0F;

    /**
     * Each marker is a distinct plain Object, so a comparison against it succeeds only by
     * identity.
     */
    public static final Object FirstMarker = new Object();

    public static final Object SecondMarker = new Object();

    public static final Object ThirdMarker = new Object();

    public static final Object FourthMarker = new Object();

    public static final Object FifthMarker = new Object();

    /**
     * Finds the nearest ancestor focus node. Unless that ancestor shares this node's beyond-bounds
     * layout, it grows a tracked item range one step at a time and calls block after each step.
     * This stops when block returns non-null, the range cannot move, or the step limit is reached.
     * It returns block's result. It returns null for no layout or an unsupported direction, and
     * block's answer to NOT_FOUND when nothing is laid out or the layout is inactive.
     */
    public static final Object searchBeyondBounds(FocusNode2 focusNode, int direction, Transform block) {
        if (!focusNode.node.isAttached) {
            ErrorLogger.logError("visitAncestors called on an unattached node");
        }
        // The walk starts at the parent of this node in its own layout node's chain. Once that
        // chain is exhausted, it moves to u() of the layout node and restarts from the tail of
        // that chain, so nodes are visited nearest first.
        Node2 node2 = focusNode.node.parent;
        k51 layoutNode = ByteWriter.layoutNodeOf(focusNode);
        Node2 node22;
        loop:
        while (true) {
            if (layoutNode == null) {
                node22 = null;
                break;
            }
            // The head's aggregate kind set lets a whole chain be skipped when no node in it
            // carries kind bit 1024.
            if ((layoutNode.J.head.aggregateChildKindSet & 1024) != 0) {
                for (; node2 != null; node2 = node2.parent) {
                    if ((node2.kindSet & 1024) != 0) {
                        node22 = node2;
                        CommandQueue vector = null;
                        // Depth-first search through delegates. A node with exactly one matching
                        // delegate is replaced by it without using the queue; two or more matching
                        // delegates go into vector and are taken one at a time. The first
                        // FocusNode2 reached ends the outer loop with node22 holding it.
                        while (node22 != null) {
                            if (node22 instanceof FocusNode2) {
                                break loop;
                            }
                            if (((node22.kindSet & 1024) != 0) && (node22 instanceof NodeWithChildren)) {
                                Node2 delegate = ((NodeWithChildren) node22).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 1024) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node22 = delegate;
                                        } else {
                                            if (vector == null) {
                                                vector = new CommandQueue(new Node2[16]);
                                            }
                                            if (node22 != null) {
                                                vector.enqueue(node22);
                                                node22 = null;
                                            }
                                            vector.enqueue(delegate);
                                        }
                                    }
                                }
                                // With a single matching delegate node22 already holds it, so the
                                // loop retries at once; otherwise the next node comes from
                                // ByteWriter.pop on the queue.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node22 = ByteWriter.pop(vector);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                NodeOwner owner = layoutNode.J;
                if (owner != null) {
                    node2 = owner.tail;
                    continue;
                }
            }
            node2 = null;
        }
        FocusNode2 focusNode2 = (FocusNode2) node22;
        // When the nearest focus ancestor uses the same beyond-bounds layout, no search is run
        // here and null is returned.
        if (focusNode2 != null && Objects2.equal(focusNode2.getLayout(), focusNode.getLayout())) {
            return null;
        }
        BeyondBoundsLayout beyondBoundsLayout = focusNode.getLayout();
        if (beyondBoundsLayout == null) {
            return null;
        }
        // Maps the requested direction onto the one given to the layout: 3, 4, 5 and 6 pass
        // through unchanged, 1 becomes 2 and 2 becomes 1. Any other value logs a warning and
        // yields null.
        int iOneboundDirection = 5;
        if (direction != 5) {
            iOneboundDirection = 6;
            if (direction != 6) {
                iOneboundDirection = 3;
                if (direction != 3) {
                    iOneboundDirection = 4;
                    if (direction != 4) {
                        if (direction == 1) {
                            iOneboundDirection = 2;
                        } else if (direction == 2) {
                            iOneboundDirection = 1;
                        } else {
                            Diagnostics.warn("Unsupported direction for beyond bounds layout");
                            return null;
                        }
                    }
                }
            }
        }
        // The search needs a positive item count, at least one laid-out item and an active layout;
        // otherwise block is called once with NOT_FOUND.
        if (beyondBoundsLayout.measureState.layoutState.info().count > 0 && !beyondBoundsLayout.measureState.layoutState.info().items.isEmpty() && beyondBoundsLayout.isActive) {
            int startIndex;
            // Forward searches start at the last laid-out item, clamped to the last valid index;
            // backward ones start at the scroll position's index, clamped to zero.
            if (beyondBoundsLayout.isForward(iOneboundDirection)) {
                startIndex = Math.min(beyondBoundsLayout.measureState.layoutState.info().count - 1, ((ItemInfo) ListUtils.last(beyondBoundsLayout.measureState.layoutState.info().items)).index);
            } else {
                startIndex = Math.max(0, ((ScrollPosition) beyondBoundsLayout.measureState.layoutState.scrollState.position).index());
            }
            // holder carries the current range between iterations and into each SearchStep; the
            // current range stays registered in tracker.pending until it is replaced or the search
            // ends.
            Holder holder = new Holder(0);
            RequestTracker scrollPosition = beyondBoundsLayout.tracker;
            SearchRange startInterval = new SearchRange(startIndex, startIndex);
            scrollPosition.pending.add(startInterval);
            holder.value = startInterval;
            // Number of items that fit in the viewport, at least one
            int pageSize = 1;
            LayoutState layoutState = beyondBoundsLayout.measureState.layoutState;
            if (layoutState.info().items.isEmpty()) {
                pageSize = 0;
            } else {
                LayoutInfo layout = layoutState.info();
                // The viewport extent comes from the packed size: the low 32 bits when the
                // orientation is Vertical, the high 32 bits otherwise.
                int viewportSize = (int) (layout.orientation == ju1.Vertical ? layout.packedSize() & 4294967295L : layout.packedSize() >> 32);
                LayoutInfo layout2 = layoutState.info();
                List items = layout2.items;
                int itemExtent;
                if (items.isEmpty()) {
                    itemExtent = 0;
                } else {
                    int size = items.size();
                    int total = 0;
                    for (int k = 0; k < size; k++) {
                        total += ((ItemInfo) items.get(k)).size;
                    }
                    // Average item size plus spacing; items of 100, 120 and 110 with spacing 10
                    // give 330 / 3 + 10 = 120.
                    itemExtent = total / items.size() + layout2.spacing;
                }
                // Continuing the example, a 1000 viewport over a 120 extent gives 8 whole items,
                // so pageSize is 8; a zero extent, or less than one whole item, leaves pageSize at
                // 1.
                if (itemExtent != 0) {
                    int visibleItems = viewportSize / itemExtent;
                    if (visibleItems >= 1) {
                        pageSize = visibleItems;
                    }
                }
            }
            // At most two pages of steps, never more than the item count: with pageSize 8 and 12
            // items the limit is 12, with 40 items it is 16.
            int limit = pageSize * 2;
            int itemCount = beyondBoundsLayout.measureState.layoutState.info().count;
            if (limit > itemCount) {
                limit = itemCount;
            }
            Object result = null;
            int iForward = 0;
            // The update clause runs after the body, so each pass widens the range first and then
            // asks block; even the first call to block sees one extra item.
            for (; result == null && beyondBoundsLayout.canMoveTo((SearchRange) holder.value, iOneboundDirection) && iForward < limit;
                    result = block.accept(new SearchStep(beyondBoundsLayout, holder, iOneboundDirection))) {
                SearchRange interval = (SearchRange) holder.value;
                int start = interval.start;
                int end = interval.end;
                if (beyondBoundsLayout.isForward(iOneboundDirection)) {
                    end++;
                } else {
                    start--;
                }
                // The widened range is added to pending before the old one is removed, so a range
                // for this search stays registered throughout the swap; k() is then called on the
                // layout's layout node.
                RequestTracker requestTracker = beyondBoundsLayout.tracker;
                SearchRange expandedRange = new SearchRange(start, end);
                requestTracker.pending.add(expandedRange);
                RequestTracker requestTracker2 = beyondBoundsLayout.tracker;
                SearchRange range = (SearchRange) holder.value;
                requestTracker2.pending.remove(range);
                holder.value = expandedRange;
                iForward++;
                ByteWriter.layoutNodeOf(beyondBoundsLayout).k();
            }
            // However the loop ended, the final range leaves pending and k() is called once more
            // on the layout node.
            RequestTracker range = beyondBoundsLayout.tracker;
            SearchRange layoutbyte = (SearchRange) holder.value;
            range.pending.remove(layoutbyte);
            ByteWriter.layoutNodeOf(beyondBoundsLayout).k();
            return result;
        }
        return block.accept(BeyondBoundsLayout.NOT_FOUND);
    }

    /**
     * Takes entries 0, 4, 12 / 1, 5, 13 / 3, 7, 15 of the 16-value array as the three rows given
     * to Matrix.setValues, which reads nine values row by row. Index 12 therefore lands in the
     * x-translation slot and index 13 in the y-translation slot. The array must hold at least 16
     * values.
     */
    public static final void applyTransposedValues(Matrix matrix, float[] array) {
        float f = array[0];
        float f2 = array[1];
        float f3 = array[2];
        float f4 = array[3];
        float f5 = array[4];
        float f6 = array[5];
        float f7 = array[6];
        float f8 = array[7];
        float f9 = array[8];
        float f12 = array[12];
        float f13 = array[13];
        float f15 = array[15];
        // The chosen nine values overwrite the front of array just before setValues reads it.
        array[0] = f;
        array[1] = f5;
        array[2] = f12;
        array[3] = f2;
        array[4] = f6;
        array[5] = f13;
        array[6] = f4;
        array[7] = f8;
        array[8] = f15;
        matrix.setValues(array);
        // The nine saved originals are written back, so the caller's array holds the same values
        // as before the call.
        array[0] = f;
        array[1] = f2;
        array[2] = f3;
        array[3] = f4;
        array[4] = f5;
        array[5] = f6;
        array[6] = f7;
        array[7] = f8;
        array[8] = f9;
    }

    /**
     * Maps 0 to 28 onto BlendMode constants in order; any other value falls back to SRC_OVER, the
     * same mode that 3 gives.
     */
    public static final BlendMode toBlendMode(int value) {
        switch (value) {
            case 0:
                return BlendMode.CLEAR;
            case 1:
                return BlendMode.SRC;
            case 2:
                return BlendMode.DST;
            case 3:
                return BlendMode.SRC_OVER;
            case 4:
                return BlendMode.DST_OVER;
            case 5:
                return BlendMode.SRC_IN;
            case 6:
                return BlendMode.DST_IN;
            case 7:
                return BlendMode.SRC_OUT;
            case 8:
                return BlendMode.DST_OUT;
            case 9:
                return BlendMode.SRC_ATOP;
            case 10:
                return BlendMode.DST_ATOP;
            case 11:
                return BlendMode.XOR;
            case 12:
                return BlendMode.PLUS;
            case 13:
                return BlendMode.MODULATE;
            case 14:
                return BlendMode.SCREEN;
            case 15:
                return BlendMode.OVERLAY;
            case 16:
                return BlendMode.DARKEN;
            case 17:
                return BlendMode.LIGHTEN;
            case 18:
                return BlendMode.COLOR_DODGE;
            case 19:
                return BlendMode.COLOR_BURN;
            case 20:
                return BlendMode.HARD_LIGHT;
            case 21:
                return BlendMode.SOFT_LIGHT;
            case 22:
                return BlendMode.DIFFERENCE;
            case 23:
                return BlendMode.EXCLUSION;
            case 24:
                return BlendMode.MULTIPLY;
            case 25:
                return BlendMode.HUE;
            case 26:
                return BlendMode.SATURATION;
            case 27:
                return BlendMode.COLOR;
            case 28:
                return BlendMode.LUMINOSITY;
            default:
                return BlendMode.SRC_OVER;
        }
    }

    /**
     * Reads two bytes as an unsigned little-endian value from 0 to 65535; bytes 0x34, 0x12 give
     * 0x1234, which is 4660. Throws if offset + 1 is outside data.
     */
    public static int readLeShort(int offset, byte[] data) {
        return ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
    }

    public static final ChainableModifier appendCustomModifier(ChainableModifier chainableModifier) {
        return chainableModifier.andThen(new NoOpModifierElement());
    }

    public static final ChainableModifier appendModifierWithArg(ChainableModifier chainableModifier, IntrinsicMeasurer intrinsicMeasurer) {
        return chainableModifier.andThen(new ArgModifierElement(intrinsicMeasurer));
    }

    /**
     * Writes the low numBytes bytes of value, least significant first; value 0x1234 with 2 bytes
     * writes 0x34 then 0x12, and any higher bytes are dropped.
     */
    public static void writeLittleEndian(ByteArrayOutputStream out, long value, int numBytes) throws IOException {
        byte[] buf = new byte[numBytes];
        for (int i = 0; i < numBytes; i++) {
            // Shift right by 8 * i bits and take the last 8 bits
            buf[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        out.write(buf);
    }

    /**
     * Only the low 16 bits are written; 70000, which is 0x11170, goes out as 0x70 then 0x11.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream out, int value) throws IOException {
        writeLittleEndian(out, (long) value, 2);
    }

    /**
     * Shows a chip and a text line chosen by the state's ordinal. It then shows a speed segment
     * unless the state is PermissionRefused, and an error banner with the drive_allow text and
     * driveAction's callback unless the state is Opening.
     */
    public static final void showDriveStatus(VolumeStatus driveOpenState, DriveListCallbacks driveAction, js0 composer, int i) {
        composer.W(706228639);
        // Change bits for each parameter: 4 or 2 for the state, 32 or 16 for the action, merged
        // with the caller's flags in i.
        int iChanged = composer.d(driveOpenState.ordinal()) ? 4 : 2;
        int iChanged2 = composer.f(driveAction) ? 32 : 16;
        final int i2 = iChanged | i | iChanged2;
        // The second argument is false exactly when i2 & 19 equals 18, meaning both parameters
        // carry their unchanged bits (2 and 16) and bit 1 is clear; when N returns false the body
        // is skipped through Q().
        if (composer.N(i2 & 1, (i2 & 19) != 18)) {
            SpeedListState speedListState = (SpeedListState) composer.j(SpeedLocals.local);
            // Ordinal 1 shows the no-access chip with drive_refused, ordinal 2 the opening chip
            // with drive_opening, and every other ordinal the waiting chip with drive_waiting.
            switch (driveOpenState.ordinal()) {
                case 1:
                    // Each branch brackets its content between V with its own key and p(false), so
                    // every path makes matching calls on the composer.
                    composer.V(-1787250008);
                    ForgeUtils.renderChips(new ElementBundle[]{new ElementBundle(R.string.chip_no_access, StatusTone.Warn, false)}, composer, 0);
                    ForgeUtils.renderTextLine(R.string.drive_refused, false, composer, 0, 2);
                    composer.p(false);
                    break;
                case 2:
                    composer.V(-1787096310);
                    ForgeUtils.renderChips(new ElementBundle[]{new ElementBundle(R.string.chip_opening, StatusTone.Info, false)}, composer, 0);
                    ForgeUtils.renderTextLine(R.string.drive_opening, false, composer, 0, 2);
                    composer.p(false);
                    break;
                default:
                    composer.V(-1786959414);
                    ForgeUtils.renderChips(new ElementBundle[]{new ElementBundle(R.string.chip_waiting, StatusTone.Info, false)}, composer, 0);
                    ForgeUtils.renderTextLine(R.string.drive_waiting, false, composer, 0, 2);
                    composer.p(false);
                    break;
            }
            // The else branches open an empty keyed group, so both sides of each test call V once
            // before the shared p(false).
            if (driveOpenState != VolumeStatus.PermissionRefused) {
                composer.V(80909090);
                SegmentPainter.draw(null, speedListState.speedIcon, speedListState.speedLabel, 0, 0.0F, composer, 0, 25);
            } else {
                composer.V(-1786721117);
            }
            composer.p(false);
            if (driveOpenState != VolumeStatus.Opening) {
                composer.V(80912519);
                ComponentsKt.ErrorBanner(
                        AppUtilsKt.stringResource(R.string.drive_allow, composer),
                        (ActionCallback) driveAction.callback,
                        null,
                        null,
                        false,
                        composer,
                        0,
                        28);
            } else {
                composer.V(-1786610013);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        // When r() yields a scope, its d field gets a ComposeLambda capturing the original flags
        // and both arguments, so a later re-run starts from the same inputs.
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeLambda(i, 13, driveOpenState, driveAction);
        }
    }

    /**
     * Runs actionCallback through the nearest ancestor FrameHandler, found with the same
     * nearest-first walk as searchBeyondBounds but on kind bit 524288. Returns ur2.a at once for a
     * detached node or when no handler is found. When produce suspends it returns
     * COROUTINE_SUSPENDED; otherwise it returns ur2.a.
     */
    public static final Object visitSuspendAncestor(final ModifierNode modifierNode, final ActionCallback actionCallback, cy continuationImpl) {
        if (((Node2) modifierNode).node.isAttached) {
            Node2 x = (Node2) modifierNode;
            if (!x.node.isAttached) {
                ErrorLogger.logError("visitAncestors called on an unattached node");
            }
            Node2 node2 = x.node.parent;
            k51 layoutNode = ByteWriter.layoutNodeOf(modifierNode);
            Node2 node22;
            loop:
            while (true) {
                if (layoutNode == null) {
                    node22 = null;
                    break;
                }
                // A chain is skipped whole when its head's aggregate kinds lack bit 524288.
                if ((layoutNode.J.head.aggregateChildKindSet & 524288) != 0) {
                    for (; node2 != null; node2 = node2.parent) {
                        if ((node2.kindSet & 524288) != 0) {
                            node22 = node2;
                            CommandQueue vector = null;
                            while (node22 != null) {
                                // The first FrameHandler met, directly or through delegates, ends
                                // the walk; delegates are explored depth first with the same
                                // single-delegate shortcut and queue.
                                if (node22 instanceof FrameHandler) {
                                    break loop;
                                }
                                if (((node22.kindSet & 524288) != 0) && (node22 instanceof NodeWithChildren)) {
                                    Node2 delegate = ((NodeWithChildren) node22).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 524288) != 0) {
                                            count++;
                                            if (count == 1) {
                                                node22 = delegate;
                                            } else {
                                                if (vector == null) {
                                                    vector = new CommandQueue(new Node2[16]);
                                                }
                                                if (node22 != null) {
                                                    vector.enqueue(node22);
                                                    node22 = null;
                                                }
                                                vector.enqueue(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                node22 = ByteWriter.pop(vector);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.u();
                if (layoutNode != null) {
                    NodeOwner owner = layoutNode.J;
                    if (owner != null) {
                        node2 = owner.tail;
                        continue;
                    }
                }
                node2 = null;
            }
            final FrameHandler pointerInputModifierNode = (FrameHandler) node22;
            if (pointerInputModifierNode != null) {
                // The scope from drawScopeOf is given both to produce and to the SwitchTask
                // wrapping actionCallback.
                final gk1 scope = ByteWriter.drawScopeOf(modifierNode);
                Object objProduce = pointerInputModifierNode.produce(scope, new SwitchTask(11, actionCallback, scope), continuationImpl);
                // Any result other than the suspension marker is replaced by ur2.a, so callers see
                // only one of those two values.
                if (objProduce != h00.COROUTINE_SUSPENDED) {
                    return ur2.a;
                }
                return objProduce;
            }
        }
        return ur2.a;
    }

    /**
     * True for an instance of one of the ParcelableTypes. Also true for a StateHolder whose policy
     * is NEVER_EQUAL, STRUCTURAL_EQUALITY or REFERENTIAL_EQUALITY and whose value is null or
     * itself accepted. Any other policy, and any other object, yields false.
     */
    public static final boolean isParcelableValue(Object obj) {

        StateHolder stateHolder;
        if (!(obj instanceof StateHolder)) {
            // A Handle that is also Serializable is refused before the table is consulted, since
            // the Serializable entry would otherwise accept it.
            if (obj instanceof Handle && (obj instanceof Serializable)) {
                return false;
            }
            int i = 0;
            while (true) {
                Class[] clsArr = ParcelableTypes;
                // The bound 7 equals the length of ParcelableTypes; the first matching type makes
                // the result true.
                if (i >= 7) {
                    break;
                } else if (clsArr[i].isInstance(obj)) {
                    return true;
                } else {
                    i++;
                }
            }
        } else {
            stateHolder = (StateHolder) obj;
            if (stateHolder.getState() == EqualityPolicy.NEVER_EQUAL || stateHolder.getState() == EqualityPolicy.STRUCTURAL_EQUALITY || stateHolder.getState() == EqualityPolicy.REFERENTIAL_EQUALITY) {
                Object obj2 = stateHolder.getValue();
                // A null held value counts as accepted; otherwise the held value is checked the
                // same way, unwrapping nested holders one level per call.
                if (obj2 == null) {
                    return true;
                }
                return isParcelableValue(obj2);
            }
        }
        return false;
    }

    public static void checkRadix(int i) {
        // Radixes 2 through 36 inclusive pass; any other value throws with a message naming the
        // range built as i11(2, 36, 1).
        if (2 <= i && i < 37) {
            return;
        }
        throw new IllegalArgumentException("radix " + i + " was not in valid range " + new i11(2, 36, 1));
    }

    /**
     * Compresses input in zlib framing at the fastest level and returns the complete output.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED); // level 1
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream at the end of the try finishes the compressed data into out before
        // the finally block runs. end() then releases the deflater, which the stream does not end
        // itself because it was passed in.
        try (DeflaterOutputStream dos = new DeflaterOutputStream(out, deflater)) {
            dos.write(input);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    public static final ChainableModifier appendValueModifier(ChainableModifier chainableModifier, ValueData valueData) {
        return chainableModifier.andThen(new ValueElement(valueData));
    }

    /**
     * Turns count bytes from start into a string, each byte becoming the char of the same value
     * from 0 to 255, optionally lowercased. The result then goes through StringUtils.trimChar with
     * a space, matching the space-padded 8-byte and 3-byte parts of short names.
     */
    public static String decodeBytesToString(byte[] bytes, int start, int count, boolean convertToLowerCase, boolean isFirstCharacterE5) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            char c;
            int b = bytes[start + i] & 0xFF;
            c = (char) b;
            // This mapping applies only to the first byte and only when isFirstCharacterE5 is set;
            // the extension part is read with it off.
            if (isFirstCharacterE5 && (i == 0) && (b == 0x05)) {
                // Special case for the first byte of an entry. In FAT, 0x05 really means 0xE5
                c = (char) 0xE5;
            }

            if (convertToLowerCase) {
                c = Character.toLowerCase(c);
            }
            sb.append(c);
        }
        String result = sb.toString();
        return StringUtils.trimChar(result, ' ');
    }

    /**
     * Returns 0 to 15 for a hexadecimal digit in either case, so 'b' and 'B' both give 11; any
     * other char, such as 'g', throws.
     */
    public static int hexDigitValue(char receiver) {
        checkRadix(16);
        int it = Character.digit((int) receiver, 16);
        if (it < 0) {
            throw new IllegalArgumentException("Char " + receiver + " is not a digit in the given radix=16");
        }
        return it;
    }

    public static final boolean charsMatch(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }

        if (!ignoreCase) {
            return false;
        }

        // Both chars are compared after upper-casing, and then again after lower-casing those
        // upper-case forms, so pairs whose case mappings are not symmetric still match.
        char c1 = Character.toUpperCase(a);
        char c2 = Character.toUpperCase(b);
        return c1 == c2 || Character.toLowerCase(c1) == Character.toLowerCase(c2);
    }

    /**
     * minLimit and maxLimit are capped at 262142 first, while an Integer.MAX_VALUE maxLimit stays
     * unbounded; the larger of the pair then picks the cap for min and preferred. An unbounded
     * maxLimit makes minLimit the deciding value. For example, maxLimit 10000 gives bound 65534,
     * so min 70000 becomes 65534.
     */
    public static long packBoundedSizes(int min, int preferred, int minLimit, int maxLimit) {
        int bound = 262142;
        int iCoerceAtMost = Math.min(minLimit, 262142);
        int iCoerceAtMost2 = maxLimit != Integer.MAX_VALUE ? Math.min(maxLimit, 262142) : Integer.MAX_VALUE;
        int largest = iCoerceAtMost2 == Integer.MAX_VALUE ? iCoerceAtMost : iCoerceAtMost2;
        // Below 8191 the cap stays 262142, below 32767 it is 65534, below 65535 it is 32766,
        // otherwise 8190; the larger the first pair, the less room is left for the second.
        if (largest >= 8191) {
            if (largest < 32767) {
                bound = 65534;
            } else if (largest < 65535) {
                bound = 32766;
            } else {
                if (largest >= 262143) {
                    LayoutLimits.reportOversize(largest);
                    Diagnostics.fail();
                    return 0L;
                }
                bound = 8190;
            }
        }
        // An unbounded preferred stays Integer.MAX_VALUE instead of being capped.
        int boundedPreferred = preferred != Integer.MAX_VALUE ? Math.min(bound, preferred) : Integer.MAX_VALUE;
        return LayoutLimits.packLimits(Math.min(bound, min), boundedPreferred, iCoerceAtMost, iCoerceAtMost2);
    }

    /**
     * Same packing as packBoundedSizes, except the width pair is capped first and decides the cap
     * for minHeight and maxHeight; maxWidth 40000 caps the heights at 32766.
     */
    public static long packBoundedSizesInverse(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int bound = 262142;
        int iCoerceAtMost = Math.min(minWidth, 262142);
        int iCoerceAtMost2 = maxWidth != Integer.MAX_VALUE ? Math.min(maxWidth, 262142) : Integer.MAX_VALUE;
        int largest = iCoerceAtMost2 == Integer.MAX_VALUE ? iCoerceAtMost : iCoerceAtMost2;
        if (largest >= 8191) {
            if (largest < 32767) {
                bound = 65534;
            } else if (largest < 65535) {
                bound = 32766;
            } else {
                if (largest >= 262143) {
                    LayoutLimits.reportOversize(largest);
                    Diagnostics.fail();
                    return 0L;
                }
                bound = 8190;
            }
        }
        // An unbounded maxHeight stays Integer.MAX_VALUE.
        int boundedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(bound, maxHeight) : Integer.MAX_VALUE;
        return LayoutLimits.packLimits(iCoerceAtMost, iCoerceAtMost2, Math.min(bound, minHeight), boundedMaxHeight);
    }

    /**
     * Passes th to every handler in ExceptionHandlers.handlers, then to the current thread's
     * uncaught-exception handler after adding a CoroutineDebugInfo for the context as suppressed.
     * A handler that throws does not stop the loop; its failure goes to the thread's handler
     * instead.
     */
    public static final void handleCoroutineException(StateChain coroutineContext, Throwable th) {
        for (ExceptionHandlerEntry coroutineExceptionHandler : (List<ExceptionHandlerEntry>) ExceptionHandlers.handlers) {
            try {
                coroutineExceptionHandler.handle(coroutineContext, th);
            } catch (Throwable th2) {
                // If the handler rethrew th itself, th is passed on unchanged; a different failure
                // is wrapped in a RuntimeException with th added as suppressed, so both stay
                // visible.
                Throwable runtimeException = th == th2 ? th : new RuntimeException("Exception while trying to handle coroutine exception", th2);
                if (th != runtimeException) {
                    ForgeUtils.addSuppressed(runtimeException, th);
                }
                Thread threadCurrentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = threadCurrentThread.getUncaughtExceptionHandler();
                try {
                    handler.uncaughtException(threadCurrentThread, runtimeException);
                } catch (Throwable ignored) {
                }
            }
        }
        // Attaching the debug info is best effort; if it fails, th still reaches the thread's
        // handler, and anything that handler throws is swallowed.
        try {
            ForgeUtils.addSuppressed(th, new CoroutineDebugInfo(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread threadCurrentThread2 = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler2 = threadCurrentThread2.getUncaughtExceptionHandler();
        try {
            handler2.uncaughtException(threadCurrentThread2, th);
        } catch (Throwable ignored) {
        }
    }

    /**
     * True for Java whitespace and also for Unicode space characters that isWhitespace rejects,
     * such as the no-break space U+00A0.
     */
    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Kotlin's Char.isWhitespace: isBlankChar under the name BitLocker's recovery-key parser uses. */
    public static boolean isWhitespace(char c) {
        return isBlankChar(c);
    }

    /**
     * Builds 16 bytes, with mostSigBits written by ByteWriter.writeLongLE at offset 0 and
     * leastSigBits at offset 8.
     */
    public static byte[] toUuidBytes(long mostSigBits, long leastSigBits) {
        byte[] b = new byte[16];
        ByteWriter.writeLongLE(mostSigBits, 0, b);
        ByteWriter.writeLongLE(leastSigBits, 8, b);
        return b;
    }

    /**
     * Keeps only extents of positive length, sorts them with SortOrder(14), and folds each into
     * the last kept extent when it starts at or before that extent's end. For example, (start 0,
     * length 10) then (10, 5) become (0, 15), while (0, 10) then (5, 3) stay (0, 10). A new list
     * is returned.
     */
    public static final ArrayList mergeRanges(ArrayList list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : list) {
            if (((Extent) obj).length > 0L) {
                arrayList2.add(obj);
            }
        }
        // Each extent is compared only with the last output extent, so overlaps fold completely
        // only when the sort yields ascending starts.
        for (Extent inodeByteRange2 : (List<Extent>) ListUtils.sortedWith(arrayList2, new SortOrder(14))) {
            final Extent inodeByteRange = (Extent) ListUtils.lastOrNull(arrayList);
            if (inodeByteRange != null) {
                long start = inodeByteRange.start;
                long start2 = inodeByteRange2.start;
                long end = inodeByteRange.length + start;
                // Touching extents, where start2 equals end, merge too; the merged end is the
                // larger of the two ends.
                if (start2 <= end) {
                    long max = Math.max(end, start2 + inodeByteRange2.length);
                    arrayList.set(arrayList.size() - 1, new Extent(start, max - start));
                    continue;
                }
            }
            arrayList.add(inodeByteRange2);
        }
        return arrayList;
    }

    public static final ChainableModifier sizeOf(float f, float f2) {
        return new FixedSizeModifier(f, f2);
    }

    /**
     * Splits data from start to end into records: a size, flags at +2 and a type id at +4, each
     * read with ByteReader.readShort, and the value from +8 to the record's end. A size of 0, or
     * fewer than 8 bytes left, ends the list. A record of size 24 at offset 0 yields a 16-byte
     * value, and the next record starts at 24.
     */
    public static ArrayList parseMetadataEntries(byte[] data, int start, int end) {
        ArrayList result = new ArrayList();
        int offset = start;
        while (offset + 8 <= end) {
            int recordSize = ByteReader.readShort(offset, data);
            if (recordSize == 0) {
                break;
            }
            // A size under 8 cannot hold the 8-byte header, and one reaching past end would read
            // outside the range; both throw MetadataException through sneakyThrow.
            if (recordSize < 8 || (offset + recordSize) > end) {
                throw sneakyThrow(new MetadataException("metadata entry at " + offset + " runs off (" + recordSize + ")"));
            }
            int flags = ByteReader.readShort(offset + 2, data);
            int typeId = ByteReader.readShort(offset + 4, data);
            byte[] value = ArrayUtils.copyRange(data, offset + 8, offset + recordSize);
            result.add(new BufferSlice(value, flags, typeId));
            offset += recordSize;
        }
        return result;
    }

    /**
     * Walks a FAT directory block in 32-byte entries, calling block with a DirectoryEntry for each
     * listed name or an OrphanLongNameKey for the start offset of an unusable long-name run.
     * Long-name parts collect in lFNparts by sequence number until a short entry closes the run.
     * The long name is kept only if the sequence reached 1 and the checksum over the 11-byte short
     * name matches. A first byte of 0 stops the walk.
     */
    public static void parseDirectoryEntries(byte[] directoryBlock, boolean readHighClusterBits, Transform block) {
        byte[] blockData = directoryBlock;
        // Indexed by sequence number 1 to 20; slot 0 is never filled.
        char[][] lFNparts = new char[21][];
        // Offset of the first entry of the pending long-name sequence, or -1
        int currentLfnMinIndex = -1;
        // currentLfnChecksum must match every part of the pending run; expectedLfnIndex is the
        // sequence number the next part must carry, and currentLfnMaxIndex is the run's highest
        // number.
        int currentLfnChecksum = 0;
        int currentLfnMaxIndex = 0;
        // Set once a stray stretch has been reported, so its further continuation parts are not
        // reported again.
        boolean orphanLfnMarked = false;
        int expectedLfnIndex = 0;
        int offset = 0;

        while (offset + 32 <= blockData.length) {
            byte rawFirstByte = blockData[offset];
            int firstByte = rawFirstByte & 0xFF;
            if (firstByte == 0) {
                break;
            }

            byte attrByte = blockData[offset + 11];

            // A deleted entry breaks any pending run, which is reported as orphaned.
            if (firstByte == 0xE5) {
                if (currentLfnMinIndex >= 0) {
                    block.accept(new OrphanLongNameKey(currentLfnMinIndex));
                    orphanLfnMarked = true;
                }
                currentLfnMinIndex = -1;
            } else if ((attrByte & 0x3F) == 0x0F) {
                int seqNum = firstByte & 0x1F;
                int checksum = blockData[offset + 13] & 0xFF;
                boolean isValidLfnEntry = 1 <= seqNum && seqNum < 21 && blockData[offset + 12] == 0;
                boolean storePart = false;

                // Bit 0x40 marks the entry that opens a run, carrying the highest sequence number;
                // a run already pending is reported first.
                if ((firstByte & 0x40) != 0) {
                    if (currentLfnMinIndex >= 0) {
                        block.accept(new OrphanLongNameKey(currentLfnMinIndex));
                    }

                    if (!isValidLfnEntry) {
                        block.accept(new OrphanLongNameKey(offset));
                        currentLfnMinIndex = -1;
                        orphanLfnMarked = true;
                    } else {
                        currentLfnMaxIndex = seqNum;
                        currentLfnMinIndex = offset;
                        currentLfnChecksum = checksum;
                        orphanLfnMarked = false;
                        storePart = true;
                    }
                } else if (currentLfnMinIndex < 0) {
                    if (!orphanLfnMarked) {
                        block.accept(new OrphanLongNameKey(offset));
                    }
                    orphanLfnMarked = true;
                } else if (!isValidLfnEntry || seqNum != expectedLfnIndex || checksum != currentLfnChecksum) {
                    if (currentLfnMinIndex >= 0) {
                        block.accept(new OrphanLongNameKey(currentLfnMinIndex));
                        orphanLfnMarked = true;
                    }
                    currentLfnMinIndex = -1;
                } else {
                    storePart = true;
                }

                // Reads 13 two-byte characters, low byte first, at the offsets in SparseIndices.
                if (storePart) {
                    char[] currentNamePart = new char[13];
                    for (int i = 0; i < 13; i++) {
                        int charOffset = offset + SparseIndices[i];
                        int byteLow = blockData[charOffset] & 0xFF;
                        int byteHigh = blockData[charOffset + 1] & 0xFF;
                        currentNamePart[i] = (char) (byteLow | (byteHigh << 8));
                    }
                    lFNparts[seqNum] = currentNamePart;
                    // A run stored as 0x42 then 0x01 opens at sequence 2, expects 1 next, stores
                    // part 1, and leaves expectedLfnIndex at 0 for the short entry.
                    expectedLfnIndex = seqNum - 1;
                }
            } else {
                boolean skipEntry;
                // Volume labels and the "." and ".." entries produce no DirectoryEntry and cancel
                // any pending run.
                if ((attrByte & 0x08) != 0) {
                    // Volume label
                    skipEntry = true;
                } else if (rawFirstByte == '.') {
                    // "." and ".." entries
                    int startIndex = blockData[offset + 1] == '.' ? 2 : 1;
                    skipEntry = true;
                    // An entry counts as a dot entry only if every byte after its one or two dots,
                    // up to byte 10, is a space; a name such as ".git" is still listed.
                    for (int i = startIndex; i < 11; i++) {
                        if (blockData[i + offset] != ' ') {
                            skipEntry = false;
                            break;
                        }
                    }
                } else {
                    skipEntry = false;
                }

                if (skipEntry) {
                    if (currentLfnMinIndex >= 0) {
                        block.accept(new OrphanLongNameKey(currentLfnMinIndex));
                        orphanLfnMarked = true;
                    }
                    currentLfnMinIndex = -1;
                } else {
                    String longFileName = null;
                    if (currentLfnMinIndex >= 0) {
                        // The run is complete only when sequence 1 was the last part stored.
                        if (expectedLfnIndex == 0) {
                            int computedChecksum = 0;
                            for (int i = 0; i < 11; i++) {
                                int byteVal = blockData[offset + i] & 0xFF;
                                // Rotates the 8-bit sum right by one bit and adds the next
                                // short-name byte; starting from 0, bytes 0x41 and 0x42 give 65
                                // and then 128 + 32 + 66 = 226.
                                computedChecksum = (((computedChecksum & 1) << 7) + (computedChecksum >>> 1) + byteVal) & 0xFF;
                            }
                            if (currentLfnChecksum == computedChecksum) {
                                StringBuilder fullLfn = new StringBuilder();
                                collect:
                                for (int i = 1; i <= currentLfnMaxIndex; i++) {
                                    char[] parts = lFNparts[i];
                                    for (char entryC : parts) {
                                        // A NUL character ends the whole long name
                                        if (entryC == 0) {
                                            break collect;
                                        }
                                        if (entryC != 0xFFFF) {
                                            fullLfn.append(entryC);
                                        }
                                    }
                                }
                                String nameResult = fullLfn.toString();
                                if (nameResult.length() != 0) {
                                    longFileName = nameResult;
                                }
                            }
                        }
                        // A run that gave no name is reported as orphaned, but the short entry is
                        // still listed, under its short name.
                        if (longFileName == null) {
                            block.accept(new OrphanLongNameKey(currentLfnMinIndex));
                        }
                        currentLfnMinIndex = -1;
                        orphanLfnMarked = false;
                    }

                    LinkedHashSet<NameIssue> issues = new LinkedHashSet<>();
                    boolean isInvalidCharFound = false;

                    // The short name is flagged if it starts with a space, or if it contains
                    // control bytes, the listed punctuation or lowercase a to z. A leading 0x05
                    // byte is exempt.
                    if (blockData[offset] == 32) {
                        isInvalidCharFound = true;
                    } else {
                        for (int i = 0; i < 11; i++) {
                            int charVal = blockData[offset + i] & 0xFF;
                            if ((i != 0 || charVal != 5)) {
                                if (charVal < 32 ||
                                        ("\"*+,./:;<=>?[\\]|".indexOf((char) charVal) >= 0) ||
                                        (97 <= charVal && charVal < 123)) {
                                    isInvalidCharFound = true;
                                    break;
                                }
                            }
                        }
                    }

                    // The long name is checked only when the short name passed, against control
                    // characters and the characters in the quoted set.
                    if (!isInvalidCharFound && longFileName != null) {
                        for (int i = 0; i < longFileName.length(); i++) {
                            char charUri = longFileName.charAt(i);
                            if (charUri < ' ' || "\"*/:<>?\\|".indexOf(charUri) >= 0) {
                                isInvalidCharFound = true;
                                break;
                            }
                        }
                    }

                    if (isInvalidCharFound) {
                        issues.add(NameIssue.INVALID_CHARACTER);
                    }

                    // The upper 16 cluster bits at offset 20 are used only when
                    // readHighClusterBits is set; the low half comes from offset 26.
                    long firstCluster = readHighClusterBits ? (long) readLeShort(offset + 20, blockData) << 16 : 0L;

                    // Without a long name, the name is built from the 8-byte base and 3-byte
                    // extension, each lowercased when bit 0x08 or 0x10 of byte 12 is set; an empty
                    // extension leaves out the dot.
                    if (longFileName == null) {
                        byte ntFlags = blockData[offset + 12];
                        String namePart = decodeBytesToString(blockData, offset, 8, (ntFlags & 0x08) != 0, true);
                        String extPart = decodeBytesToString(blockData, offset + 8, 3, (ntFlags & 0x10) != 0, false);

                        longFileName = extPart.length() == 0 ? namePart : namePart + "." + extPart;
                    }

                    int entryAttrs = blockData[offset + 11] & 0xFF;
                    long finalFirstCluster = firstCluster | readLeShort(offset + 26, blockData);
                    long stLow = readLeShort(offset + 28, blockData);
                    int stHigh = readLeShort(offset + 30, blockData);
                    // The size joins the 16-bit halves at offsets 28 and 30; low 0x0000 with high
                    // 0x0001 gives 65536.
                    long finalSize = stLow | (long) stHigh << 16;

                    block.accept(new DirectoryEntry(offset, longFileName, entryAttrs, finalFirstCluster, finalSize, issues));
                }
            }

            offset += 32;
        }

        // A run still open at the end of the block is reported as orphaned.
        if (currentLfnMinIndex >= 0) {
            block.accept(new OrphanLongNameKey(currentLfnMinIndex));
        }
    }

    /**
     * Plans a volume layout for sizeBytes, or returns null when the size is outside the accepted
     * range or no clusters remain after the fixed areas. Clusters start at 4096 bytes, followed in
     * order by the allocation bitmap, an optional journal, three size classes and a tail area.
     */
    public static LayoutPlan computeLayoutParams(long sizeBytes, boolean isWritable) {
        long MIN_DISK_BYTES = 8L * 1024 * 1024;
        long MAX_DISK_BYTES = 281474976645120L;
        long SMALL_DISK_THRESHOLD_BYTES = 128L * 1024 * 1024;
        long SMALL_DISK_JOURNAL_BYTES = 512L * 1024;
        long LARGE_DISK_JOURNAL_STEP_BYTES = 8L * 1024 * 1024;
        long MAX_JOURNAL_BYTES = 512L * 1024 * 1024;
        long ARC_STEP_BYTES = 100L * 1024 * 1024 * 1024;

        // Sizes below 8 MiB or above MAX_DISK_BYTES get no plan.
        if (sizeBytes < MIN_DISK_BYTES || sizeBytes > MAX_DISK_BYTES) return null;

        final SizeClassConfig config = new SizeClassConfig();
        config.clusterSize = 4096;
        // Doubles the cluster size until the cluster count fits in 32 bits
        int clSize;
        long totalClusters;
        // At 4096 bytes, 1 TiB gives 268435456 clusters and stays there. 20 TiB gives 5368709120,
        // over 0xFFFFFFFF, so the size doubles to 8192 and the count halves to 2684354560.
        while (true) {
            clSize = config.clusterSize;
            totalClusters = sizeBytes / clSize;
            if (totalClusters <= 0xFFFFFFFFL) break;
            config.clusterSize = clSize * 2;
        }

        // One bit per cluster, rounded up to whole bytes: 268435456 clusters need 33554432 bytes.
        long bitmapBytes = (7L + totalClusters) / 8L;
        long bitmapClusters = Formatter2.roundUp(bitmapBytes, (long) clSize, 1L, (long) clSize);
        // A writable layout reserves one cluster more than the bitmap; a read-only one reserves
        // none.
        long reservedBitmapClusters = isWritable ? bitmapClusters + 1L : 0L;

        long j;
        if (isWritable) {
            // Under 128 MiB the journal is 512 KiB. Above that it is 8 MiB per started 100 GiB,
            // capped at 512 MiB, so 250 GiB gives 3 steps or 24 MiB, and 7 TiB gives 72 steps and
            // hits the cap.
            if (sizeBytes < SMALL_DISK_THRESHOLD_BYTES) {
                j = SMALL_DISK_JOURNAL_BYTES;
            } else {
                j = Math.min((sizeBytes / ARC_STEP_BYTES + 1L) * LARGE_DISK_JOURNAL_STEP_BYTES, MAX_JOURNAL_BYTES);
            }
            j = Formatter2.roundUp(j, (long) config.clusterSize, 1L, (long) config.clusterSize);
        } else {
            j = 0L;
        }

        RemainingCounter counter = new RemainingCounter();
        // Allocation starts after the bitmap plus one cluster, plus j + 1 when writable. Each
        // allocateSizeClass call advances nextCluster past its own area, so the order of the three
        // calls fixes their positions.
        counter.nextCluster = bitmapClusters + 1L + (isWritable ? j + 1L : 0L);
        SizeClass chunkA = allocateSizeClass(config, sizeBytes, counter, 2048L, 4096, 128L, 4194304L);
        SizeClass chunkB = allocateSizeClass(config, sizeBytes, counter, Long.MAX_VALUE, 8192, 128L, 4194304L);
        // The third class uses 8192-byte units from 1 GiB up and 4096-byte units below.
        SizeClass chunkC = allocateSizeClass(config, sizeBytes, counter, 512L, sizeBytes >= 1073741824L ? 8192 : 4096, 64L, 8388608L);
        int finalClusterSize = config.clusterSize;
        long tailClusters = totalClusters - (sizeBytes - 1024L) / finalClusterSize;
        // The tail area is at least one cluster.
        long chunkS = tailClusters >= 1L ? tailClusters : 1L;
        final LayoutPlan plan = new LayoutPlan(sizeBytes, finalClusterSize, totalClusters, bitmapClusters, reservedBitmapClusters, j, chunkA, chunkB, chunkC, chunkS);
        // The plan is returned only if clusters remain beyond the end of the third class and the
        // tail area.
        if (totalClusters - (chunkC.start + chunkC.size) - chunkS > 0L) {
            return plan;
        }
        return null;
    }

    /**
     * Sizes one area in whole units of jMax, the larger of unitSize and the cluster size, places
     * it at remainingCounter.nextCluster and advances the counter. Take a 1 GiB volume with 4096
     * clusters, divisors 2048 and 128 and cap 4 MiB: min(8 MiB, 4 MiB) against max(512 KiB, 128
     * KiB) gives 4 MiB. That is already a multiple of 4096 and under the limit, so the area is
     * 1024 clusters.
     */
    public static final SizeClass allocateSizeClass(SizeClassConfig sizeClassConfig, long sizeBytes, RemainingCounter remainingCounter, long lowDivisor, int unitSize, long highDivisor, long highCap) {
        long jMax = Math.max(unitSize, sizeClassConfig.clusterSize);
        // Upper bound (unitSize - 256) * 8 * unitSize, rounded down to a multiple of jMax;
        // unitSize 4096 gives 3840 * 8 * 4096 = 125829120.
        long limit = (unitSize - 256) * 8L * unitSize / jMax * jMax;
        // A lowDivisor of Long.MAX_VALUE makes that quotient 0, so the 128 KiB floor applies.
        long jMin = Math.min((Math.max(Math.min(sizeBytes / highDivisor, highCap), Math.max(sizeBytes / lowDivisor, 131072L)) + jMax - 1L) / jMax * jMax, limit);
        long j5 = remainingCounter.nextCluster;
        int clusterSize = sizeClassConfig.clusterSize;
        long clusters = jMin / clusterSize;
        SizeClass sizeClass = new SizeClass(unitSize, clusterSize, j5, clusters);
        remainingCounter.nextCluster = j5 + clusters;
        return sizeClass;
    }

    /**
     * Reads exactly n bytes, looping because read may return fewer than asked; if the stream ends
     * first, a warning is logged and null is returned. An n of 0 returns an empty array without
     * reading.
     */
    public static byte[] readFully(InputStream inputStream, int n) throws IOException {
        byte[] buffer = new byte[n];
        int bytesRead = 0;

        while (bytesRead < n) {
            // read may return up to (n - bytesRead) bytes
            int count = inputStream.read(buffer, bytesRead, n - bytesRead);
            if (count < 0) {
                Diagnostics.warn(Strings.concat("Not enough bytes to read: ", n));
                return null;
            }
            bytesRead += count;
        }

        return buffer;
    }

    /**
     * Inflates zlib data of totalCompressedBytes from the stream into an array of exactly
     * expectedUncompressedSize bytes. Stream end, malformed data, a read total different from
     * totalCompressedBytes, or an unfinished inflater each throw IllegalStateException. The
     * inflater is ended on every path.
     */
    public static byte[] inflateExactly(FileInputStream inputStream, int totalCompressedBytes, int expectedUncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[expectedUncompressedSize];
            // Input buffer for compressed data read from the stream
            byte[] inputBuffer = new byte[2 * 1024];

            int bufferHead = 0; // number of bytes inflated into 'output' so far
            int totalBytesRead = 0;
            // The loop stops once the inflater finishes or asks for a dictionary; each pass reads
            // up to 2048 bytes and inflates them into the space left in output.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < totalCompressedBytes) {
                int read = inputStream.read(inputBuffer, 0, Math.min(inputBuffer.length, totalCompressedBytes - totalBytesRead));
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + totalCompressedBytes + " bytes");
                }
                inflater.setInput(inputBuffer, 0, read);
                try {
                    // inflate writes no more than the room left in output, so output is never
                    // overrun.
                    bufferHead += inflater.inflate(output, bufferHead, expectedUncompressedSize - bufferHead);
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (totalBytesRead != totalCompressedBytes) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + totalCompressedBytes + " actual=" + totalBytesRead);
            }

            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return output;
        } finally {
            inflater.end();
        }
    }

    /**
     * Reads numBytes and builds an unsigned little-endian value; bytes 0x34, 0x12 give 4660, and
     * up to 8 bytes fit in the long.
     */
    public static long readLittleEndianLong(InputStream inputStream, int numBytes) throws IOException {
        byte[] bytes = readFully(inputStream, numBytes);
        if (bytes == null) {
            throw new IOException("Not enough bytes to read: " + numBytes);
        }
        // Each unsigned byte is shifted left by (i * 8) bits for little-endian order
        long value = 0;
        for (int i = 0; i < numBytes; i++) {
            value += (long) (bytes[i] & 0xFF) << (i * 8);
        }
        return value;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes the compiler; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the statement ends there.
        throw (T) thrown;
    }

    /** Null-safe equals (Kotlin Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    /** currentCompositeKeyHash: the composer's compound key hash as an int. */
    public static int compositeKeyHash(Composer composer) {
        return (int) composer.compoundKeyHash;
    }

    /** Modifier.drawBehind(onDraw) (g21.w): onDraw(drawScope) runs before the content is drawn. */
    public static UiModifier drawBehind(UiModifier modifier, Lambda1 onDraw) {
        return (UiModifier) g21.w(modifier, onDraw);
    }

    /** IntSize.toSize: a packed int size (width high, height low) as a packed float size (U). */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
