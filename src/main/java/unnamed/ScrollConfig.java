/*
 * Platform scroll settings a scrollable is built with (Compose's ScrollConfig); the friction is
 * Android's (ViewScrollConfig).
 */
package unnamed;

public final class ScrollConfig {
    public final float friction;

    public ScrollConfig() {
        this.friction = ViewScrollConfig.scrollFriction;
    }
}
