/*
 * Writes and reads objects through companion classes found by reflection: writing stores the
 * companion class name, then calls its static write(object, helper); reading loads the class by
 * that name and calls its static read(helper). Three caches keep the found classes and methods
 * keyed by class name, so each reflective lookup happens once per name. The read and write paths
 * cast this to ru2 to reach its Parcel, so a concrete subclass that is not ru2 fails there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class VersionedParcelHelper {
   public final MethodCache readMethodCache;
   public final MethodCache writeMethodCache;
   public final MethodCache parcelizerCache;

   public VersionedParcelHelper(MethodCache readMethodCache, MethodCache writeMethodCache, MethodCache parcelizerCache) {
      this.readMethodCache = readMethodCache;
      this.writeMethodCache = writeMethodCache;
      this.parcelizerCache = parcelizerCache;
   }

   public final Class getParcelizerClass(Class type) throws ClassNotFoundException {
      String name = type.getName();
      MethodCache cache = this.parcelizerCache;
      Class parcelizer = (Class)cache.get(name);
      if (parcelizer == null) {
         // A missing cache entry is resolved by name: type pkg.Foo gives pkg.FooParcelizer, loaded
         // with Foo's class loader and not initialized.
         parcelizer = Class.forName(type.getPackage().getName() + "." + type.getSimpleName() + "Parcelizer", false,
               type.getClassLoader());
         cache.put(type.getName(), parcelizer);
      }

      return parcelizer;
   }

   public final Method getReadMethod(String className) throws ClassNotFoundException, NoSuchMethodException {
      MethodCache cache = this.readMethodCache;
      Method method = (Method)cache.get(className);
      if (method == null) {
         // read is later invoked with a null receiver, so it must be static and take exactly one
         // VersionedParcelHelper.
         method = Class.forName(className, false, VersionedParcelHelper.class.getClassLoader()).getDeclaredMethod("read", VersionedParcelHelper.class);
         cache.put(className, method);
      }

      return method;
   }

   public final Method getWriteMethod(Class type) throws ClassNotFoundException, NoSuchMethodException {
      String name = type.getName();
      MethodCache cache = this.writeMethodCache;
      Method method = (Method)cache.get(name);
      if (method == null) {
         // Keyed by the object's type name, not the parcelizer's, matching how getParcelizerClass
         // keys its cache.
         Method declaredMethod = this.getParcelizerClass(type).getDeclaredMethod("write", type, VersionedParcelHelper.class);
         cache.put(type.getName(), declaredMethod);
         return declaredMethod;
      }

      return method;
   }

   public final Parcelable readParcelableIfPresent(Parcelable defaultValue, int fieldId) {
      if (!this.isFieldSet(fieldId)) {
         return defaultValue;
      }
      ParcelReader parcel = (ParcelReader)this;
      ClassLoader classLoader = ParcelReader.class.getClassLoader();
      // Uses ru2's own class loader to resolve the parcelable's class.
      return parcel.parcel.readParcelable(classLoader);
   }

   public final VersionedParcelable readVersionedParcelable() {
      String className = ((ParcelReader)this).parcel.readString();
      // A null name is how writeVersionedParcelable records a null object.
      if (className == null) {
         return null;
      }
      // read gets a helper from createHelper rather than this one.
      Object[] args = {this.createHelper()};
      try {
         return (VersionedParcelable)this.getReadMethod(className).invoke(null, args);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         Throwable cause = e.getCause();
         // Unchecked causes are rethrown unchanged; anything else is wrapped in a
         // RuntimeException.
         if (cause instanceof RuntimeException) {
            throw (RuntimeException)cause;
         }
         if (cause instanceof Error) {
            throw (Error)cause;
         }
         throw new RuntimeException(e);
      } catch (NoSuchMethodException e) {
         throw new RuntimeException(e);
      } catch (ClassNotFoundException e) {
         throw new RuntimeException(e);
      }
   }

   public final void writeVersionedParcelable(VersionedParcelable parcelable) {
      if (parcelable == null) {
         ((ParcelReader)this).parcel.writeString(null);
         return;
      }
      Class parcelizer;
      try {
         parcelizer = this.getParcelizerClass(parcelable.getClass());
      } catch (ClassNotFoundException e) {
         // A class without a parcelizer fails before anything is written.
         throw new RuntimeException(parcelable.getClass().getSimpleName().concat(" does not have a Parcelizer"), e);
      }
      String name = parcelizer.getName();
      ((ParcelReader)this).parcel.writeString(name);
      Object[] args = new Object[2];
      args[0] = parcelable;
      ParcelReader helper = this.createHelper();
      args[1] = helper;
      try {
         this.getWriteMethod(parcelable.getClass()).invoke(null, args);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         Throwable cause = e.getCause();
         if (cause instanceof RuntimeException) {
            throw (RuntimeException)cause;
         }
         if (cause instanceof Error) {
            throw (Error)cause;
         }
         throw new RuntimeException(e);
      } catch (NoSuchMethodException e) {
         throw new RuntimeException(e);
      } catch (ClassNotFoundException e) {
         throw new RuntimeException(e);
      }
      // Close the nested field by writing its length at its start
      Parcel parcel = helper.parcel;
      int field = helper.lastKey;
      // A negative field means no nested field is open, so no length is written. Example: start
      // 100 and position 140 write 40 at 100, then move back to 140.
      if (field >= 0) {
         int start = helper.offsets.get(field);
         int dataPosition = parcel.dataPosition();
         parcel.setDataPosition(start);
         parcel.writeInt(dataPosition - start);
         parcel.setDataPosition(dataPosition);
      }
   }

   public abstract ParcelReader createHelper();

   public abstract boolean isFieldSet(int fieldId);

   public abstract void setOutputField(int fieldId);
}
