/*
 * A request to start an IntentSender for a result (androidx IntentSenderRequest): the sender, the intent filled into it, and the flag mask and values; sent to the result activity as a Parcelable extra.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request is flattened into a Parcel as four entries in a fixed order: sender, fill-in intent,
 * flag mask, flag values. CREATOR reads them back in that same order, so any field that is added
 * or moved must change writeToParcel and createFromParcel together.
 */
public final class SenderRequest implements Parcelable {
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    /**
     * The one-argument form leaves no fill-in intent and a mask and values of zero, so the
     * sender's flags stay as they are.
     */
    public SenderRequest(IntentSender intentSender) {
        this(intentSender, null, 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }

    public static final Parcelable.Creator<SenderRequest> CREATOR = new Parcelable.Creator<SenderRequest>() {
        @Override
        public SenderRequest createFromParcel(Parcel source) {
            IntentSender sender = source.readParcelable(IntentSender.class.getClassLoader());
            Intent fillIn = source.readParcelable(Intent.class.getClassLoader());
            // Java evaluates arguments left to right, so the first readInt yields flagsMask and
            // the second yields flagsValues, matching the write order.
            return new SenderRequest(sender, fillIn, source.readInt(), source.readInt());
        }

        @Override
        public SenderRequest[] newArray(int size) {
            return new SenderRequest[size];
        }
    };
}
