/*
 * Builds ComponentInstance objects from a Class. When the class is an ApplicationViewModel
 * subtype, an Application is passed to its constructor; otherwise construction is deferred to
 * CommonHelpers.createInstance. The Application comes from the constructor when one was given, and
 * otherwise from the CreationExtras entry under applicationKey.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactoryBase
{

    public static AndroidViewModelFactory instance;
    public static final ViewModelKey applicationKey = new ViewModelKey(9);
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        super(9);
        this.application = application;
    }

    @Override
    public final ComponentInstance create(Class cls) {
        Application application = this.application;
        if (application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return createWithApplication(cls, application);
    }

    @Override
    public final ComponentInstance create(Class cls, CreationExtras extras) {
        // A stored Application takes precedence over anything found in extras.
        if (this.application != null) {
            return create(cls);
        }
        ViewModelKey key = applicationKey;
        Application application = (Application) extras.values.get(key);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // With no Application available, plain classes are still created, while an
        // ApplicationViewModel subtype reaches Preconditions.fail and then returns null.
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return CommonHelpers.createInstance(cls);
        }
        Preconditions.fail("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final ComponentInstance createWithApplication(Class cls, Application application) {
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            ComponentInstance newInstance;
            try {
                // Requires a public constructor that takes exactly one Application. Each
                // reflective failure is logged with the class and returns null instead of
                // throwing.
                newInstance = (ComponentInstance) cls.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                Preconditions.logError("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                Preconditions.logError("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                Preconditions.logError("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                Preconditions.logError("Cannot create an instance of ", cls, e4);
                return null;
            }
            newInstance.getClass();
            return newInstance;
        }
        return CommonHelpers.createInstance(cls);
    }
}
