/*
 * A small named value used in three roles. Built with no name it is the parameters of a purchase
 * acknowledgement, whose b holds the purchase token. Built with a name it is either a unique
 * marker object that coroutine and state code compare by identity (printed as <NAME>), or the
 * Play Core logger whose tag prefixes every message it logs under the "PlayCore" log tag.
 */
package unnamed;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class AcknowledgeParams {
    /** The purchase token of the acknowledgement. */
    public String b;
    /** The marker's name. */
    public final String symbol;
    /** The logger's prefix. */
    public final String tag;

    public AcknowledgeParams() {
        this.symbol = null;
        this.tag = null;
    }

    public AcknowledgeParams(String name) {
        this.symbol = name;
        this.tag = name;
    }

    /**
     * Formats msg with args (when there are any) in the US locale and prefixes tag and " : ";
     * a format that does not fit its arguments keeps msg and appends the arguments.
     */
    public static String formatMessage(String tag, String msg, Object... args) {
        String text = msg;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, msg, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(msg), e);
                StringBuilder builder = new StringBuilder(msg).append(" [");
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        builder.append(", ");
                    }
                    builder.append(args[i]);
                }
                text = builder.append(']').toString();
            }
        }
        return tag + " : " + text;
    }

    /** Logs an informational message when the PlayCore tag is loggable at that level. */
    public void log(String msg, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(this.tag, msg, args));
        }
    }

    @Override
    public String toString() {
        return this.symbol != null ? "<" + this.symbol + ">" : "AcknowledgeParams(purchaseToken=" + this.b + ")";
    }
}
