/*
 * Annotated-text queries (Compose's AnnotatedString.hasLinks): o is true when any annotation range
 * carries a link target item.
 */
package unnamed;

import java.util.List;

public final class l31 {
    private l31() {
    }

    public static boolean o(ComposeText text) {
        List annotations = text.annotations;
        for (int i = 0; i < annotations.size(); i++) {
            Object range = annotations.get(i);
            if (range instanceof AnnotatedRange && ((AnnotatedRange) range).item instanceof LinkTarget) {
                return true;
            }
        }
        return false;
    }
}
