/*
 * Map from a billing response code number to its ResponseCode name.
 */
package unnamed;

import java.util.HashMap;

public final class CodeLookup extends HashMap<Integer, ResponseCode> {
}
