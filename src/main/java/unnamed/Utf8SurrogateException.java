/*
 * An unpaired surrogate met while measuring or encoding a string as UTF-8 (unchecked, an
 * IllegalArgumentException).
 */
package unnamed;

public final class Utf8SurrogateException extends IllegalArgumentException {
    public Utf8SurrogateException(String message) {
        super(message);
    }
}
