/*
 * The navigation drawer's visibility as its scrim reads it: whether it is expanded and whether it
 * is opening (ContinuationTask kind 10 fills the scrim while either holds).
 */
package unnamed;

public final class DrawerModel {
    public final MutableState expandedState;
    public final MutableState openingState;

    public DrawerModel(MutableState expandedState, MutableState openingState) {
        this.expandedState = expandedState;
        this.openingState = openingState;
    }
}
