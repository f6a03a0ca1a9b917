/*
 * Node2 subtype that has no state of its own and shows as <Head> in text output.
 */
package unnamed;

public final class HeadNode extends Node2 {

    @Override
    public final String toString() {
        return "<Head>";
    }
}
