/*
 * Where events go: the backend's name, optional extras and the priority. builder() gives the
 * EmojiCache builder (setBackendName, priority, extras, build).
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

/**
 * Holds an event destination. The constructor rejects a null backend name or priority but accepts
 * null extras. Equality and hashing compare extras by content, not by array identity.
 */
public class TransportContext implements ih {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, UploadPriority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.extras = extras;
        // The parameter is typed UploadPriority, but the cast means any value that is not a
        // Priority fails here with ClassCastException.
        this.priority = (Priority) priority;
    }

    public static EmojiCache builder() {
        EmojiCache builder = new EmojiCache();
        // A builder whose priority is never set carries Priority.DEFAULT instead of null.
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) other;
        // Arrays.equals treats two null extras as equal. Priorities are compared by identity.
        return this.backendName.equals(that.backendName) && Arrays.equals(this.extras, that.extras) && this.priority == that.priority;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with xor and multiplication by 1000003. Null extras contribute
        // Arrays.hashCode's 0.
        return ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        // Null extras print as empty text. Otherwise they print as single-line Base64, for example
        // bytes {1, 2, 3} give AQID.
        return "TransportContext(" + this.backendName + ", " + this.priority + ", "
                + (this.extras == null ? "" : Base64.encodeToString(this.extras, Base64.NO_WRAP)) + ")";
    }
}
