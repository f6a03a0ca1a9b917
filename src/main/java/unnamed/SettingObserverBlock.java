/*
 * The body of the animator-duration-scale flow (a flow { } block, run by MultiSpec with the
 * collector): it registers the observer for the setting's uri, then for every signal on the
 * channel reads the setting (1 when absent) and emits it, suspending while the channel is empty
 * or the collector is busy; when the channel closes or the collection fails or is cancelled, the
 * observer is unregistered.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

public final class SettingObserverBlock implements BinaryOperation {
    public final ContentResolver resolver;
    public final Uri uri;
    public final SettingsObserver observer;
    public final StateChange channel;
    public final Context context;

    public SettingObserverBlock(ContentResolver resolver, Uri uri, SettingsObserver observer, StateChange channel,
                                Context context, Continuation2 continuation) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = observer;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        this.resolver.registerContentObserver(this.uri, false, this.observer);
        return new Loop((FlowCollector) receiver, (Continuation2) continuation).step(null, true);
    }

    /** The loop's frame: waits for a signal (state 0) or for an emit to finish (state 1). */
    final class Loop implements Continuation2 {
        final FlowCollector collector;
        final Continuation2 completion;
        int state;

        Loop(FlowCollector collector, Continuation2 completion) {
            this.collector = collector;
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return this.completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            Object outcome;
            try {
                outcome = step(result, false);
            } catch (Throwable failure) {
                this.completion.resumeWith(new WrappedFailure(failure));
                return;
            }
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                this.completion.resumeWith(outcome);
            }
        }

        Object step(Object result, boolean start) {
            try {
                boolean awaitSignal = start || this.state == 1;
                if (!start) {
                    PlatformUtils.throwIfWrapped(result);
                }
                while (true) {
                    if (awaitSignal) {
                        this.state = 0;
                        result = channel.hasNext(this);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                        PlatformUtils.throwIfWrapped(result);
                    }
                    if (!((Boolean) result).booleanValue()) {
                        resolver.unregisterContentObserver(observer);
                        return Unit.INSTANCE;
                    }
                    channel.next();
                    float scale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
                    this.state = 1;
                    result = this.collector.emit(Float.valueOf(scale), this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    PlatformUtils.throwIfWrapped(result);
                    awaitSignal = true;
                }
            } catch (Throwable failure) {
                resolver.unregisterContentObserver(observer);
                throw failure;
            }
        }
    }
}
