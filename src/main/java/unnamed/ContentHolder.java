/*
 * Holds a single function as content; only the third constructor argument is kept.
 */
package unnamed;

public class ContentHolder {
    public final Function1 content;

    public ContentHolder(int first, int second, Function1 content) {
        this.content = content;
    }
}
