/*
 * Kotlin's collection throw helpers: noSuchElement is what first()/min() throw on an empty
 * collection.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static RuntimeException noSuchElement() {
        throw new NoSuchElementException();
    }
}
