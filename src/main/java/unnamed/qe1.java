/*
 * An int sequence (a scratch buffer ComposeScreens.compareEntries fills and reads): e() is its
 * length, d(i) its i-th value.
 */
package unnamed;

public interface qe1 {
    int e();

    int d(int index);
}
