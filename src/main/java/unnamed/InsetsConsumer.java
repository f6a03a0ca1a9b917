/*
 * Base for objects that apply insets of a given type. insets is mutable and assigned from outside,
 * and onStart and onStop default to doing nothing.
 */
package unnamed;

import java.util.List;

public abstract class InsetsConsumer {
  public InsetsWrapper insets;
  public final int type;

  public InsetsConsumer(int type) {
    this.type = type;
  }

  public void onStart(InsetsAnimation animation) {}

  public void onStop(InsetsAnimation animation) {}

  public abstract InsetsWrapper applyInsets(InsetsWrapper insets, List types);

  public abstract VariantHolder applyAnimation(InsetsAnimation animation, VariantHolder matchingInsets);
}
