/*
 * The shared empty list (Kotlin's EmptyList) under its letter name: EmptyList implements ac0 and
 * ac0.f is EmptyList.INSTANCE itself.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ac0 extends List, RandomAccess {
    ac0 f = EmptyList.INSTANCE;
}
