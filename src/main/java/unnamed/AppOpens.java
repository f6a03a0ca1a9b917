/*
 * The open-behaviour sets a SiblingApp entry carries. DEFAULT is the empty set: the app is opened
 * by its package only, with nothing extra.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class AppOpens {
    public static final Set DEFAULT = Collections.emptySet();

    private AppOpens() {
    }
}
