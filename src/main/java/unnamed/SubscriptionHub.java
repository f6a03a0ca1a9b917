/*
 * Collects subscriptions until they are delivered (ContinuationTask kind 27 queues one per value).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionHub {
    public final List pending = new ArrayList();
}
