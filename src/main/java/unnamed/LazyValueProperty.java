/*
 * Property reference whose get and valueObject return the current value of the bound receiver,
 * which must be a MutableState or the cast fails; reflect returns the reference itself.
 */
package unnamed;

public final class LazyValueProperty extends PropertyReference0 implements r31 {
    @Override
    public final Object valueObject() {
        return get();
    }

    @Override
    public final KCallableType reflect() {
        ClassRefs.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        return ((MutableState) this.boundReceiver).getValue();
    }

    public LazyValueProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
