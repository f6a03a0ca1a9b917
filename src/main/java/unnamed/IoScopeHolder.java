/*
 * Gives each owner its own coroutine job scope. The scope is built from a dispatcher shared by
 * every instance, the defaults context and a SilentExceptionHandler, so failing children are
 * handled by that handler.
 */
package unnamed;

public final class IoScopeHolder {

    public static final ScopeDispatcher dispatcher;

    public final JobScope scope;
    public final EmojiCache owner;

    public IoScopeHolder(EmojiCache emojiCache) {

        this.owner = emojiCache;

        k20 a = DefaultsHolder3.defaults;

        ScopeDispatcher dispatcher1 = dispatcher;

        dispatcher1.getClass();

        this.scope = ResultUtils.wrapWithJobScope(MiscUtils.combineContexts(dispatcher1, a).plus(EmptyCoroutineContext.INSTANCE).plus(new SilentExceptionHandler(null)));

    }

    static {

        // One dispatcher is created at class load and shared by all holders.
        EqualityPolicy equalityPolicy = EqualityPolicy.KIND_FIVE;

        dispatcher = new ScopeDispatcher(equalityPolicy);

    }

}
