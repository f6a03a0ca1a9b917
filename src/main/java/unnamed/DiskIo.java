/*
 * A three-argument function used for disk access (offset, count, buffer or similar), also called
 * readAt; every name reaches the same body.
 */
package unnamed;

public interface DiskIo extends pr0 {
    @Override
    default Object f(Object first, Object second, Object third) {
        return readAt(first, second, third);
    }

    default Object readAt(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
