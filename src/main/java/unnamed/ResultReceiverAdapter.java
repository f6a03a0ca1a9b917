/*
 * Receives the confirmation screen's result (sent by PlayCoreDialogWrapperActivity) and completes
 * the sink: 1 = confirmed (-1, RESULT_OK), 2 = cancelled (0), anything else an error.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ResultReceiverAdapter extends ResultReceiver {
    public final ResultSink sink;

    public ResultReceiverAdapter(Handler handler, ResultSink sink) {
        super(handler);
        this.sink = sink;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 1:
                this.sink.setResult(Integer.valueOf(-1));
                return;
            case 2:
                this.sink.setResult(Integer.valueOf(0));
                return;
            default:
                this.sink.setError(new IllegalStateException("Confirmation failed (result " + resultCode + ")"));
        }
    }
}
