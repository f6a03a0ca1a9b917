/*
 * The composer under the letter names most screens use. It is the top of one chain,
 * js0 <- Composer <- UiComposer, so a Composer can be passed wherever a js0 is asked for; the work
 * is done by Composer. W/r open and close a restart group, V/p(false) a replace group, Y then
 * k(factory) or i0 and p(true) a node, N decides whether a body runs, Q skips to the group end,
 * K/f0 read and write the remembered slot, f/h/g/d/e/c compare arguments (equals, identity,
 * boolean, int, long, float), j reads a composition local, l the locals map, S/q/x handle default
 * arguments, w is the current restart scope and b(block, value) applies an update to the current
 * node. Fields: S = inserting, T = compound key hash, R = the effect coroutine context; Composer
 * keeps them equal to its long-named fields.
 */
package unnamed;

public abstract class js0 {
    public boolean S;
    public long T;
    public CoroutineContext R;

    protected js0() {
    }

    public abstract js0 startRestartGroup(int key);

    public abstract <T> T endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void end(boolean isNode);

    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract boolean changed(boolean value);

    public abstract boolean changed(int value);

    public abstract boolean changed(long value);

    public abstract boolean changed(float value);

    public abstract Object consume(Object local);

    public abstract <T> T currentLocalMap();

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    public abstract <T> T getCurrentRecomposeScope();

    public abstract void apply(Object value, Object block);

    public final js0 W(int key) {
        startRestartGroup(key);
        return this;
    }

    public final k32 r() {
        return endRestartGroup();
    }

    public final void V(int key) {
        startReplaceGroup(key);
    }

    /**
     * Opens a group under key whose identity also holds dataKey (the movable group Compose opens
     * around a vararg parameter's comparison, closed by p(false)); kind is the group kind (0: a
     * plain group) and data the group's aux data, or null.
     */
    public final void R(int key, int kind, Object dataKey, Object data) {
        ((Composer) this).start(key, dataKey, Integer.valueOf(kind), data);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void Q() {
        skipToGroupEnd();
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void f0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final Object j(Object local) {
        return consume(local);
    }

    public final PersistentCompositionLocalMap l() {
        return currentLocalMap();
    }

    public final void Y() {
        startReusableNode();
    }

    public final void k(Object factory) {
        createNode(factory);
    }

    public final void i0() {
        useNode();
    }

    public final void S() {
        startDefaults();
    }

    public final void q() {
        endDefaults();
    }

    public final boolean x() {
        return getDefaultsInvalid();
    }

    public final <T> T w() {
        return getCurrentRecomposeScope();
    }

    public final void b(Object block, Object value) {
        apply(value, block);
    }
}
