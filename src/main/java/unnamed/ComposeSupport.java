/*
 * x31 (saveable state, startUndispatched and the drive card pieces merged into that letter class)
 * under the name the drive card (ResultUtils) calls it by: z is rememberSaveable.
 */
package unnamed;

public final class ComposeSupport extends x31 {
    private ComposeSupport() {
    }
}
