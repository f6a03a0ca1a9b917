/*
 * The stack of (document id, visited) pairs a tree walk works through, taken from the end.
 */
package unnamed;

import java.util.ArrayDeque;

public final class WorkQueue extends ArrayDeque {
}
