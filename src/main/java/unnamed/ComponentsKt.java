/*
 * Draws settings rows, labels, chips, banners, cards, badges and an icon box, each as a static
 * function that takes a composer plus `$changed` and `$default` bit words. Every function opens a
 * group with `W` and builds a `$dirty` word that records, per parameter, whether the value
 * changed. It then asks `composer.N` whether to run the body or skip it through `Q`. A body
 * resolves the arguments flagged in `$default`, reads the `fn` color set through
 * `composer.j(bo2.f)`, and either hands a content object to an `fd1` call or emits a layout node
 * itself. Each function ends by storing its arguments on the scope returned by `r()`.
 */
package unnamed;

public abstract class ComponentsKt {
   /**
    * Used as a shape, not as a distance: ContentCard passes it as the shape of both its fill and
    * its border, the way ColoredIconBox uses `x62.a(cornerRadius)`.
    */
   public static final w62 SpacingMedium = x62.a(16.0F);
   /**
    * Passed as the shape argument to the `fd1` calls in SettingsItem, SelectableChip and
    * ErrorBanner.
    */
   public static final w62 SpacingSmall = x62.a(12.0F);

   /**
    * `$default` bits 4, 0x10, 0x20, 0x40 and 0x80 mark modifier, large, enabled, icon and subtitle
    * as omitted. Text, onClick and fillWidth have no default and are always read as given.
    */
   public static final void SettingsItem(sa text, zq0 onClick, uf1 modifier, boolean fillWidth, boolean large, boolean enabled, ky0 icon, String subtitle, js0 composer, int $changed, int $default) {
      composer.W(-387835035);
      int $dirty;
      // Each parameter owns a 3-bit slot starting at bit 1: text uses bits 1-3, onClick bits 4-6,
      // modifier bits 7-9, and so on. A slot holds 4 when `composer.f`/`h`/`g` reports a change
      // and 2 otherwise. Slots the caller already filled in `$changed` are trusted without asking.
      if (($changed & 6) == 0) {
         $dirty = (composer.f(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.h(onClick) ? 32 : 16;
      }

      // A defaulted parameter gets both bits of its slot (here 0x180). The skip test counts that
      // as unchanged, so no value is compared for an argument that will be replaced anyway.
      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.f(modifier) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         $dirty |= composer.g(fillWidth) ? 2048 : 1024;
      }

      int largeDefault = $default & 0x10;
      if (largeDefault != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= composer.g(large) ? 16384 : 8192;
      }

      int enabledDefault = $default & 0x20;
      if (enabledDefault != 0) {
         $dirty |= 0x30000;
      } else if ((0x30000 & $changed) == 0) {
         $dirty |= composer.g(enabled) ? 131072 : 65536;
      }

      int iconDefault = $default & 0x40;
      if (iconDefault != 0) {
         $dirty |= 0x180000;
      } else if ((0x180000 & $changed) == 0) {
         $dirty |= composer.f(icon) ? 1048576 : 524288;
      }

      int subtitleDefault = $default & 0x80;
      if (subtitleDefault != 0) {
         $dirty |= 0xc00000;
      } else if (($changed & 0xc00000) == 0) {
         $dirty |= composer.f(subtitle) ? 8388608 : 4194304;
      }

      uf1 currentModifier = modifier;
      boolean currentLarge = false;
      boolean currentEnabled = true;
      ky0 currentIcon;
      String currentSubtitle;
      // The mask keeps bit 0 and the low bit of each of the eight slots; 4793490 is 0x492492,
      // every slot at 2. The body is skipped only when bit 0 is clear and no slot holds a bare 4.
      // For example, if text reports a change, bit 1 is clear, the values differ and the body
      // runs.
      if (composer.N($dirty & 1, ($dirty & 0x492493) != 4793490)) {
         if (modifierDefault != 0) {
            currentModifier = rf1.a;
         }

         // Resolved defaults are `rf1.a` for the modifier, false for large, true for enabled, and
         // null for icon and subtitle. The large and enabled defaults come from the initial values
         // set above.
         if (largeDefault == 0) {
            currentLarge = large;
         }

         if (enabledDefault == 0) {
            currentEnabled = enabled;
         }

         currentIcon = iconDefault != 0 ? null : icon;
         if (subtitleDefault != 0) {
            currentSubtitle = null;
         } else {
            currentSubtitle = subtitle;
         }

         fn colors = (fn) composer.j(bo2.f);
         // The height passed is 56 when large and 44 otherwise. With fillWidth, `je2.a` is chained
         // onto the modifier first.
         uf1 buttonModifier = je2.c(fillWidth ? currentModifier.c(je2.a) : currentModifier, currentLarge ? 56.0F : 44.0F, Float.NaN);
         ButtonColors buttonColors = ButtonDefaults.a(colors.n, colors.o, 0L, 0L, composer, 12);
         PaddingValues contentPadding = fd1.d(2);
         // Icon, text, size flag, subtitle and colors reach the button only through this keyed
         // content object.
         fv content = f21.H(1979130709, new SettingsItemButtonContent(currentIcon, text, currentLarge, currentSubtitle, colors), composer);
         // `$dirty >> 3 & 0xe` moves onClick's slot (bits 4-6) into the callee's first slot.
         // `$dirty >> 9 & 0x380` moves enabled's slot (bits 16-18) into bits 7-9, matching
         // `currentEnabled` as the third argument.
         fd1.b(onClick, buttonModifier, currentEnabled, SpacingSmall, buttonColors, null, null, contentPadding, content, composer, $dirty >> 3 & 0xe | 0x30c00c00 | $dirty >> 9 & 0x380, 352);
      } else {
         // On skip the raw arguments are kept unresolved. The original `$default` is stored with
         // them, so the flagged ones still resolve on a later call.
         composer.Q();
         currentSubtitle = subtitle;
         currentLarge = large;
         currentEnabled = enabled;
         currentIcon = icon;
      }

      // When `r()` returns a scope, its `d` receives the resolved arguments with the caller's
      // original `$changed` and `$default`, not `$dirty`. When it returns null nothing is stored.
      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new wn(text, onClick, currentModifier, fillWidth, currentLarge, currentEnabled, currentIcon, currentSubtitle, $changed, $default);
      }
   }

