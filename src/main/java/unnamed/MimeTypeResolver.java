/*
 * Turns a lower-case file name extension into a MIME type, or null when unknown.
 */
package unnamed;

public interface MimeTypeResolver extends Transform {
}
