/*
 * Node base that keeps a parent continuation and a StateChain scope; when only the parent is
 * given, the scope is taken from it, or null without a parent. releaseParent detaches a scoped
 * parent and then marks the node released.
 */
package unnamed;

public abstract class BaseNode extends BaseContinuation {
    public transient Continuation2 parent;
    public final StateChain scope;

    public BaseNode(Continuation2 continuation2) {
        this(continuation2, continuation2 != null ? continuation2.getScope() : null);
    }

    @Override
    public StateChain getScope() {
        StateChain scope = this.scope;
        // fails when no scope was given
        scope.getClass();
        return scope;
    }

    @Override
    public void releaseParent() {
        Continuation2 parent = this.parent;
        // A non-null parent other than this node is cast to ScopedContinuation, settled, and its
        // child, if any, is detached.
        if (parent != null && parent != this) {
            // The scope must hold a HANDLER element; a missing one fails at getClass with a
            // NullPointerException before the parent is touched.
            ScopeElement element = this.getScope().get(ScopeKeys.HANDLER);
            element.getClass();
            ScopeHandler handler = (ScopeHandler) element;
            ScopedContinuation scoped = (ScopedContinuation) parent;
            scoped.settle();
            ChildHandle child = scoped.getChild();
            if (child != null) {
                child.detach();
            }
        }
        // Set on every call, even with no parent, so the old continuation is never kept after
        // release.
        this.parent = ReleasedContinuation.INSTANCE;
    }

    /**
     * The continuation to resume this frame through: the wrapper the context's interceptor makes
     * (made once and kept in parent until released), or this frame without an interceptor.
     */
    public final Continuation2 intercepted() {
        Continuation2 intercepted = this.parent;
        if (intercepted == null) {
            Object handler = this.getScope().get(ScopeKeys.HANDLER);
            intercepted = handler instanceof ScopeHandler ? ((ScopeHandler) handler).interceptContinuation(this) : this;
            this.parent = intercepted;
        }
        return intercepted;
    }

    public BaseNode(Continuation2 continuation2, StateChain stateChain) {
        super(continuation2);
        this.scope = stateChain;
    }
}
