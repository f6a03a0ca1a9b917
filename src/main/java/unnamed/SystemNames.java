/*
 * Entries macOS keeps in an APFS volume's root for itself, shown as hidden.
 */
package unnamed;

import java.util.Set;

public final class SystemNames {
    public static final Set hidden = ArrayUtils.toSet(new String[] {"private-dir", ".fseventsd", ".Spotlight-V100", ".Trashes",
            ".TemporaryItems", ".DocumentRevisions-V100", ".PKInstallSandboxManager", ".vol"});

    private SystemNames() {
    }
}
