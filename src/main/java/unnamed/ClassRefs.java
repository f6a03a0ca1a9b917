/*
 * Kotlin's Reflection factory: of(Class) answers the class's ClassReference.
 */
package unnamed;

public class ClassRefs {
    public static final ClassRefs factory = new ClassRefs();

    protected ClassRefs() {
    }

    public static ClassReference of(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
