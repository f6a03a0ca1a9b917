/*
 * The kind of item an annotated text range carries (Compose's AnnotatedString.Annotation):
 * UrlAnnotation implements it.
 */
package unnamed;

public interface AnnotationType {
}
