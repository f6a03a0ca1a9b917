/*
 * IndicationKt's letter holder: a is LocalIndication (the same local as IndicationLocals.LOCAL).
 */
package unnamed;

public final class az0 {
    public static final ProvidableCompositionLocal a = IndicationLocals.LOCAL;

    private az0() {
    }
}
