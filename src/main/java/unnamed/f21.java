/*
 * Helpers merged under the letter name f21: H is rememberComposableLambda (the call site's
 * composable lambda, remembered, with the latest block), I rememberScrollState, Q
 * Modifier.verticalScroll(state) (all ComposableLambdas'), O a float as text with one decimal
 * (Compose's toStringAsFixed(1)).
 */
package unnamed;

public final class f21 {
    private f21() {
    }

    public static fv H(int key, Object block, js0 composer) {
        return ComposableLambdas.rememberLambda(key, block, composer);
    }

    public static <T> T I(js0 composer) {
        return ComposableLambdas.rememberScroll(composer);
    }

    public static uf1 Q(uf1 modifier, Object state) {
        return ComposableLambdas.verticalScroll(modifier, state);
    }

    /** The value rounded to one decimal, as Compose prints geometry ("1.5"). */
    public static String O(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        float rounded = Math.round(value * 10f) / 10f;
        return String.valueOf(rounded);
    }
}
