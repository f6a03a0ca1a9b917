/*
 * The composer: runs composable functions, keeps their groups and remembered slots between passes,
 * decides when a function may skip, records which restart scope read which state, and emits the
 * layout nodes through a LayoutNodeApplier. The slot storage is a plain tree of groups: each group
 * has a key, an optional data key, its slots and its child groups; a group is matched again by key
 * among the siblings not yet visited, and siblings left unvisited at the parent's end are removed.
 * Node changes are applied directly: updates run on the node at once, and the child list of each
 * node is reconciled through the applier when its group ends. One chain js0 <- Composer <-
 * UiComposer: js0 holds the letter names, and every composer made by create is a UiComposer, so it
 * serves all three names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Composer extends RecomposeContext {
    /** Marker of an empty slot, returned by rememberedValue when nothing was stored yet. */
    public static final Object Empty = new ck(0);

    /** Group keys the runtime itself uses. */
    public static final int NODE_KEY = 125;
    public static final int DEFAULTS_KEY = -127;
    public static final int PROVIDER_KEY = 201;
    public static final int PROVIDER_VALUES_KEY = 202;
    public static final int ROOT_KEY = 100;

    /** Reads composition locals out of the locals map found in the group tree. */
    public interface LocalReader {
        Object read(Object locals, Object local);

        Object merge(Object parentLocals, Object values);

        Object empty();
    }

    /** A composition local that can give its default value when no provider set it. */
    public interface LocalDefault {
        Object defaultValue();
    }

    /**
     * The reader the composer uses for consume and updateProviderMapGroup. The default handles
     * java.util.Map locals maps; whoever writes the locals map classes may replace it.
     */
    public static volatile LocalReader localReader = new MapLocalReader();

    /** One group of the slot tree. */
    public static final class Group {
        public final int key;
        public final Object dataKey;
        public Group parent;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        public boolean isNode;
        public Object node;
        public RecomposeScope scope;
        public boolean hasAux;
        public Object aux;
        public long parentHash;
        public boolean removed;
        /** Number of this group, unique in its composition (the reader's `parent`). */
        public final int id;
        /** For node groups and the root: the node's children as the applier has them now. */
        public ArrayList<Object> appliedNodes;

        Group(int key, Object dataKey, Group parent) {
            this(key, dataKey, parent, 0);
        }

        Group(int key, Object dataKey, Group parent, int id) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
            this.id = id;
        }

        int depth() {
            int d = 0;
            for (Group g = this.parent; g != null; g = g.parent) {
                d++;
            }
            return d;
        }
    }

    private static final class Frame {
        final Group group;
        int child;
        int slot;
        final boolean inserting;
        long savedHash;
        /** A frame opened only to position a scope's recomposition: its end removes nothing. */
        boolean positionOnly;
        boolean pushedNode;
        /** groupNodeCount of the enclosing group when this group started. */
        int savedNodeCount;

        Frame(Group group, boolean inserting) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    public final LayoutNodeApplier applier;
    public final Recomposer recomposer;
    final Group root = new Group(ROOT_KEY, null, null);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<RecomposeScope> scopeStack = new ArrayList<>();
    private final ArrayList<Object> nodeStack = new ArrayList<>();
    final LinkedHashSet<RecomposeScope> invalidScopes = new LinkedHashSet<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private Object content;
    private boolean contentInvalid;
    private boolean composing;

    /** Whether a composition pass is running (for error traces). */
    public boolean isComposing() {
        return this.composing;
    }

    /** The root of the group tree (for error traces). */
    public Group rootGroup() {
        return this.root;
    }
    private boolean disposed;

    /** True while the current group is new, so createNode (not useNode) is due. */
    public boolean inserting;
    /** Hash of the keys of the groups from the root to the current one. */
    public long compoundKeyHash;
    /** compoundKeyHash under the name the screen callbacks read (kept equal by setHash). */
    public long compositionId;
    /** Context for effects launched from this composition (from the recomposer). */
    public CoroutineContext applyCoroutineContext;
    /** Locals map in effect while a provider runs its content; null otherwise. */
    public Object providerCache;
    /** True while the locals changed above the current group, so nothing below may skip. */
    public boolean providersInvalid;
    /** Set by providers when they put locals in the tree. */
    public boolean writerHasProvider;
    /** Always false: this composer does not reuse node groups for other content. */
    public boolean reusing;
    /** Nodes emitted (or kept by skipping) so far in the current group. */
    public int groupNodeCount;
    /** The group where node reuse started; -1 always, as this composer does not reuse. */
    public int reusingGroup = -1;
    /** Number of derived-state calculations running inside this composition now. */
    public int scopeDepth;
    /** The composer's read position (the current group and its next child) for provider code. */
    public final SlotCursor reader = new SlotCursor(this);
    /** Saved providersInvalid flags of the enclosing providers. */
    public final FlagStack providerUpdatesStack = new FlagStack();
    private int nextGroupId = 1;
    private final ArrayList<Object> sideEffects = new ArrayList<>();
    /** Locals in effect at the root of this composition (from the host). */
    public Object rootLocals;
    private Object pendingProviderUpdate;

    protected Composer(LayoutNodeApplier applier, Recomposer recomposer) {
        this.applier = applier;
        this.recomposer = recomposer;
        this.applyCoroutineContext = recomposer != null ? recomposer.effectCoroutineContext : null;
        this.R = this.applyCoroutineContext;
        this.root.isNode = true;
        this.root.node = applier != null ? applier.root : null;
        this.root.appliedNodes = new ArrayList<>();
    }

    /** Makes a composition that applies its nodes to applier's root and recomposes through recomposer. */
    public static UiComposer create(LayoutNodeApplier applier, Recomposer recomposer) {
        UiComposer composer = new UiComposer(applier, recomposer);
        if (recomposer != null) {
            recomposer.register(composer);
        }
        return composer;
    }

    // ---------------------------------------------------------------------------------------
    // Whole composition

    /** Sets the root content (a function of composer and changed flags) and composes it now. */
    public final void setContent(Object content) {
        if (this.disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        composeContent();
        recomposeInvalid();
    }

    private void composeContent() {
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        this.composing = true;
        this.contentInvalid = false;
        try {
            this.frames.clear();
            this.scopeStack.clear();
            this.nodeStack.clear();
            this.nodeStack.add(this.root.node);
            setHash(0L);
            this.providersInvalid = false;
            this.providerCache = null;
            this.providerUpdatesStack.clear();
            this.groupNodeCount = 0;
            Frame frame = new Frame(this.root, false);
            this.frames.add(frame);
            this.reader.parent = this.root.id;
            setInserting(this.root.children.isEmpty());
            if (this.content != null) {
                FunctionCalls.call(this.content, this, 0);
            }
            this.frames.remove(this.frames.size() - 1);
            removeRest(frame);
            reconcile(this.root);
        } finally {
            this.composing = false;
            restore(previous);
        }
        finishPass();
    }

    /** Recomposes every invalidated scope, outermost first, and applies the result. */
    public final void recomposeInvalid() {
        if (this.disposed || this.composing) {
            return;
        }
        if (this.contentInvalid) {
            composeContent();
        }
        for (int round = 0; round < 1000; round++) {
            ArrayList<RecomposeScope> pending;
            synchronized (Snapshot.LOCK) {
                if (this.invalidScopes.isEmpty()) {
                    return;
                }
                pending = new ArrayList<>(this.invalidScopes);
            }
            Collections.sort(pending, (a, b) -> Integer.compare(a.depth(), b.depth()));
            boolean any = false;
            for (RecomposeScope scope : pending) {
                synchronized (Snapshot.LOCK) {
                    if (!this.invalidScopes.contains(scope)) {
                        continue;
                    }
                }
                if (scope.group == null || scope.group.removed || scope.released) {
                    synchronized (Snapshot.LOCK) {
                        this.invalidScopes.remove(scope);
                    }
                    continue;
                }
                recomposeScope(scope);
                any = true;
            }
            if (this.contentInvalid) {
                composeContent();
                any = true;
            }
            if (any) {
                finishPass();
            }
        }
        throw new IllegalStateException("Recomposition does not settle: a state is written on every pass");
    }

    public final boolean hasInvalidations() {
        synchronized (Snapshot.LOCK) {
            return this.contentInvalid || !this.invalidScopes.isEmpty();
        }
    }

    private void recomposeScope(RecomposeScope scope) {
        Object block = scope.restartBlock();
        Group group = scope.group;
        if (block == null) {
            // Nothing can restart this function alone: the nearest enclosing scope that can
            // restart, or the whole content, runs again instead.
            synchronized (Snapshot.LOCK) {
                this.invalidScopes.remove(scope);
            }
            scope.invalid = true;
            RecomposeScope outer = null;
            for (Group g = group.parent; g != null; g = g.parent) {
                if (g.scope != null && g.scope.restartBlock() != null) {
                    outer = g.scope;
                    break;
                }
            }
            if (outer != null) {
                recomposeScope(outer);
            } else {
                composeContent();
            }
            return;
        }
        Group parent = group.parent;
        int index = indexOfIdentity(parent.children, group);
        if (index < 0) {
            synchronized (Snapshot.LOCK) {
                this.invalidScopes.remove(scope);
            }
            return;
        }
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        this.composing = true;
        try {
            this.frames.clear();
            this.scopeStack.clear();
            this.nodeStack.clear();
            Group nodeGroup = nearestNodeGroup(parent);
            this.nodeStack.add(nodeGroup.node);
            this.providerCache = null;
            this.providersInvalid = false;
            this.providerUpdatesStack.clear();
            this.groupNodeCount = 0;
            Frame frame = new Frame(parent, false);
            frame.child = index;
            frame.slot = parent.slots.size();
            frame.positionOnly = true;
            this.frames.add(frame);
            this.reader.parent = parent.id;
            setInserting(false);
            setHash(group.parentHash);
            scope.invalid = true;
            FunctionCalls.call(block, this, 1);
            this.frames.clear();
            reconcile(nodeGroup);
        } finally {
            this.composing = false;
            restore(previous);
        }
    }

    private static void restore(Composer previous) {
        if (previous == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(previous);
        }
    }

    /** Runs effect (a function of no arguments) once the current pass has been applied. */
    public final void recordSideEffect(Object effect) {
        this.sideEffects.add(effect);
    }

    private void finishPass() {
        if (this.applier != null) {
            this.applier.e();
        }
        ArrayList<RememberObserver> forgotten = new ArrayList<>(this.forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(this.remembering);
        this.forgetting.clear();
        this.remembering.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            RememberObserver observer = forgotten.get(i);
            if (remembered.remove(observer)) {
                // Stored and dropped in the same pass: it never entered the composition.
                observer.onAbandoned();
            } else {
                observer.onForgotten();
            }
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        ArrayList<Object> effects = new ArrayList<>(this.sideEffects);
        this.sideEffects.clear();
        for (Object effect : effects) {
            FunctionCalls.call(effect);
        }
    }

    /** Removes every group and node of this composition and stops its recompositions. */
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        for (Group child : new ArrayList<>(this.root.children)) {
            removeGroup(child);
        }
        this.root.children.clear();
        if (this.applier != null) {
            if (!this.root.appliedNodes.isEmpty()) {
                this.applier.h(0, this.root.appliedNodes.size());
                this.root.appliedNodes.clear();
            }
            this.applier.e();
        }
        ArrayList<RememberObserver> forgotten = new ArrayList<>(this.forgetting);
        this.forgetting.clear();
        this.remembering.clear();
        this.sideEffects.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        this.disposed = true;
        synchronized (Snapshot.LOCK) {
            this.invalidScopes.clear();
        }
        if (this.recomposer != null) {
            this.recomposer.unregister(this);
        }
    }

    public final boolean isDisposed() {
        return this.disposed;
    }

    /** Marks scope for recomposition and asks the recomposer for a frame. */
    final void invalidate(RecomposeScope scope) {
        if (this.disposed) {
            return;
        }
        synchronized (Snapshot.LOCK) {
            if (scope.released) {
                return;
            }
            scope.invalid = true;
            this.invalidScopes.add(scope);
        }
        if (this.recomposer != null) {
            this.recomposer.scheduleRecompose();
        }
    }

    /** Marks the whole content for composing again. */
    public final void invalidateAll() {
        synchronized (Snapshot.LOCK) {
            this.contentInvalid = true;
        }
        if (this.recomposer != null) {
            this.recomposer.scheduleRecompose();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Groups

    private Frame top() {
        return this.frames.get(this.frames.size() - 1);
    }

    private void setInserting(boolean value) {
        this.inserting = value;
        this.S = value;
    }

    private void setHash(long value) {
        this.compoundKeyHash = value;
        this.T = value;
        this.compositionId = value;
    }

    private Group startGroupInternal(int key, Object dataKey) {
        Frame parentFrame = top();
        Group parent = parentFrame.group;
        Group group = null;
        boolean created = false;
        if (!parentFrame.inserting) {
            ArrayList<Group> children = parent.children;
            for (int i = parentFrame.child; i < children.size(); i++) {
                Group candidate = children.get(i);
                if (candidate.key == key && Objects.equals(candidate.dataKey, dataKey)) {
                    group = candidate;
                    if (i != parentFrame.child) {
                        children.remove(i);
                        children.add(parentFrame.child, candidate);
                    }
                    break;
                }
            }
        }
        if (group == null) {
            group = new Group(key, dataKey, parent, this.nextGroupId++);
            parent.children.add(Math.min(parentFrame.child, parent.children.size()), group);
            created = true;
        }
        parentFrame.child++;
        Frame frame = new Frame(group, parentFrame.inserting || created);
        frame.savedHash = this.compoundKeyHash;
        frame.savedNodeCount = this.groupNodeCount;
        this.groupNodeCount = 0;
        group.parentHash = this.compoundKeyHash;
        this.frames.add(frame);
        this.reader.parent = group.id;
        setInserting(frame.inserting);
        setHash(Long.rotateLeft(this.compoundKeyHash, 3) ^ (dataKey != null ? dataKey.hashCode() : key));
        if (this.pendingProviderUpdate != null) {
            group.hasAux = true;
            group.aux = this.pendingProviderUpdate;
            this.pendingProviderUpdate = null;
        }
        return group;
    }

    private Group endGroupInternal() {
        Frame frame = this.frames.remove(this.frames.size() - 1);
        Group group = frame.group;
        if (!frame.positionOnly) {
            removeRest(frame);
        }
        if (frame.pushedNode) {
            this.nodeStack.remove(this.nodeStack.size() - 1);
        }
        if (group.isNode && group.node != null) {
            reconcile(group);
        }
        this.groupNodeCount = frame.savedNodeCount + (group.isNode ? 1 : this.groupNodeCount);
        setHash(frame.savedHash);
        setInserting(this.frames.isEmpty() ? false : top().inserting);
        this.reader.parent = currentGroup().id;
        return group;
    }

    /** Drops the children and slots the pass did not reach. */
    private void removeRest(Frame frame) {
        Group group = frame.group;
        ArrayList<Group> children = group.children;
        while (children.size() > frame.child) {
            Group removed = children.remove(children.size() - 1);
            removeGroup(removed);
        }
        ArrayList<Object> slots = group.slots;
        while (slots.size() > frame.slot) {
            forget(slots.remove(slots.size() - 1));
        }
    }

    private void removeGroup(Group group) {
        group.removed = true;
        for (Object slot : group.slots) {
            forget(slot);
        }
        if (group.scope != null) {
            group.scope.release();
            synchronized (Snapshot.LOCK) {
                this.invalidScopes.remove(group.scope);
            }
        }
        for (Group child : group.children) {
            removeGroup(child);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            this.forgetting.add((RememberObserver) value);
        }
    }

    public final void startGroup(int key) {
        startGroupInternal(key, null);
    }

    public final void startGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey);
    }

    /** Starts a group keyed by key and by the object keyOrKind; data becomes the group's aux data. */
    public final void start(int key, Object objectKey, Object kind, Object data) {
        Group group = startGroupInternal(key, objectKey instanceof Integer && ((Integer) objectKey) == 0 ? null : objectKey);
        if (data != null) {
            group.hasAux = true;
            group.aux = data;
        }
    }

    public final void startReplaceGroup(int key) {
        startGroupInternal(key, null);
    }

    public final void startReplaceableGroup(int key) {
        startGroupInternal(key, null);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey);
    }

    public final void startMovableGroup(int key) {
        startGroupInternal(key, null);
    }

    /** Starts a group whose identity is the given object (keyed content). */
    public final void startGroupFor(Object dataKey) {
        startGroupInternal(dataKey != null ? dataKey.hashCode() : 0, dataKey);
    }

    /** Starts a restartable group (its end is endRestartGroup). */
    public final void beginGroup(int key) {
        startRestartGroup(key);
    }

    /** Opens a group that holds the key as its identity. */
    public final void recordKey(Object key) {
        startGroupInternal(key != null ? key.hashCode() : 0, key);
    }

    public final void endGroup() {
        endGroupInternal();
    }

    /** Ends the current group; isNode says it was opened by startNode/startReusableNode. */
    public final void endGroup(boolean isNode) {
        endGroupInternal();
    }

    public final void end(boolean isNode) {
        endGroupInternal();
    }

    public final void endReplaceGroup() {
        endGroupInternal();
    }

    /** endReplaceGroup under the form some screens call it (the flag is endGroup's isNode). */
    public final void endReplaceGroup(boolean isNode) {
        endGroupInternal();
    }

    public final void endReplaceableGroup() {
        endGroupInternal();
    }

    /** endReplaceableGroup under the form some screens call it (the flag is endGroup's isNode; H9). */
    public final void endReplaceableGroup(boolean isNode) {
        endGroupInternal();
    }

    public final void endMovableGroup() {
        endGroupInternal();
    }

    public final void endNode() {
        endGroupInternal();
    }

    public final void startDefaults() {
        startGroupInternal(DEFAULTS_KEY, null);
    }

    public final void endDefaults() {
        endGroupInternal();
    }

    /** True when default argument values must be computed again (not skipping this pass). */
    public final boolean getDefaultsInvalid() {
        return !isSkipping();
    }

    public final boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    // ---------------------------------------------------------------------------------------
    // Restart scopes and skipping

    /** Starts the group of a restartable function and makes it the current restart scope. */
    @Override
    public Composer startRestartGroup(int key) {
        Group group = startGroupInternal(key, null);
        RecomposeScope scope = group.scope;
        if (scope == null) {
            scope = new RecomposeScope(this, group);
            group.scope = scope;
        }
        this.scopeStack.add(scope);
        return this;
    }

    /**
     * Ends the restartable function's group and returns its scope, in which the caller stores the
     * block that runs the function again.
     */
    @SuppressWarnings("unchecked")
    public <T> T endRestartGroup() {
        RecomposeScope scope = this.scopeStack.isEmpty() ? null : this.scopeStack.remove(this.scopeStack.size() - 1);
        endGroupInternal();
        if (scope != null) {
            scope.b |= 1;
            synchronized (Snapshot.LOCK) {
                scope.invalid = false;
                this.invalidScopes.remove(scope);
            }
        }
        return (T) scope;
    }

    /** The restart scope of the function running now. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentRecomposeScope() {
        RecomposeScope scope = currentScope();
        if (scope != null) {
            scope.b |= 1;
        }
        return (T) scope;
    }

    final RecomposeScope currentScope() {
        return this.scopeStack.isEmpty() ? null : this.scopeStack.get(this.scopeStack.size() - 1);
    }

    /** True when the current function may skip: nothing forces it to run again. */
    public final boolean isSkipping() {
        if (this.inserting || this.providersInvalid || this.reusing) {
            return false;
        }
        RecomposeScope scope = currentScope();
        return scope == null || !scope.invalid;
    }

    public final boolean getSkipping() {
        return isSkipping();
    }

    public final boolean skipping() {
        return isSkipping();
    }

    /** True when the body must run: a parameter changed or the composer is not skipping. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !isSkipping();
    }

    public final boolean shouldExecute(boolean parametersChanged, int flags) {
        return parametersChanged || !isSkipping();
    }

    public final boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** Keeps the rest of the current group as it is (its invalid scopes still recompose). */
    public final void skipToGroupEnd() {
        Frame frame = top();
        for (int i = frame.child; i < frame.group.children.size(); i++) {
            this.groupNodeCount += countNodes(frame.group.children.get(i));
        }
        frame.child = frame.group.children.size();
        frame.slot = frame.group.slots.size();
    }

    /**
     * Keeps the next child group as it is, without entering it, and counts its nodes in
     * groupNodeCount. Returns its node count.
     */
    public final int skipGroup() {
        int count = skipChildGroup();
        this.groupNodeCount += count;
        return count;
    }

    /** Moves past the next child group, keeping it; returns its node count (not counted). */
    final int skipChildGroup() {
        Frame frame = top();
        if (frame.child < frame.group.children.size()) {
            Group skipped = frame.group.children.get(frame.child);
            frame.child++;
            return countNodes(skipped);
        }
        return 0;
    }

    /** The group being composed now. */
    final Group currentGroup() {
        return this.frames.isEmpty() ? this.root : top().group;
    }

    /** Index of the next child group of the current group. */
    final int currentChildIndex() {
        return this.frames.isEmpty() ? 0 : top().child;
    }

    public final void skipCurrentGroup() {
        skipGroup();
    }

    private static int countNodes(Group group) {
        if (group.isNode) {
            return 1;
        }
        int count = 0;
        for (Group child : group.children) {
            count += countNodes(child);
        }
        return count;
    }

    // ---------------------------------------------------------------------------------------
    // Slots

    /** The next slot of the current group, or Empty when there is none yet. */
    public final Object rememberedValue() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot < slots.size()) {
            return slots.get(frame.slot++);
        }
        slots.add(Empty);
        frame.slot++;
        return Empty;
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final Object nextSlotForCache() {
        return rememberedValue();
    }

    /** Stores value in the slot rememberedValue returned last. */
    public final void updateRememberedValue(Object value) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot == 0) {
            slots.add(0, Empty);
            frame.slot = 1;
        }
        int index = frame.slot - 1;
        Object old = slots.get(index);
        if (old == value) {
            return;
        }
        slots.set(index, value);
        if (old instanceof RememberObserver) {
            this.forgetting.add((RememberObserver) old);
        }
        if (value instanceof RememberObserver) {
            this.remembering.add((RememberObserver) value);
        }
    }

    public final void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == Empty || !Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    public final boolean changed(double value) {
        return changed((Object) value);
    }

    public final boolean changed(char value) {
        return changed((Object) value);
    }

    public final boolean changed(short value) {
        return changed((Object) value);
    }

    public final boolean changed(byte value) {
        return changed((Object) value);
    }

    public final boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public final boolean changedInt(int value) {
        return changed((Object) value);
    }

    public final boolean changedLong(long value) {
        return changed((Object) value);
    }

    public final boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public final boolean changedDouble(double value) {
        return changed((Object) value);
    }

    /** A state argument changed when it is another state object. */
    public final boolean changedState(Object state) {
        return changedInstance(state);
    }

    // ---------------------------------------------------------------------------------------
    // Nodes

    public final void startNode() {
        Group group = startGroupInternal(NODE_KEY, null);
        group.isNode = true;
        if (group.appliedNodes == null) {
            group.appliedNodes = new ArrayList<>();
        }
    }

    public final void startReusableNode() {
        startNode();
    }

    /** startNode under the name the screen callbacks use. */
    public final void beginNode() {
        startNode();
    }

    /** Creates the node of the new node group with factory (a function of no arguments). */
    public final void createNode(Object factory) {
        Frame frame = top();
        Group group = frame.group;
        if (!group.isNode) {
            throw new IllegalStateException("createNode outside startNode");
        }
        group.node = FunctionCalls.call(factory);
        this.nodeStack.add(group.node);
        frame.pushedNode = true;
    }

    /** Continues with the node the node group already holds. */
    public final void useNode() {
        Frame frame = top();
        Group group = frame.group;
        if (!group.isNode || group.node == null) {
            throw new IllegalStateException("useNode on a group without a node");
        }
        this.nodeStack.add(group.node);
        frame.pushedNode = true;
    }

    /** The node being composed now. */
    public final Object getCurrentNode() {
        return this.nodeStack.isEmpty() ? null : this.nodeStack.get(this.nodeStack.size() - 1);
    }

    /** Runs block(currentNode, value) on the current node. */
    public final void apply(Object value, Object block) {
        FunctionCalls.call(block, getCurrentNode(), value);
    }

    private static Group nearestNodeGroup(Group group) {
        for (Group g = group; g != null; g = g.parent) {
            if (g.isNode && (g.node != null || g.parent == null)) {
                return g;
            }
        }
        throw new IllegalStateException("no root group");
    }

    private static void collectNodes(Group group, List<Object> out) {
        for (Group child : group.children) {
            if (child.isNode) {
                if (child.node != null) {
                    out.add(child.node);
                }
            } else {
                collectNodes(child, out);
            }
        }
    }

    /** Brings the children of the group's node in line with its child node groups. */
    private void reconcile(Group group) {
        if (this.applier == null) {
            return;
        }
        ArrayList<Object> wanted = new ArrayList<>();
        collectNodes(group, wanted);
        ArrayList<Object> applied = group.appliedNodes;
        if (applied == null) {
            applied = new ArrayList<>();
            group.appliedNodes = applied;
        }
        if (applied.equals(wanted) && identical(applied, wanted)) {
            return;
        }
        boolean isRoot = group.parent == null;
        if (!isRoot) {
            this.applier.b(group.node);
        }
        try {
            IdentityHashMap<Object, Boolean> keep = new IdentityHashMap<>();
            for (Object node : wanted) {
                keep.put(node, Boolean.TRUE);
            }
            for (int i = applied.size() - 1; i >= 0; i--) {
                if (!keep.containsKey(applied.get(i))) {
                    int end = i;
                    while (i > 0 && !keep.containsKey(applied.get(i - 1))) {
                        i--;
                    }
                    this.applier.h(i, end - i + 1);
                    for (int k = end; k >= i; k--) {
                        applied.remove(k);
                    }
                }
            }
            for (int i = 0; i < wanted.size(); i++) {
                Object node = wanted.get(i);
                if (i < applied.size() && applied.get(i) == node) {
                    continue;
                }
                int from = indexOfIdentity(applied, node, i + 1);
                if (from >= 0) {
                    this.applier.f(from, i, 1);
                    applied.remove(from);
                    applied.add(i, node);
                } else {
                    this.applier.a(i, node);
                    applied.add(i, node);
                }
            }
        } finally {
            if (!isRoot) {
                this.applier.l();
            }
        }
    }

    private static boolean identical(List<Object> a, List<Object> b) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOfIdentity(List<?> list, Object item) {
        return indexOfIdentity(list, item, 0);
    }

    private static int indexOfIdentity(List<?> list, Object item, int from) {
        for (int i = from; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------
    // Composition locals

    /** The locals map in effect at the current group. */
    @SuppressWarnings("unchecked")
    public final <T> T currentLocalMap() {
        if (this.providerCache != null) {
            return (T) this.providerCache;
        }
        Group start = this.frames.isEmpty() ? null : top().group;
        for (Group g = start; g != null; g = g.parent) {
            if (g.key == PROVIDER_VALUES_KEY && g.hasAux) {
                return (T) g.aux;
            }
        }
        if (this.rootLocals == null) {
            this.rootLocals = localReader.empty();
        }
        return (T) this.rootLocals;
    }

    public final <T> T currentLocals() {
        return currentLocalMap();
    }

    /** currentLocalMap under the name the screen callbacks use. */
    public final <T> T nextRef() {
        return currentLocalMap();
    }

    public final <T> T currentCompositionLocalMap() {
        return currentLocalMap();
    }

    public final <T> T getCurrentCompositionLocalMap() {
        return currentLocalMap();
    }

    /** The value of a composition local at the current group. */
    public final Object consume(Object local) {
        return localReader.read(currentLocalMap(), local);
    }

    /** Stores the merged locals of a provider group in its slots and returns them. */
    public final <T> T updateProviderMapGroup(Object parentLocals, Object values) {
        Object merged = localReader.merge(parentLocals, values);
        startGroupInternal(PROVIDER_KEY + 2000, null);
        updateSlot(merged);
        updateSlot(values);
        endGroupInternal();
        @SuppressWarnings("unchecked")
        T result = (T) merged;
        return result;
    }

    private void updateSlot(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
        }
    }

    /** Records locals that changed at a provider: the next group started carries them. */
    public final void recordProviderUpdate(Object locals) {
        this.pendingProviderUpdate = locals;
    }

    /** The context a sub-composition (dialog, popup, view host) takes from this point. */
    public final <T> T currentCompositionContext() {
        @SuppressWarnings("unchecked")
        T context = (T) new CompositionContextRef(this, currentLocalMap());
        return context;
    }

    /** What a sub-composition needs from its parent: the recomposer and the locals at the call. */
    public static final class CompositionContextRef implements Ref, ParentComposition {
        public final Composer parent;
        public final Object locals;

        CompositionContextRef(Composer parent, Object locals) {
            this.parent = parent;
            this.locals = locals;
        }

        @Override
        public Recomposer getRecomposer() {
            return this.parent.recomposer;
        }

        @Override
        public Object getLocals() {
            return this.locals;
        }
    }

    /** Default locals reader over java.util.Map maps. */
    static final class MapLocalReader implements LocalReader {
        @Override
        public Object read(Object locals, Object local) {
            if (locals instanceof Map && ((Map<?, ?>) locals).containsKey(local)) {
                Object value = ((Map<?, ?>) locals).get(local);
                // UiUtils' providers store the provided value in a holder
                return value instanceof ProvidedHolder ? ((ProvidedHolder) value).provided : value;
            }
            if (local instanceof LocalDefault) {
                return ((LocalDefault) local).defaultValue();
            }
            throw new IllegalStateException("CompositionLocal " + local + " not present");
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object merge(Object parentLocals, Object values) {
            java.util.HashMap<Object, Object> merged = new java.util.HashMap<>();
            if (parentLocals instanceof Map) {
                merged.putAll((Map<Object, Object>) parentLocals);
            }
            if (values instanceof Map) {
                merged.putAll((Map<Object, Object>) values);
            }
            return new PersistentCompositionLocalMap(merged);
        }

        @Override
        public Object empty() {
            return PersistentCompositionLocalMap.EMPTY;
        }
    }

    // ---------------------------------------------------------------------------------------
    // State reads

    /** Called by states when read: the current restart scope of the composing thread reads it. */
    static void recordRead(MutableState state) {
        Composer composer = CURRENT.get();
        if (composer == null || !composer.composing) {
            return;
        }
        RecomposeScope scope = composer.currentScope();
        if (scope != null) {
            scope.addRead(state);
        } else {
            state.addContentReader(composer);
        }
    }
}
