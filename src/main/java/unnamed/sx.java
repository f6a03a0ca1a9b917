/*
 * An autofill content type (Compose's ContentType) under its letter name.
 */
package unnamed;

public interface sx {
}
