/*
 * The host's holder of embedded Android views (Compose's AndroidViewsHandler) as the accessibility
 * code reads it: which view holder each layout node hosts.
 */
package unnamed;

import java.util.Map;

public interface HolderOwner {
    /** Layout node -> the view holder it hosts. */
    Map getLayoutNodeToHolder();
}
