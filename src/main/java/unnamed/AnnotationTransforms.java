/*
 * Transforms applied to a text's annotations, with the text they produced last (cached, null
 * before the first use).
 */
package unnamed;

public final class AnnotationTransforms {
    public final TransformList transforms;
    public ComposeText text;

    public AnnotationTransforms(TransformList transforms, ComposeText text) {
        this.transforms = transforms;
        this.text = text;
    }
}
