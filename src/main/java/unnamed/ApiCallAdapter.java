/*
 * Abstract base for a call run against an ApiConnection: a subclass reports its priority and
 * features, says whether a connection supports it, executes, and delivers a status, exception or
 * result. The code is fixed at construction.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallAdapter {
    public abstract int getPriority(ApiConnection apiClient);

    public abstract ApiFeature[] getAvailableFeatures(ApiConnection apiClient);

    public abstract boolean supportsRequest(ApiConnection apiClient);

    public abstract void executeRequest(ApiConnection apiClient) throws DeadObjectException;

    public abstract void deliverStatus(Status status);

    public abstract void deliverException(Exception e);

    public abstract void deliverResult(VariantHolder result, boolean serviceDead);

    public final int code;

    public ApiCallAdapter(int callCode) {
        this.code = callCode;
    }

    /**
     * Builds a Status with code 19 whose message is the simple class name, a colon and the
     * localized message, such as "DeadObjectException: null" when the exception has no message.
     */
    public static Status toStatus(RemoteException e) {
        String message = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        return new Status(19, message, null, null);
    }
}
