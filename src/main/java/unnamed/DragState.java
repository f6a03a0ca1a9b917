/*
 * What accessibility observes of one scrolling node (Compose's ScrollObservationScope): the node's
 * id, its horizontal and vertical scroll ranges and the values last reported.
 */
package unnamed;

public final class DragState {
    public final int nodeId;
    public final ScrollAxisRange startX;
    public final ScrollAxisRange startY;
    public Float lastX;
    public Float lastY;

    public DragState(int nodeId, ScrollAxisRange startX, ScrollAxisRange startY, Float lastX, Float lastY) {
        this.nodeId = nodeId;
        this.startX = startX;
        this.startY = startY;
        this.lastX = lastX;
        this.lastY = lastY;
    }
}
