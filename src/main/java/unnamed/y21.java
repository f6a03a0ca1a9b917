/*
 * A plain job (kotlinx.coroutines' JobImpl, what Job(parent) makes) under its letter name.
 */
package unnamed;

public class y21 extends JobWrapper {
    public y21(Object parent) {
        super(parent);
    }
}
