/*
 * A state written with Unit to make every reader recompose or redraw (a never-equal
 * mutableStateOf(Unit)); TaskDispatcher kind 23 writes it.
 */
package unnamed;

public final class InvalidationTrigger {
    public final MutableState state = new MutableState(Unit.INSTANCE, MutableState.NEVER_EQUAL);
}
