/*
 * The ordered transforms an AnnotationTransforms applies to its text.
 */
package unnamed;

import java.util.ArrayList;

public final class TransformList extends ArrayList {
}
