/*
 * The seam between Kotlin's own continuations (kotlin.coroutines.Continuation: what the suspend
 * functions of the .kt files receive) and the app's coroutine classes (Continuation2 with an xz
 * context, WrappedFailure for a failed result). toApp wraps a Kotlin continuation as an app one and
 * toKotlin an app one as a Kotlin one; each unwraps the other's wrapper, so a continuation that
 * crosses back is the original again. The app context rides inside the Kotlin context as an
 * AppContext element, so Kotlin frames built over an app caller hand it on to the app classes.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationBridge {
    private ContinuationBridge() {
    }

    /** The app context carried inside a Kotlin coroutine context. */
    public static final class AppContext extends AbstractCoroutineContextElement {
        public static final kotlin.coroutines.CoroutineContext.Key<AppContext> KEY =
                new kotlin.coroutines.CoroutineContext.Key<AppContext>() {
                };
        public final CoroutineContext context;

        public AppContext(CoroutineContext context) {
            super(KEY);
            this.context = context;
        }
    }

    /** An app continuation that resumes a Kotlin one. */
    static final class ToApp implements ay {
        final kotlin.coroutines.Continuation<Object> delegate;

        ToApp(kotlin.coroutines.Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return appContext(delegate.getContext());
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(toKotlinResult(result));
        }
    }

    /** A Kotlin continuation that resumes an app one. */
    static final class ToKotlin implements kotlin.coroutines.Continuation<Object> {
        final Continuation delegate;
        final kotlin.coroutines.CoroutineContext context;

        ToKotlin(Continuation delegate) {
            this.delegate = delegate;
            CoroutineContext appContext = delegate.getContext();
            this.context = appContext == null ? EmptyCoroutineContext.INSTANCE : new AppContext(appContext);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(toAppResult(result));
        }
    }

    /** continuation as an app continuation. */
    @SuppressWarnings("unchecked")
    public static ay toApp(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation == null) {
            return null;
        }
        if (continuation instanceof ToKotlin && ((ToKotlin) continuation).delegate instanceof ay) {
            return (ay) ((ToKotlin) continuation).delegate;
        }
        return new ToApp((kotlin.coroutines.Continuation<Object>) continuation);
    }

    /** continuation as a Kotlin continuation. */
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation<Object> toKotlin(Continuation continuation) {
        if (continuation == null) {
            return null;
        }
        if (continuation instanceof ToApp) {
            return ((ToApp) continuation).delegate;
        }
        return new ToKotlin(continuation);
    }

    /** The app context a Kotlin context carries (the empty context when it carries none). */
    public static CoroutineContext appContext(kotlin.coroutines.CoroutineContext context) {
        AppContext element = context == null ? null : context.get(AppContext.KEY);
        return element != null ? element.context : yb0.f;
    }

    /** The app's intercepted form of a Kotlin continuation: its dispatcher's wrapper, if any. */
    public static Continuation2 intercepted(kotlin.coroutines.Continuation<?> continuation) {
        return interceptedApp(toApp(continuation));
    }

    /** An app continuation's intercepted form: its dispatcher's wrapper, if its context has one. */
    public static Continuation2 interceptedApp(Continuation2 app) {
        if (app instanceof BaseNode) {
            return ((BaseNode) app).intercepted();
        }
        Object handler = app.getScope().get(ScopeKeys.HANDLER);
        return handler instanceof ScopeHandler ? ((ScopeHandler) handler).interceptContinuation(app) : app;
    }

    /** A result as Kotlin's Result carries it (a failure becomes Result.Failure). */
    public static Object toKotlinResult(Object result) {
        return result instanceof WrappedFailure ? kotlin.ResultKt.createFailure(((WrappedFailure) result).cause) : result;
    }

    /** A result as the app carries it (Result.Failure becomes WrappedFailure). */
    public static Object toAppResult(Object result) {
        return result instanceof kotlin.Result.Failure ? new WrappedFailure(((kotlin.Result.Failure) result).exception) : result;
    }
}
