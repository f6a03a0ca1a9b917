/*
 * ComposeUiNode's companion under its letter name: the compiled Layout calls touch wv.c (a null
 * check) before emitting a node; the node factory and property setters themselves are k51.U and
 * s62.l/m/n/o.
 */
package unnamed;

public final class wv {
    public static final wv c = new wv();

    private wv() {
    }
}
