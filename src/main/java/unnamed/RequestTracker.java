/*
 * Keeps pending requests in an MutableVector list with room for 16 at the start. The constructor picks the
 * array type by kind: f61 for 1, mx for anything else. cancelAll and resumeAll treat each entry as
 * an mx and act on its continuation b.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestTracker {

    public final MutableVector requests;
    /** Requests sent and not yet answered (counted by their senders). */
    public final AtomicCount pendingCount = new AtomicCount();
    /** The intervals a beyond-bounds search keeps composed (SearchRange), as BeyondBoundsLayout's tracker (U). */
    public final java.util.ArrayList pending = new java.util.ArrayList();

    public RequestTracker(int kind) {
        switch (kind) {
            case 1:
                requests = new MutableVector(new f61[16]);
                return;
            default:
                requests = new MutableVector(new mx[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cause) {
        MutableVector requests = this.requests;
        int size = requests.h;
        // collect the continuations before cancelling them
        aq[] continuations = new aq[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((mx) requests.f[index]).b;
        }
        for (int index = 0; index < size; index++) {
            continuations[index].l(cause);
        }
        // After cancelling, the list is expected to be empty, and a01.c is called with a message
        // if it is not.
        if (requests.h == 0) {
            return;
        }
        a01.c("uncancelled requests present");
    }

    public void resumeAll() {
        MutableVector requests = this.requests;
        g11 range = l21.F(0, requests.h);
        int first = range.f;
        int last = range.g;
        // The loop runs only when first <= last, and it visits first through last inclusive.
        if (first <= last) {
            while (true) {
                ((mx) requests.f[first]).b.h(ur2.a);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // Runs after every continuation has been resumed with ur2.a.
        requests.h();
    }
}
