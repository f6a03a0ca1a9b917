/*
 * The activity's activity-result registry: each registered launcher has a key and a request code.
 * dispatch starts a launch: a contract that knows the answer already (a permission that is
 * granted) delivers it at once; a permission request goes to Activity.requestPermissions and any
 * other intent to startActivityForResult. The activity hands the answers back to deliver, which
 * turns them into the contract's result and calls the launcher's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ResultRegistry {
    public final Activity activity;
    /** Keys of launches that wait for their answer. */
    public final ArrayList pending = new ArrayList();
    /** Request code per launcher key. */
    public final Map keys = new HashMap();
    private final Map keysByCode = new HashMap();
    private final Map callbacks = new HashMap();
    private final Map contracts = new HashMap();
    private int nextCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Registers a launcher; the EmojiCache returned launches through launchContract. */
    public final EmojiCache register(String key, ResultContract contract, Transform callback) {
        Integer code = (Integer) this.keys.get(key);
        if (code == null) {
            code = Integer.valueOf(this.nextCode++);
            this.keys.put(key, code);
            this.keysByCode.put(code, key);
        }
        this.callbacks.put(key, callback);
        this.contracts.put(key, contract);
        return new EmojiCache(this, key, contract);
    }

    public final void dispatch(int requestCode, Object contractObject, Object input, ObjectWrapper options) {
        ResultContract contract = (ResultContract) contractObject;
        ObjectWrapper synchronous = contract.createPlatformAction(this.activity, input);
        if (synchronous != null) {
            Object value = synchronous.value;
            new Handler(Looper.getMainLooper()).post(() -> this.deliverValue(requestCode, value));
            return;
        }
        Intent intent = contract.buildIntent(this.activity, input);
        if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            this.activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
        } else {
            this.activity.startActivityForResult(intent, requestCode);
        }
    }

    /** An activity result for requestCode; false when it is not one of this registry's. */
    public final boolean deliver(int requestCode, int resultCode, Intent data) {
        String key = (String) this.keysByCode.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        ResultContract contract = (ResultContract) this.contracts.get(key);
        Object value = contract.handleActivityResult(data, resultCode);
        return this.deliverValue(requestCode, value);
    }

    /** The answer of a permission request, as the permissions contract reads it. */
    public final boolean deliverPermissions(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        return this.deliver(requestCode, Activity.RESULT_OK, data);
    }

    private boolean deliverValue(int requestCode, Object value) {
        String key = (String) this.keysByCode.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        this.pending.remove(key);
        Transform callback = (Transform) this.callbacks.get(key);
        if (callback != null) {
            callback.invoke(value);
        }
        return true;
    }
}
