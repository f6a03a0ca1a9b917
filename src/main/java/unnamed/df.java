/*
 * A horizontal arrangement (Compose's Arrangement.Horizontal) under its letter name, as the flow
 * layout reads it: a() is the gap between children in dp.
 */
package unnamed;

public interface df {
    float a();
}
