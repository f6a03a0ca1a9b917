/*
 * One change executor's records in the layout/draw snapshot observer (HfsVolume's observer form,
 * Compose's ObservedScopeMap): which states each observation scope read in its last pass (with the
 * token of the pass that read them), which scopes read each state, and the scopes a write
 * invalidated, waiting for the executor (onChanged, also as transform) to be told.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ObserverEntry {
    public final UnaryFunction onChanged;
    /** onChanged as the notification pass calls it. */
    public final Transform transform;
    /** Scopes invalidated by writes and not yet sent to onChanged. */
    public final ScatterSet snapshot = new ScatterSet();
    public Object currentScope;
    /** The reads of currentScope: state -> token of the pass that last read it. */
    public ObjectIntMap currentScopeReads;
    /** The token of the pass running now, -1 between passes. */
    public int currentToken = -1;
    /** Each scope's reads (scope -> ObjectIntMap). */
    public final HashMap mapOfValueToScopeSet = new HashMap();
    /** Each state's reading scopes. */
    public final ScopeIndex mapCache = new ScopeIndex();
    /** Each state's dependent derived states. */
    public final ScopeIndex initialContext = new ScopeIndex();
    public final HashMap valueToLastSeenDirtySnapshot = new HashMap();
    public final DerivedObserver derivedStateObserver;
    /** Derived-state calculations running now; their own reads are not recorded. */
    public int activeCount;

    public ObserverEntry(UnaryFunction onChanged) {
        this.onChanged = onChanged;
        this.transform = onChanged instanceof Transform ? (Transform) onChanged : new Transform() {
            @Override
            public Object invoke(Object scope) {
                return onChanged.invoke(scope);
            }
        };
        this.derivedStateObserver = new DerivedObserver(this);
    }

    /** Records that the current scope read value in this pass. */
    public void recordRead(Object value) {
        if (this.activeCount > 0) {
            return;
        }
        Object scope = this.currentScope;
        if (scope == null) {
            return;
        }
        ObjectIntMap reads = this.currentScopeReads;
        if (reads == null) {
            reads = new ObjectIntMap();
            this.currentScopeReads = reads;
            this.mapOfValueToScopeSet.put(scope, reads);
        }
        int token = this.currentToken;
        int slot = reads.findOrInsert(value);
        int previous;
        if (slot < 0) {
            slot = ~slot;
            reads.keys[slot] = value;
            previous = -1;
        } else {
            previous = reads.values[slot];
        }
        reads.values[slot] = token;
        if (previous != token) {
            this.mapCache.add(value, scope);
        }
    }

    /**
     * Marks invalid every scope that read one of the changed states (or a derived state depending
     * on one); whether any scope was marked.
     */
    public boolean recordInvalidation(Set changes) {
        boolean hasValues = false;
        for (Object value : changes) {
            for (Object scope : new ArrayList(this.mapCache.get(value))) {
                this.snapshot.add(scope);
                hasValues = true;
            }
            for (Object derived : new ArrayList(this.initialContext.get(value))) {
                for (Object scope : new ArrayList(this.mapCache.get(derived))) {
                    this.snapshot.add(scope);
                    hasValues = true;
                }
            }
        }
        return hasValues;
    }

    /** Tells onChanged of every invalidated scope, then forgets them. */
    public void notifyInvalidatedScopes() {
        ScatterSet invalidated = this.snapshot;
        Object[] keys = invalidated.keys;
        long[] control = invalidated.control;
        ArrayList scopes = new ArrayList();
        for (int slot = 0; slot < keys.length; slot++) {
            if ((control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) < 128L) {
                scopes.add(keys[slot]);
            }
        }
        for (Object scope : scopes) {
            this.transform.invoke(scope);
        }
        invalidated.dispatch();
    }

    /** Forgets every read of scope. */
    public void clearScope(Object scope) {
        ObjectIntMap reads = (ObjectIntMap) this.mapOfValueToScopeSet.remove(scope);
        if (reads == null) {
            return;
        }
        for (int slot = 0; slot < reads.keys.length; slot++) {
            Object value = reads.keys[slot];
            if (value != null) {
                this.mapCache.remove(value, scope);
            }
        }
    }
}
