/*
 * Wraps a failed exFAT operation's CommandError in an IOException whose message names the
 * operation, e.g. str "read" gives "exFAT read failed: " followed by the error's string form.
 */
package unnamed;

import java.io.IOException;

/**
 * An `IOException` for a failed exFAT operation that keeps the underlying [CommandError].
 *
 * @property error the underlying [CommandError]
 */
public final class ExFatException extends IOException
{
    public final CommandError error;
    /** The same error under the name StorageOperation reads. */
    public final CommandError code;

    public ExFatException(String str, CommandError trustedBridgeError) {
        super("exFAT " + str + " failed: " + trustedBridgeError);
        this.error = trustedBridgeError;
        this.code = trustedBridgeError;
    }
}
