/*
 * Compose's ProvidableCompositionLocal under its letter name: a CompositionLocal (key plus
 * default factory) that providers can set.
 */
package unnamed;

public class tg2 extends CompositionLocal {
    public tg2(Object defaultFactory) {
        super(defaultFactory);
    }
}
