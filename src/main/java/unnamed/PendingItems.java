/*
 * Items waiting for a check (TaskRunner kind 8 verifies the first is not null).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingItems {
    public final List items = new ArrayList();
}
