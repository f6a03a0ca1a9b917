/*
 * Holds two insertion-ordered maps, one per direction; nothing here keeps them in step, so callers
 * must update both sides together.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class BidirectionalMap {

    public final LinkedHashMap firstMap;

    public final LinkedHashMap secondMap;

    public BidirectionalMap() {
        this.firstMap = new LinkedHashMap();
        this.secondMap = new LinkedHashMap();
    }

    public BidirectionalMap(LinkedHashMap firstMap, LinkedHashMap secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }
}
