/*
 * What a text field remembers between vertical cursor moves (Compose's TextPreparedSelectionState):
 * the column the moves started in, so moving through a short line and on keeps the column. Any
 * other move clears it (null).
 */
package unnamed;

public final class ColumnMemory {
    public Float preferredX;
}
