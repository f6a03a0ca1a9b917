/*
 * The switch map labelField reads (javac's $SwitchMap$ table): the case number, 1 to 5, of each
 * l41 value.
 */
package unnamed;

public final class ky {
    public static final int[] $SwitchMap$unnamed$l41;

    static {
        l41[] values = l41.values();
        $SwitchMap$unnamed$l41 = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            $SwitchMap$unnamed$l41[values[i].ordinal()] = i + 1;
        }
    }

    private ky() {
    }
}
