/*
 * A parsed MFT record as the hibernation check sees it; NtfsFileRecord is the one implementation.
 */
package unnamed;

import java.util.ArrayList;

public interface MftRecord extends AttributeFile {
    boolean isInUse();

    boolean isDirectory();
}
