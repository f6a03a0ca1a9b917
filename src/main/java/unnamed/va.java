/*
 * Inline content of the basic text composable: a is the empty (placeholders, inline contents) pair
 * taken when there is no inline content; a(text, inlineContents, composer, changed) runs each inline
 * range's composable with the text it covers (Compose's InlineChildren). annotatedText gives up on
 * any inline content before building that list (k91.p), so it always arrives empty there.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class va {
    public static final qv1 a = new qv1(Collections.emptyList(), Collections.emptyList());

    private va() {
    }

    public static void a(ComposeText text, List inlineContents, js0 composer, int changed) {
        composer.V(-1794596951);
        for (int i = 0; i < inlineContents.size(); i++) {
            AnnotatedRange range = (AnnotatedRange) inlineContents.get(i);
            pr0 content = (pr0) range.item;
            String slice = text.getText().substring(range.start, range.end);
            content.f(slice, composer, 0);
        }
        composer.p(false);
    }
}
