/*
 * An immutable set (Guava's ImmutableSet) under its letter name: b(dst) copies the elements into
 * dst (copyIntoArray), e() is the set as a list (asList); changes are refused (AbstractSet).
 */
package unnamed;

import java.util.AbstractSet;

public abstract class j33 extends AbstractSet {
    public abstract int b(Object[] dst);

    public abstract h33 e();
}
