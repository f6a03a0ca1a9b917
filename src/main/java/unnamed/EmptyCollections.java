/*
 * Kotlin's empty collections under the name some files use: LIST is the shared empty list.
 */
package unnamed;

public final class EmptyCollections {
    public static final DirectoryKind LIST = DirectoryKind.EMPTY;

    private EmptyCollections() {
    }
}
