/*
 * A URL string as a value: equal exactly when the url strings are equal, with the string's hash. A
 * null url makes equals and hashCode throw.
 */
package unnamed;

public final class UrlAnnotation implements AnnotationType {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UrlAnnotation) {
            return this.url.equals(((UrlAnnotation) other).url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "UrlAnnotation(url=" + this.url + ")";
    }
}
