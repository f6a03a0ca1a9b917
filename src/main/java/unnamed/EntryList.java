/*
 * A list of entries in order: Kotlin's EnumEntries (an enum's values as a List, such as
 * KnownValue.ENTRIES) and the entry list a menu scope collects items into. It is an ArrayList, so
 * get, iteration and add work on it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class EntryList extends ArrayList {

    public EntryList() {
        super();
    }

    /** The given values in order, such as an enum's values(). */
    public EntryList(Object[] values) {
        super(Arrays.asList(values));
    }
}