   /**
    * Delegates entirely to SettingsItem. Text is wrapped in a new `sa`, and `$default` bit 8 marks
    * fillWidth as omitted.
    */
   public static final void StatusLabel(String text, zq0 onClick, uf1 modifier, boolean fillWidth, js0 composer, int $changed, int $default) {
      composer.W(1440143294);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.f(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.h(onClick) ? 32 : 16;
      }

      // The modifier is never read, so it is always marked as unchanged.
      int dirtyWithModifier = $dirty | 0x180;
      int fillWidthDefault = $default & 8;
      if (fillWidthDefault != 0) {
         // 0xd80 sets the modifier and fillWidth slots at once, so a defaulted fillWidth is never
         // compared.
         dirtyWithModifier = $dirty | 0xd80;
      } else if (($changed & 0xc00) == 0) {
         dirtyWithModifier |= composer.g(fillWidth) ? 2048 : 1024;
      }

      uf1 currentModifier;
      // 0x493 covers bit 0 and slots 0-3; 1170 is 0x492, all four slots unchanged.
      if (composer.N(dirtyWithModifier & 1, (dirtyWithModifier & 0x493) != 1170)) {
         if (fillWidthDefault != 0) {
            fillWidth = false;
         }

         rf1 companion = rf1.a;
         // `$default` 240 is 0x10|0x20|0x40|0x80, so SettingsItem replaces the passed false and
         // nulls with its own defaults. Enabled therefore ends up true, not false. Masking with
         // 0x1ff0 forwards only the onClick, modifier and fillWidth slots, because text is a
         // freshly built `sa` whose slot must be recomputed.
         SettingsItem(new sa(text), onClick, companion, fillWidth, false, false, null, null, composer, dirtyWithModifier & 0x1ff0, 240);
         currentModifier = companion;
      } else {
         composer.Q();
         currentModifier = modifier;
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new tn(text, onClick, currentModifier, fillWidth, $changed, $default);
      }
   }

