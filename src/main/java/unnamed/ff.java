/*
 * A vertical arrangement (Compose's Arrangement.Vertical) under its letter name, as the flow
 * layout reads it: a() is the gap between lines in dp.
 */
package unnamed;

public interface ff {
    float a();
}
