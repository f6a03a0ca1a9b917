/*
 * One-argument lambdas merged into one class (R8), picked by kind; captured is what the lambda
 * closed over (nothing for the kinds built with the kind alone):
 *  10 looks an NTFS record id up on the volume of an EmojiCache: the record, or null;
 *  12 the identity address mapping (APFS volumes whose tree addresses are physical);
 *  15, 16 report a billing connection that failed before a queued request could run;
 *  17 canBeSaved of a MapSaveableHolder: whether a value can go into an Android Bundle;
 *  19 the semantics of a heading (the about screen's title);
 *  20 the size of one cache entry: each entry counts one;
 *  23 the identity function;
 *  27 the snapshot flow of a SingleSubscriptionFlowManager: its published value;
 *  29 draws the captured Drawable over the whole draw scope.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;

public final class DispatchFunction implements Transform<Object, Object> {
    public final int kind;
    public final Object captured;

    public DispatchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public DispatchFunction(int kind) {
        this(kind, null);
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 10: {
                EmojiCache cache = (EmojiCache) this.captured;
                NtfsNodeId id = (NtfsNodeId) arg;
                NtfsSecureFile volume = (NtfsSecureFile) ((VariantHolder) cache.primary).first;
                RecordResult read = volume.readRecordChecked(id.sequence, id.recordNumber);
                return read instanceof ReadRecordOk ? new NumberPropertyValue(((ReadRecordOk) read).record) : null;
            }
            case 12:
            case 23:
                return arg;
            case 15:
                Log.w("BillingManager", "purchase refresh dropped: billing did not connect (" + arg + ")");
                return Unit.INSTANCE;
            case 16:
                Log.w("BillingManager", "purchase flow dropped: billing did not connect (" + arg + ")");
                return Unit.INSTANCE;
            case 17:
                return Boolean.valueOf(canBeSavedToBundle(arg));
            case 19:
                ((Event2) arg).b(SemanticsKeys.HEADING, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                return Integer.valueOf(1);
            case 27: {
                SingleSubscriptionFlowManager manager = (SingleSubscriptionFlowManager) this.captured;
                synchronized (manager.lock) {
                    return manager.activeValue;
                }
            }
            case 29: {
                Drawable drawable = (Drawable) this.captured;
                DrawScope scope = (DrawScope) arg;
                long size = scope.getSize();
                int width = (int) Float.intBitsToFloat((int) (size >> 32));
                int height = (int) Float.intBitsToFloat((int) size);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(scope.getCanvas());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchFunction kind " + this.kind);
        }
    }

    /** The value types an Android Bundle can hold (what saved instance state accepts). */
    static boolean canBeSavedToBundle(Object value) {
        if (value == null || value instanceof Serializable || value instanceof Parcelable
                || value instanceof Binder || value instanceof Size || value instanceof SizeF
                || value instanceof CharSequence) {
            return true;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (!canBeSavedToBundle(item)) {
                    return false;
                }
            }
            return true;
        }
        if (value instanceof SparseArray) {
            SparseArray<?> array = (SparseArray<?>) value;
            for (int i = 0; i < array.size(); i++) {
                if (!canBeSavedToBundle(array.valueAt(i))) {
                    return false;
                }
            }
            return true;
        }
        if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                if (!canBeSavedToBundle(item)) {
                    return false;
                }
            }
            return true;
        }
        return value.getClass().isArray();
    }
}
