/*
 * A Kotlin class reference (KClass) over a Java class: name() the qualified name, simpleName().
 */
package unnamed;

public final class ClassReference extends TypeRef {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        super(jClass);
        this.jClass = jClass;
    }

    public String name() {
        return this.jClass.getName().replace('$', '.');
    }

    public String qualifiedName() {
        return name();
    }

    public String simpleName() {
        return this.jClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && ((ClassReference) other).jClass == this.jClass;
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + name();
    }

    /** simpleName under its letter name. */
    public String a() {
        return simpleName();
    }
}
