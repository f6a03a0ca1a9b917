/*
 * Exposes the global animator duration scale setting as a weight that other code can read, and
 * keeps it in step with that setting. The first getWeight call gets a state shared by every user
 * of the same Context, or builds it in AnimationScaleCache. That state watches the setting through
 * a SettingsObserver on the main looper. getWeight then copies the current value into scaleHolder
 * and launches a CoroutineBlock on recomposer with the state and this object. The context methods
 * delegate to UiUtils, so the instance acts as one element in a chain. recomposer must be assigned
 * before the first getWeight call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Tracks the global animator duration scale.
 */
public final class AnimatorDurationScale implements WeightedKeyed {
    /**
     * Must be set before the first getWeight call. Without it getWeight reports an illegal state,
     * returns 0 and leaves scaleJob null, so the whole setup runs again on the next call.
     */
    public ContextScope recomposer;
    /**
     * Non-null once setup has finished. From then on, getWeight only reads scaleHolder.
     */
    public eg2 scaleJob;
    public final Context context;
    public final FloatState scaleHolder;

    public AnimatorDurationScale(Context context) {
        this.context = context;
        // Holds 1.0 until the first getWeight call reads the real setting.
        scaleHolder = new FloatState(1.0F);
    }

    @Override
    public final StateChain andThen(StateChain context) {
        return UiUtils.combineContexts(this, context);
    }

    @Override
    public final vz k(wz key) {
        return j53.v(this, key);
    }

    @Override
    public final xz i(xz context) {
        return j53.E(this, context);
    }

    @Override
    public final Object q(or0 operation, Object initial) {
        return operation.g(initial, this);
    }

    @Override
    public final Object fold(Action2 operation, Object initial) {
        // Acts as a single element: the operation runs once, with the initial value and this
        // object.
        return operation.invoke(initial, this);
    }

    @Override
    public final xz v(wz key) {
        return j53.z(this, key);
    }

    @Override
    public final float getWeight() {
        // Each call repeats the lookup and seeding until the coroutine has been launched.
        if (scaleJob == null) {
            Context context = this.context;
            java.util.WeakHashMap cache = AnimationScaleCache.cache;
            ReadableState scaleValue;
            // One observed settings state per context, shared through the cache
            synchronized (cache) {
                Object state = cache.get(context);
                if (state == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                    StateChange channel = ByteWriter.create(-1, 6, null);
                    // Observer callbacks are posted to the main looper through an asynchronous
                    // handler.
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    SettingsObserver observer = new SettingsObserver(channel, handler);
                    SettingObserverBlock block = new SettingObserverBlock(contentResolver, uriFor, observer, channel, context, null);
                    MultiSpec flow = new MultiSpec(3, block);
                    RootJob job = new RootJob(null);
                    xz scopeContext = UiUtils.combineContexts(job, MainDispatchers.main);
                    // The state is seeded with the setting read right now, or 1.0 if the setting
                    // is absent, so it holds a value before any change arrives.
                    state = UiUtils.stateIn(flow, new ContextScope(scopeContext), new SharingStartPolicy(),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
                    cache.put(context, state);
                }
                scaleValue = (ReadableState) state;
            }
            float initialScale = ((Number) scaleValue.getValue()).floatValue();
            // For example, a setting of 0.5 puts 0.5 into the holder, and this call then returns
            // 0.5.
            scaleHolder.set(initialScale);
            ContextScope recomposer = this.recomposer;
            if (recomposer == null) {
                Errors.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0F;
            }
            // Storing the job is what marks setup as done. The launched block receives both the
            // shared state and this object.
            scaleJob = ForgeUtils.launch(recomposer, null, new CoroutineBlock(scaleValue, this, null, 14), 3);
        }
        return scaleHolder.get();
    }
}
