/*
 * Told the answer of a billing-override request: the override code, 0 when there is none or the
 * request failed.
 */
package unnamed;

public interface OverrideResultListener {
    void onResult(int code);
}
