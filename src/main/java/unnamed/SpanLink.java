/*
 * The source information a slot table keeps for one group (Compose's GroupSourceInformation),
 * keyed by the group's anchor; the writer here records none, so moved groups carry none across.
 */
package unnamed;

public final class SpanLink {
    public final int key;
    public final String sourceInformation;

    public SpanLink(int key, String sourceInformation) {
        this.key = key;
        this.sourceInformation = sourceInformation;
    }
}
