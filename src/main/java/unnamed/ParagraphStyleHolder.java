/*
 * Compose's PlatformTextStyle as a text style carries it: info is its paragraph part (null when
 * only the span part is set).
 */
package unnamed;

public final class ParagraphStyleHolder {
    public final ParagraphInfo info;

    public ParagraphStyleHolder(ParagraphInfo info) {
        this.info = info;
    }
}
