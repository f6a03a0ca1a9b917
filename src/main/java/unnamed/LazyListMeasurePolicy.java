/*
 * What a vertical lazy list measures with (the captured values of Compose's
 * rememberLazyListMeasurePolicy): its state, content padding, vertical arrangement, cross-axis
 * alignment, the function giving the current ListItemProvider, the coroutine scope and the sticky
 * header policy (null: none).
 */
package unnamed;

public final class LazyListMeasurePolicy {
    public final ValueProvider itemProviderLambda;
    public final ListState state;
    public final ContentPadding contentPadding;
    public final VerticalSpacing verticalArrangement;
    public final HorizontalAlignment alignment;
    public final TaskScope scope;
    public final StickyHeaderPolicy stickyPolicy;

    public LazyListMeasurePolicy(ValueProvider itemProviderLambda, ListState state, ContentPadding contentPadding,
            VerticalSpacing verticalArrangement, HorizontalAlignment alignment, TaskScope scope,
            StickyHeaderPolicy stickyPolicy) {
        this.itemProviderLambda = itemProviderLambda;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.scope = scope;
        this.stickyPolicy = stickyPolicy;
    }
}
