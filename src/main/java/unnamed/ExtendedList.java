/*
 * Combines the List contract with o31 under one type.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, o31 {
}
