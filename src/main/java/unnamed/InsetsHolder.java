/*
 * Gives the baseline insets behaviour, in which every query reports empty values: no cutout,
 * EdgeInsets.NONE, no bounding rects, not round, not consumed and every type visible. The setters
 * store nothing. The gesture, mandatory-gesture and tappable getters all forward to
 * getWindowInsets. equals and hashCode also go through the overridable getters, so overriding
 * getWindowInsets changes all of these together.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Default insets behaviour; subclasses for newer platform levels override these methods. */
public class InsetsHolder {

  public static final InsetsWrapper CONSUMED;

  static {
    // Builds empty insets for this platform level and consumes every part of them.
    int sdk = Build.VERSION.SDK_INT;
    // The builder is picked by descending thresholds, so level 33 gets InsetsBuilderApi31 and
    // anything below 30 gets the legacy one. Each consume call returns a wrapper whose impl
    // performs the next step, in cutout, stable, window order.
    CONSUMED = (sdk >= 36 ? new InsetsBuilderApi36()
        : sdk >= 35 ? new InsetsBuilderApi35() : sdk >= 34 ? new InsetsBuilderApi34() : sdk >= 31 ? new InsetsBuilderApi31() : sdk >= 30 ? new InsetsBuilderApi30() : new InsetsBuilderLegacy()).build().impl
        .consumeCutout().impl.consumeStable().impl.consumeWindow();
  }

  public final InsetsWrapper insets;

  public InsetsHolder(InsetsWrapper insets) {
    this.insets = insets;
  }

  /**
   * WindowInsetsCompat.toWindowInsetsCompat: wraps platform insets; with a view, the root view's
   * bounds are copied into them.
   */
  public static InsetsWrapper wrap(View view, android.view.WindowInsets platformInsets) {
    InsetsWrapper wrapper = new InsetsWrapper(platformInsets);
    if (view != null && view.isAttachedToWindow()) {
      wrapper.setRootView(view);
      wrapper.copyRootViewBounds(view.getRootView());
    }
    return wrapper;
  }

  /**
   * WindowInsetsCompat.insetInsets: insets less the given amounts on each side, none below 0; the
   * same object when nothing changes.
   */
  public static InsetValues overrideInsetValues(InsetValues insets, int left, int top, int right, int bottom) {
    int newLeft = Math.max(0, insets.left - left);
    int newTop = Math.max(0, insets.top - top);
    int newRight = Math.max(0, insets.right - right);
    int newBottom = Math.max(0, insets.bottom - bottom);
    if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
      return insets;
    }
    return InsetValues.of(newLeft, newTop, newRight, newBottom);
  }

  public InsetsWrapper consumeCutout() {
    return insets;
  }

  public InsetsWrapper consumeStable() {
    return insets;
  }

  public InsetsWrapper consumeWindow() {
    return insets;
  }

  public void setRootView(View view) {}

  public List<Rect> getBoundingRects(int typeMask) {
    return Collections.EMPTY_LIST;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InsetsHolder)) return false;
    InsetsHolder InsetsHolder = (InsetsHolder) o;
    // Compares through the getters rather than the insets field, so holders over different
    // wrappers are equal when every reported value matches.
    return (isConsumed() == InsetsHolder.isConsumed())
        && (isRound() == InsetsHolder.isRound())
        && Objects.equals(getWindowInsets(), InsetsHolder.getWindowInsets())
        && Objects.equals(getStableInsets(), InsetsHolder.getStableInsets())
        && Objects.equals(getCutout(), InsetsHolder.getCutout());
  }

  public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
    return Collections.EMPTY_LIST;
  }

  public CutoutInfo getCutout() {
    return null;
  }

  public EdgeInsets getInsets(int typeMask) {
    return EdgeInsets.NONE;
  }

  @Override
  public int hashCode() {
    return Objects.hash(isConsumed(), isRound(), getWindowInsets(), getStableInsets(), getCutout());
  }

  public EdgeInsets getMaximumInsets(int typeMask) {
    // The 8 bit, which the message names as IME, is rejected through Checks.fail; any mask without
    // it yields NONE. For example, 7 gives NONE while 9 fails.
    if ((typeMask & 8) == 0) {
      return EdgeInsets.NONE;
    } else {
      Checks.fail("Unable to query the maximum insets for IME");
      return null;
    }
  }

  public EdgeInsets getGestureInsets() {
    return getWindowInsets();
  }

  public EdgeInsets getStableInsets() {
    return EdgeInsets.NONE;
  }

  public EdgeInsets getMandatoryGestureInsets() {
    return getWindowInsets();
  }

  public EdgeInsets getWindowInsets() {
    return EdgeInsets.NONE;
  }

  public EdgeInsets getTappableInsets() {
    return getWindowInsets();
  }

  public void copyRootViewBounds(View view) {}

  public void invalidate() {}

  public InsetsWrapper inset(int left, int top, int right, int bottom) {
    // Insetting always yields the shared fully consumed instance, whatever the four amounts are.
    return CONSUMED;
  }

  public boolean isRound() {
    return false;
  }

  public boolean isConsumed() {
    return false;
  }

  public boolean isVisible(int typeMask) {
    return true;
  }

  public void setInsetsSource(InsetsSource listener) {}

  public void setOverriddenInsets(EdgeInsets[] values) {}

  public void setRootWindowInsets(InsetsWrapper InsetsCompat) {}

  public void setSystemUiVisibility(int typeMask) {}

  public void setBoundingRects(Rect[][] rect) {}

  public void setBoundingRectsIgnoringVisibility(Rect[][] rect) {}
}
