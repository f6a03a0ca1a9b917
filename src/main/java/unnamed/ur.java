/*
 * The Material checkbox colour tokens (CheckboxTokens) under their letter name: a the selected
 * container (Primary), b the disabled selected container (OnSurface), c the selected icon
 * (OnPrimary), e the disabled unselected outline (OnSurface), f the unselected outline
 * (OnSurfaceVariant).
 */
package unnamed;

public final class ur {
    public static final nt a = nt.Primary;
    public static final nt b = nt.OnSurface;
    public static final nt c = nt.OnPrimary;
    public static final nt e = nt.OnSurface;
    public static final nt f = nt.OnSurfaceVariant;

    private ur() {
    }
}
