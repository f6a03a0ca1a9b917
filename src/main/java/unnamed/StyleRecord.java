/*
 * A span style (Compose's SpanStyle) under the name a link's style bundle (QuadBundle = TextLinkStyles:
 * style, focused, hovered, pressed) gives it; SpanStyle implements it.
 */
package unnamed;

public interface StyleRecord {
}
