/*
 * What the composition lends a hovered node for the time it is hovered (read from
 * DefaultsHolder.defaults): started when hover starts, stopped when it ends.
 */
package unnamed;

public interface HoverSubscription {
    void start();

    void stop();
}