   /**
    * All three arguments are compared on every call regardless of `$changed`. There is no
    * `$default`, so each must be supplied; only icon may be null.
    */
   public static final void LabeledIcon(String text, ky0 icon, wn2 textStyle, js0 composer, int $changed) {
      composer.W(-295806173);
      int $dirty = $changed | (composer.f(text) ? 4 : 2) | (composer.f(icon) ? 32 : 16) | (composer.f(textStyle) ? 256 : 128);
      if (composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
         // Both branches open a group with a distinct `V` key and close it with `p(false)`. This
         // keeps the group structure balanced whether or not the icon is present.
         if (icon != null) {
            composer.V(911288860);
            rf1 companion = rf1.a;
            // The icon is drawn at size 20, with its slot (bits 4-6) shifted down into the first
            // slot. The following `zm.a` element, built from 10, sits between it and the text.
            gy0.a(icon, null, je2.f(companion, 20.0F), 0L, composer, $dirty >> 3 & 0xe | 0x1b0, 8);
            zm.a(fd1.Z(companion, 10.0F, 0.0F, 0.0F, 0.0F, 14), composer, 6);
            composer.p(false);
         } else {
            composer.V(911414751);
            composer.p(false);
         }

         // The text slot passes straight through. `$dirty << 15 & 0x1c00000` moves textStyle's
         // slot (bits 7-9) into bits 22-24 of the second flag word.
         cn2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, $dirty & 0xe, $dirty << 15 & 0x1c00000, 131070);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new f9(text, icon, textStyle, $changed, 1);
      }
   }

   /**
    * The icon, iconColor and backgroundColor slots are always recomputed, and borderColor only
    * when `$changed` leaves it open. Size and cornerRadius are never compared, so their slots come
    * only from `$changed`. Skipping therefore requires the caller to have marked them unchanged.
    */
   public static final void ColoredIconBox(ky0 icon, long iconColor, float size, long backgroundColor, long borderColor, float cornerRadius, js0 composer, int $changed) {
      composer.W(1888415716);
      int $dirty = (composer.f(icon) ? 4 : 2) | $changed | (composer.e(iconColor) ? 32 : 16) | (composer.e(backgroundColor) ? 2048 : 1024);
      if (($changed & 0x6000) == 0) {
         $dirty |= composer.e(borderColor) ? 16384 : 8192;
      }

      // 0x12493 covers bit 0 and six slots; 74898 is 0x12492, all unchanged.
      if (composer.N($dirty & 1, (0x12493 & $dirty) != 74898)) {
         w62 shape = x62.a(cornerRadius);
         rf1 companion = rf1.a;
         // The same `x62.a(cornerRadius)` shape serves the background fill and the 1.0-wide
         // border.
         uf1 boxModifier = bt.P(j53.n(je2.f(companion, size), backgroundColor, shape), 1.0F, borderColor, shape);
         td1 measurePolicy = zm.d(lt0.l, false);
         // Emits the layout node with its measure policy, locals and modifier.
         int keyHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap locals = composer.l();
         uf1 materialized = bt.h0(composer, boxModifier);
         wv.c.getClass();
         // `composer.S` chooses between `k(k51.U)` and `i0` before the `qc2.D` writes. These store
         // the measure policy, locals, key hash and materialized modifier in that order. The node
         // stays open until `p(true)`.
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, measurePolicy);
         qc2.D(s62.m, composer, locals);
         qc2.D(s62.o, composer, Integer.valueOf(keyHash));
         qc2.y(composer);
         qc2.D(s62.l, composer, materialized);
         // The icon side is 0.54 of the box: size 40 gives 21.6. `$dirty << 6 & 0x1c00` moves
         // iconColor's slot (bits 4-6) to bits 10-12, its position as the fourth argument.
         gy0.a(icon, null, je2.f(companion, 0.54F * size), iconColor, composer, $dirty & 0xe | 0x30 | $dirty << 6 & 0x1c00, 0);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new un(icon, iconColor, size, backgroundColor, borderColor, cornerRadius, $changed);
      }
   }

   /**
    * `$default` bits 1, 2, 4 and 8 cover modifier, tint, padding and contentSpacing. Content is
    * always required.
    */
   public static final void ContentCard(uf1 modifier, gt tint, PaddingValues padding, float contentSpacing, fv content, js0 composer, int $changed, int $default) {
      composer.W(1530996136);
      int modifierDefault = $default & 1;
      int $dirty;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = (composer.f(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      int tintDefault = $default & 2;
      if (tintDefault != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x30) == 0) {
         $dirty |= composer.f(tint) ? 32 : 16;
      }

      int paddingDefault = $default & 4;
      if (paddingDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.f(padding) ? 256 : 128;
      }

      int spacingDefault = $default & 8;
      if (spacingDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= composer.c(contentSpacing) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         $dirty |= composer.h(content) ? 16384 : 8192;
      }

      uf1 currentModifier = modifier;
      gt currentTint = tint;
      PaddingValues currentPadding = padding;
      // 9362 is 0x2492: all five slots unchanged, with bit 0 clear.
      if (composer.N($dirty & 1, ($dirty & 0x2493) != 9362)) {
         if (modifierDefault != 0) {
            currentModifier = rf1.a;
         }

         if (tintDefault != 0) {
            currentTint = null;
         }

         if (paddingDefault != 0) {
            // Omitted padding becomes 18 on all four sides, and omitted spacing becomes 16.
            currentPadding = new PaddingValues(18.0F, 18.0F, 18.0F, 18.0F);
         }

         if (spacingDefault != 0) {
            contentSpacing = 16.0F;
         }

         fn colors = (fn) composer.j(bo2.f);
         uf1 filled = currentModifier.c(je2.a);
         // A null tint falls back to `colors.b` for the fill and `colors.d` for the border. A tint
         // applies `gt.b` with 0.07 for the fill and 0.38 for the border.
         long background = currentTint != null ? gt.b(0.07F, currentTint.a) : colors.b;
         w62 shape = SpacingMedium;
         uf1 cardModifier = fd1.U(bt.P(j53.n(filled, background, shape), 1.0F, currentTint != null ? gt.b(0.38F, currentTint.a) : colors.d, shape), currentPadding);
         ef arrangement = new ef(contentSpacing, new l2(4));
         // Content's slot (bits 13-15) is first moved to bits 10-12. At the call below, `>> 6 &
         // 0x70` moves it to bits 4-6, its second-argument slot, and `| 6` marks `au.a` in slot 0
         // as unchanged.
         int shiftedDirty = $dirty >> 3 & 0x1c00;
         zt measurePolicy = xt.a(arrangement, lt0.t, composer, 0);
         // Emits the layout node with its measure policy, locals and modifier.
         int keyHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap locals = composer.l();
         uf1 materialized = bt.h0(composer, cardModifier);
         wv.c.getClass();
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, measurePolicy);
         qc2.D(s62.m, composer, locals);
         qc2.D(s62.o, composer, Integer.valueOf(keyHash));
         qc2.y(composer);
         qc2.D(s62.l, composer, materialized);
         content.f(au.a, composer, Integer.valueOf(shiftedDirty >> 6 & 0x70 | 6));
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new sn(currentModifier, currentTint, currentPadding, contentSpacing, content, $changed, $default);
      }
   }

   /**
    * `$default` bits 4, 8, 0x10 and 0x20 cover icon, tint, large and modifier. Text and onClick
    * are required.
    */
   public static final void SelectableChip(String text, zq0 onClick, ky0 icon, gt tint, boolean large, uf1 modifier, js0 composer, int $changed, int $default) {
      composer.W(1834692732);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.f(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.h(onClick) ? 32 : 16;
      }

      int iconDefault = $default & 4;
      if (iconDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.f(icon) ? 256 : 128;
      }

      int tintDefault = $default & 8;
      if (tintDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= composer.f(tint) ? 2048 : 1024;
      }

      int largeDefault = $default & 0x10;
      if (largeDefault != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= composer.g(large) ? 16384 : 8192;
      }

      int modifierDefault = $default & 0x20;
      if (modifierDefault != 0) {
         $dirty |= 0x30000;
      } else if ((0x30000 & $changed) == 0) {
         $dirty |= composer.f(modifier) ? 131072 : 65536;
      }

      ky0 currentIcon = icon;
      uf1 currentModifier = modifier;
      boolean currentLarge = false;
      gt currentTint;
      if (composer.N($dirty & 1, (0x12493 & $dirty) != 74898)) {
         currentTint = null;
         if (iconDefault != 0) {
            currentIcon = null;
         }

         if (tintDefault == 0) {
            currentTint = tint;
         }

         if (largeDefault == 0) {
            currentLarge = large;
         }

         if (modifierDefault != 0) {
            currentModifier = rf1.a;
         }

         fn colors = (fn) composer.j(bo2.f);
         // The modifier is always chained with `je2.a`, and the height is 52 when large and 44
         // otherwise.
         uf1 chipModifier = je2.c(currentModifier.c(je2.a), currentLarge ? 52.0F : 44.0F, Float.NaN);
         // A tint gives a 1.5 border in the tint color; without one the border is 1.0 in
         // `colors.c`.
         lm border = a23.c(currentTint != null ? 1.5F : 1.0F, currentTint != null ? currentTint.a : colors.c);
         // A tinted chip uses `gt.b(0.06)` of the tint plus the tint itself. An untinted one uses
         // `gt.f` and `colors.h`.
         ButtonColors chipColors = ButtonDefaults.c(currentTint != null ? gt.b(0.06F, currentTint.a) : gt.f, currentTint != null ? currentTint.a : colors.h, composer, 12);
         fv chipContent = f21.H(-525144594, new nn(currentLarge, text, currentIcon), composer);
         fd1.c(onClick, chipModifier, false, SpacingSmall, chipColors, border, null, chipContent, composer, $dirty >> 3 & 0xe | 0x30000c00, 420);
      } else {
         composer.Q();
         currentTint = tint;
         currentLarge = large;
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new on(text, onClick, currentIcon, currentTint, currentLarge, currentModifier, $changed, $default);
      }
   }

   /**
    * Text and onClick are compared every call regardless of `$changed`. Only icon (`$default` bit
    * 4) has a default.
    */
   public static final void ErrorBanner(String text, zq0 onClick, ky0 icon, uf1 modifier, boolean fillWidth, js0 composer, int $changed, int $default) {
      composer.W(950997995);
      int $dirty = $changed | (composer.f(text) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
      int iconDefault = $default & 4;
      int dirtyWithIcon;
      if (iconDefault != 0) {
         dirtyWithIcon = $dirty | 0x180;
      } else {
         dirtyWithIcon = $dirty | (composer.f(icon) ? 256 : 128);
      }

      // The modifier and flag are never read, so they are always marked as unchanged.
      int fullDirty = dirtyWithIcon | 0x6c00;
      ky0 currentIcon = icon;
      uf1 currentModifier;
      if (composer.N(fullDirty & 1, (fullDirty & 0x2493) != 9362)) {
         if (iconDefault != 0) {
            currentIcon = null;
         }

         fn colors = (fn) composer.j(bo2.f);
         // The button ignores the passed modifier and fillWidth: it is always built from `je2.a`
         // at height 52 and is always enabled.
         uf1 buttonModifier = je2.c(je2.a, 52.0F, Float.NaN);
         ButtonColors buttonColors = ButtonDefaults.a(colors.k, colors.l, 0L, 0L, composer, 12);
         fv buttonContent = f21.H(-1353867301, new gx0(1, text, currentIcon), composer);
         fd1.b(onClick, buttonModifier, true, SpacingSmall, buttonColors, null, null, null, buttonContent, composer, fullDirty >> 3 & 0xe | 0x30000d80, 480);
         // After a run, the scope records fillWidth as true and `rf1.a` as the modifier, whatever
         // the caller passed.
         fillWidth = true;
         currentModifier = rf1.a;
      } else {
         composer.Q();
         currentModifier = modifier;
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new uk(text, onClick, currentIcon, currentModifier, fillWidth, $changed, $default);
      }
   }

   /**
    * Has no `$default`, so every argument is supplied. Only text, onClick and large influence the
    * output.
    */
   public static final void DialogText(String text, zq0 onClick, uf1 modifier, boolean large, js0 composer, int $changed) {
      composer.W(1668313231);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.f(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The modifier is never read, so it is always marked as unchanged.
      int dirtyWithModifier = (($changed & 0x30) == 0 ? $dirty | (composer.h(onClick) ? 32 : 16) : $dirty) | 0x180;
      if (($changed & 0xc00) == 0) {
         dirtyWithModifier |= composer.g(large) ? 2048 : 1024;
      }

      uf1 currentModifier;
      if (composer.N(dirtyWithModifier & 1, (dirtyWithModifier & 0x493) != 1170)) {
         // Height is 52 when large and 44 otherwise. Only onClick's slot is forwarded, and 508
         // marks the remaining callee arguments as defaulted.
         fd1.i(
            onClick,
            je2.c(je2.a, large ? 52.0F : 44.0F, Float.NaN),
            false,
            null,
            null,
            null,
            f21.H(26973900, new mn(large, text), composer),
            composer,
            dirtyWithModifier >> 3 & 0xe | 0x30000000,
            508
         );
         currentModifier = rf1.a;
      } else {
         composer.Q();
         currentModifier = modifier;
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new rn(text, onClick, currentModifier, large, $changed);
      }
   }

   /**
    * Tone is compared by ordinal. Only showDot (`$default` bit 4) has a default, which is false.
    */
   public static final void StatusBadge(String label, BadgeTone tone, boolean showDot, js0 composer, int $changed, int $default) {
      composer.W(1171692882);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.f(label) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.d(tone.ordinal()) ? 32 : 16;
      }

      int showDotDefault = $default & 4;
      if (showDotDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.g(showDot) ? 256 : 128;
      }

      if (composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
         if (showDotDefault != 0) {
            showDot = false;
         }

         fn colors = (fn) composer.j(bo2.f);
         long toneColor;
         // Ordinals 0-4 each pick one `fn` color. That color tints the background, the dot and the
         // label.
         switch (tone.ordinal()) {
            case 0:
               toneColor = colors.m;
               break;
            case 1:
               toneColor = colors.k;
               break;
            case 2:
               toneColor = colors.p;
               break;
            case 3:
               toneColor = colors.s;
               break;
            case 4:
               toneColor = colors.i;
               break;
            default:
               l2.l();
               return;
         }

         // Neutral uses 0.1 in `gt.b` for the background; every other tone uses 0.12.
         long background = gt.b(tone == BadgeTone.Neutral ? 0.1F : 0.12F, toneColor);
         w62 shape = x62.a;
         rf1 companion = rf1.a;
         uf1 badgeModifier = fd1.W(j53.n(companion, background, shape), 10.0F, 4.0F);
         jj alignment = lt0.r;
         c72 measurePolicy = b72.a(new ef(6.0F, new l2(4)), alignment, composer, 54);
         // Emits the layout node with its measure policy, locals and modifier.
         int keyHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap locals = composer.l();
         uf1 materialized = bt.h0(composer, badgeModifier);
         wv.c.getClass();
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, measurePolicy);
         qc2.D(s62.m, composer, locals);
         qc2.D(s62.o, composer, Integer.valueOf(keyHash));
         qc2.y(composer);
         qc2.D(s62.l, composer, materialized);
         // Each branch opens its own `V` key and both close at the `p(false)` below. Without a
         // dot, only the label follows inside the row.
         if (showDot) {
            composer.V(-40229755);
            zm.a(j53.n(je2.f(companion, 6.0F), toneColor, shape), composer, 0);
         } else {
            composer.V(-1247069548);
         }

         composer.p(false);
         // The label uses the tone color with the `bo2.d` style, and only its own slot is
         // forwarded.
         cn2.b(label, null, toneColor, 0L, 0L, null, 0L, 0, false, 0, 0, bo2.d, composer, $dirty & 0xe, 0, 131066);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new pn(label, tone, showDot, $changed, $default);
      }
   }

   /**
    * Unlike the others, `$changed` precedes the composer here. The count is the only input and its
    * slot is always recomputed.
    */
   public static final void NumberBadge(int count, int $changed, js0 composer) {
      composer.W(1171304835);
      int $dirty = (composer.d(count) ? 4 : 2) | $changed;
      // Only bit 0 and slot 0 matter: 2 means the count is unchanged and the body is skipped.
      if (composer.N($dirty & 1, ($dirty & 3) != 2)) {
         fn colors = (fn) composer.j(bo2.f);
         uf1 badgeModifier = j53.n(je2.f(rf1.a, 24.0F), gt.b(0.12F, colors.k), x62.a);
         td1 measurePolicy = zm.d(lt0.l, false);
         // Emits the layout node with its measure policy, locals and modifier.
         int keyHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap locals = composer.l();
         uf1 materialized = bt.h0(composer, badgeModifier);
         wv.c.getClass();
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, measurePolicy);
         qc2.D(s62.m, composer, locals);
         qc2.D(s62.o, composer, Integer.valueOf(keyHash));
         qc2.y(composer);
         qc2.D(s62.l, composer, materialized);
         // The count is printed as-is, so 7 shows "7" and -3 shows "-3", inside a size-24 `x62.a`
         // shape filled with `gt.b(0.12)` of `colors.k`.
         String countText = String.valueOf(count);
         wn2 textStyle = ((gr2) composer.j(ir2.a)).n;
         cn2.b(countText, null, colors.k, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new qn(count, $changed, 0);
      }
   }

   /** StatusBadge under the name ComposeComponents calls it (the level is a BadgeTone). */
   public static final void statusChip(String label, StatusKind level, boolean showDot, js0 composer, int $changed, int $default) {
      StatusBadge(label, (BadgeTone) level, showDot, composer, $changed, $default);
   }

   /** The filled action button (text, click, icon) under the name the drive cards call: ErrorBanner. */
   public static final void PrimaryActionButton(String text, zq0 onClick, ky0 icon, uf1 modifier, boolean fillWidth, js0 composer, int $changed, int $default) {
      ErrorBanner(text, onClick, icon, modifier, fillWidth, composer, $changed, $default);
   }

   /** The outlined action button (text, click, icon, tint) under the name the drive cards call: SelectableChip. */
   public static final void SecondaryActionButton(String text, zq0 onClick, ky0 icon, gt tint, boolean large, uf1 modifier, js0 composer, int $changed, int $default) {
      SelectableChip(text, onClick, icon, tint, large, modifier, composer, $changed, $default);
   }

   /** SelectableChip under the name ComposeComponents' progress row uses (the step label chip). */
   public static final void actionLabel(String text, zq0 onClick, ky0 icon, gt tint, boolean large, uf1 modifier, js0 composer, int $changed, int $default) {
      SelectableChip(text, onClick, icon, tint, large, modifier, composer, $changed, $default);
   }
}
