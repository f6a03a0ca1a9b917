/*
 * A one-argument function (Kotlin Function1) as UiUtils.kt names it: the letter kr0 with this
 * name; UiUtils' own lambda classes implement it.
 */
package unnamed;

public interface Lambda1 extends kr0, LambdaMarker {
}
