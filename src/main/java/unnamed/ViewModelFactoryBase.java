/*
 * A view-model factory (ViewModelProvider.Factory / NewInstanceFactory): create(modelClass) makes
 * the view model through its no-argument constructor; create(modelClass, extras) does the same
 * unless a subclass reads the extras. kind tells the merged factory kinds apart.
 */
package unnamed;

public abstract class ViewModelFactoryBase {
    public final int kind;

    protected ViewModelFactoryBase(int kind) {
        this.kind = kind;
    }

    public ComponentInstance create(Class cls) {
        return CommonHelpers.createInstance(cls);
    }

    public ComponentInstance create(Class cls, CreationExtras extras) {
        return create(cls);
    }
}
