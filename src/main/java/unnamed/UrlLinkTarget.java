/*
 * UrlTarget under the name the accessibility text conversion tests for.
 */
package unnamed;

public final class UrlLinkTarget extends UrlTarget {
    public UrlLinkTarget(String url) {
        super(url);
    }
}
