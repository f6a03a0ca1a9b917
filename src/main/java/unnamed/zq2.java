/*
 * An entry given in place of one of re1's (ComposeScreens.compareEntries' overrides): a() is its
 * int sequence.
 */
package unnamed;

public interface zq2 {
    qe1 a();
}
