/*
 * The failure of a `when` over a sealed result that met a value none of its branches names
 * (Kotlin's NoWhenBranchMatchedException), under the name the GPT formatter calls it by.
 */
package unnamed;

public final class Exhaustive {
    private Exhaustive() {
    }

    public static void noBranchMatched() {
        throw new UnexpectedBranchException();
    }
}
