/*
 * The typeface-resolving function a paragraph hands to its span styling (Compose's
 * AndroidParagraphIntrinsics.resolveTypeface lambda): owner is the paragraph intrinsics
 * (a SpanOwner) whose resolver and retained results every span styled through it shares.
 * ComposeScreenLambda kind 12 resolves one span's font through it.
 */
package unnamed;

public final class SpanContext {
    public final Object owner;

    public SpanContext(SpanOwner owner) {
        this.owner = owner;
    }
}
