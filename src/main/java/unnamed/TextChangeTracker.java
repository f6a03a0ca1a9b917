/*
 * Only states equal to the newest are filtered out up front. A state that differs only outside its
 * text overwrites the newest in place, and only a new head adds to totalLength. Trimming walks to
 * the second-to-last node and cuts its link, so one oldest state goes per over-limit append. dirty
 * and tail are reset here, and lastId is never touched.
 */
package unnamed;

/**
 * Keeps a history of text field states as a singly linked list, newest first. A state with the same text as the
 * newest one replaces it instead of adding a node; once the summed text length passes 100000, the oldest node is
 * dropped.
 */
public final class TextChangeTracker {
    public Long lastId;
    public VariantHolder head; // newest node; second = the state, first = the older node
    public int totalLength;
    public VariantHolder tail;
    public boolean dirty;

    public final void append(final TextFieldValue state) {
        final AnnotatedText text = state.text;
        dirty = false;
        {
            final VariantHolder h = head;
            final TextFieldValue top = h != null ? (TextFieldValue) h.second : null;
            // An identical state is ignored entirely, leaving the history and totalLength
            // unchanged.
            if (state.equals(top)) return;
        }
        {
            final VariantHolder h = head;
            final String newText = text.text;
            final VariantHolder cur = head;
            if (Equality.areEqual(newText, cur != null ? ((TextFieldValue) cur.second).text.text : null)) {
                // same text: replace the newest state instead of adding a node
                if (h != null) h.second = state;
                return;
            }
            head = new VariantHolder(19, h, state);
            tail = null;
        }
        totalLength += text.text.length();
        if (totalLength > 100000) {
            // drop the oldest node
            final VariantHolder h = head;
            // Trimming needs at least two nodes; a lone head is never dropped.
            if ((h != null ? (VariantHolder) h.first : null) != null) {
                VariantHolder node = head;
                while (node != null && (node != null ? (VariantHolder) node.first : null) != null) {
                    final VariantHolder next = node != null ? (VariantHolder) node.first : null;
                    // Stops on the second-to-last node, whose link to the last node is then
                    // cleared.
                    if ((next != null ? (VariantHolder) next.first : null) == null) break;
                    node = node != null ? (VariantHolder) node.first : null;
                }
                if (node != null) node.first = null;
            }
        }
    }
}
