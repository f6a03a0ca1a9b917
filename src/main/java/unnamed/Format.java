/* placeholder being written by helper A */
package unnamed;

public class Format {
}
