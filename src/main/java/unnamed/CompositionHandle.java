/*
 * One composition hosted in a view: a composer that applies its nodes through the given applier
 * and recomposes through the parent's recomposer, starting from the parent's locals.
 */
package unnamed;

public class CompositionHandle {
    public final ParentComposition parent;
    public final RootNodeApplier applier;
    public final UiComposer composer;

    public CompositionHandle(ParentComposition parent, RootNodeApplier applier) {
        this.parent = parent;
        this.applier = applier;
        this.composer = Composer.create(applier, parent.getRecomposer());
        Object locals = parent.getLocals();
        if (locals != null) {
            this.composer.rootLocals = locals;
        }
    }

    /** Adds values (local -> value) to the locals the whole composition starts from. */
    public final void provideRootLocals(java.util.Map<Object, Object> values) {
        this.composer.rootLocals = Composer.localReader.merge(this.composer.rootLocals, values);
    }

    /** Composes content (a composable lambda of composer and changed flags) now. */
    public final void setContent(Object content) {
        this.composer.setContent(content);
    }

    public final void dispose() {
        // The composer removes its nodes and leaves the recomposer.
        this.composer.dispose();
    }

    public final boolean isDisposed() {
        return this.composer.isDisposed();
    }
}
