/*
 * A file record with its attributes, as the log replay sees it; NtfsFileRecord is the one
 * implementation.
 */
package unnamed;

import java.util.ArrayList;

public interface AttributeFile {
    ArrayList findAttributes(String name, int type);
}
