/*
 * One way of drawing an activity edge to edge, picked once per API level: applyStyle styles the
 * system bars (transparent, with light or dark icons from each bar's style), configure sets how the
 * window lays out into the display cutout. applyTo is configure under the name the activity uses.
 * An instance is also the tag of the activity's hidden marker view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeMode extends za0 {
    void applyStyle(ContentHolder statusBarStyle, ContentHolder navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void configure(Window window);

    default void applyTo(Window window) {
        configure(window);
    }
}
