/*
 * A text link to a URL (Compose's LinkAnnotation.Url): opened with ACTION_VIEW, and shown as a
 * URLSpan in accessibility text.
 */
package unnamed;

public class UrlTarget extends LinkTarget {
    public final String url;

    public UrlTarget(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UrlTarget && url.equals(((UrlTarget) other).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "LinkAnnotation.Url(url=" + url + ")";
    }
}
