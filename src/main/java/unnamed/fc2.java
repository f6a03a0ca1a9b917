/*
 * The iterator a sequence builder (Kotlin's iterator { } block) hands out, under its letter name.
 */
package unnamed;

import java.util.Iterator;

public interface fc2 extends Iterator {
}
