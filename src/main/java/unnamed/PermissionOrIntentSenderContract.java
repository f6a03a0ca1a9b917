/*
 * Activity-result contract with two modes chosen by kind: 0 asks for one permission, and any other
 * kind launches a SenderRequest. buildIntent makes the launch intent. createPlatformAction can
 * skip the launch when the answer is already known. handleActivityResult turns the returned intent
 * into a Boolean or an ActivityResultData.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PermissionOrIntentSenderContract extends ResultContract {

    public final int kind;

    public PermissionOrIntentSenderContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent buildIntent(Context context, Object input) {
        Intent intent;
        switch (this.kind) {
            case 0: {
                String permission = (String) input;
                // The one permission is wrapped in an array because the request extra carries an
                // array.
                String[] elements = new String[]{permission};

                intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", elements);
                return intent;
            }
            default: {
                SenderRequest request = (SenderRequest) input;

                intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                return intent;
            }
        }
    }

    @Override
    public ObjectWrapper createPlatformAction(Context context, Object input) {
        switch (this.kind) {
            case 0: {
                String permission = (String) input;
                int result;
                // A permission that is already granted gives TRUE at once, so no request is
                // launched. A null return means the request must go ahead.
                if (ComposeScreens.checkPermissionGranted(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    result = 2;
                    return new ObjectWrapper(result, Boolean.TRUE);

                } else {
                    return null;
                }

            }
            default: {
                return super.createPlatformAction(context, input);
            }
        }
    }

    @Override
    public Object handleActivityResult(Intent input, int resultCode) {
        switch (this.kind) {
            case 0: {
                Boolean granted = false;
                // Only a result code of -1, Activity.RESULT_OK, with data present is looked at.
                // Cancellations and empty results give false.
                if (input != null && resultCode == -1) {
                    int[] grantResults = input.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        for (int grantResult : grantResults) {
                            // 0 is PackageManager.PERMISSION_GRANTED, and any granted entry is
                            // enough to return true.
                            if (grantResult == 0) {
                                granted = true;
                                break;
                            }
                        }
                    }
                }
                return granted;
            }
            default:
                // Other kinds pass the raw intent and result code through unchanged.
                return new ActivityResultData(input, resultCode);
        }
    }
}
