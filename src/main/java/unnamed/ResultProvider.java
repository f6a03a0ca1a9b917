/*
 * The function of a getTextLayoutResult semantics action: fills the list it is given with the
 * node's text layout results and answers Boolean.TRUE when it did.
 */
package unnamed;

public interface ResultProvider {
    Object provide(Object list);
}
