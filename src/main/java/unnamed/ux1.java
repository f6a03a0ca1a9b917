/*
 * The error of opening a path that is not a file (FileOperation: the root, or a folder) under its
 * letter name.
 */
package unnamed;

import java.io.IOException;

public final class ux1 extends IOException {
    public ux1(String message) {
        super(message);
    }
}
