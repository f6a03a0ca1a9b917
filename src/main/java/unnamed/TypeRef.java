/*
 * A reference to a Java class as Kotlin's class references carry it (ClassBasedDeclarationContainer
 * .jClass): type is the class, a primitive class for the primitive types.
 */
package unnamed;

public abstract class TypeRef {
    public final Class type;

    protected TypeRef(Class type) {
        this.type = type;
    }
}
