/*
 * The long progression (see LongRange) under the name kb1.
 */
package unnamed;

public class kb1 extends LongSpan {
    public kb1(long first, long last, long step) {
        super(first, last, step);
    }
}
