/*
 * The state record of a snapshot list (Compose's StateListStateRecord) under its letter name:
 * c the current immutable list, d the modification count (a commit is accepted only at the count
 * it read) and e the count of structural changes.
 */
package unnamed;

public final class pg2 {
    public q0 c;
    public int d;
    public int e;

    public pg2(q0 list) {
        this.c = list;
    }
}
