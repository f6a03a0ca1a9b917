/*
 * What a text link points at (Compose's LinkAnnotation); UrlTarget is the URL form.
 */
package unnamed;

public abstract class LinkTarget {
}
