/*
 * ClassRefs under the name FsUtils uses (getOrCreateKotlinClass = of).
 */
package unnamed;

public final class ClassReferences extends ClassRefs {
    private ClassReferences() {
    }

    public static ClassReference getOrCreateKotlinClass(Class<?> jClass) {
        return of(jClass);
    }
}
