/*
 * Holds two insertion-ordered maps, one per direction; nothing here keeps them in step, so callers
 * must update both sides together.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class BidirectionalMap {

    public final LinkedHashMap firstMap;

    public final LinkedHashMap secondMap;
    /** The same maps under the container's names: verified blocks (forward), other objects (reverse). */
    public final LinkedHashMap forward;
    public final LinkedHashMap reverse;

    public BidirectionalMap() {
        this.firstMap = new LinkedHashMap();
        this.secondMap = new LinkedHashMap();
        this.forward = this.firstMap;
        this.reverse = this.secondMap;
    }

    public BidirectionalMap(LinkedHashMap firstMap, LinkedHashMap secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.forward = firstMap;
        this.reverse = secondMap;
    }
}
