/*
 * A text boundary finder for selection: the packed start and end (CommonHelpers.packRange) of the
 * boundary around index in the node's text.
 */
package unnamed;

public interface DrawProvider {
    long measureLabel(NodeScope buffer, int index);
}
