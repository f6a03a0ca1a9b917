/*
 * A list of listeners (letter name) as ResourceHolder keeps them: add, remove and walk in order.
 */
package unnamed;

import java.util.ArrayList;

public final class z10 extends ArrayList<Object> {
    public z10() {
        super();
    }
}
