/*
 * Helpers the compiler merged under the letter name fd1. Padding modifiers (dp): Z padding with
 * Kotlin's default mask (bits 1, 2, 4, 8 leave start/top/end/bottom at 0), W padding(horizontal,
 * vertical), X the same with a default mask, V padding(all), U padding(PaddingValues). Clicks and
 * clips: t clickable(enabled, label, role, onClick) with a default mask, r clickable with an
 * interaction source and indication, u clip(shape). j0 is roundToInt. The work is SizeModifiers'.
 */
package unnamed;

public final class fd1 {
    private fd1() {
    }

    public static uf1 Z(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        return SizeModifiers.paddingEach((ChainableModifier) modifier, start, top, end, bottom, mask);
    }

    public static uf1 W(uf1 modifier, float horizontal, float vertical) {
        return SizeModifiers.paddingHV((ChainableModifier) modifier, horizontal, vertical);
    }

    public static uf1 X(uf1 modifier, float horizontal, float vertical, int mask) {
        return SizeModifiers.paddingHVDefault((ChainableModifier) modifier, horizontal, vertical, mask);
    }

    public static uf1 V(uf1 modifier, float all) {
        return SizeModifiers.padding((ChainableModifier) modifier, all);
    }

    public static uf1 U(uf1 modifier, DrawPadding padding) {
        return SizeModifiers.padding((ChainableModifier) modifier, padding.start, padding.top, padding.end, padding.bottom);
    }

    public static uf1 t(uf1 modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return SizeModifiers.t((ChainableModifier) modifier, enabled, onClickLabel, role, onClick, mask);
    }

    /** clickable(interactionSource, indication, enabled, role, onClick). */
    public static uf1 r(uf1 modifier, ph1 interactionSource, Object indication, boolean enabled, Object role, Object onClick) {
        return SizeModifiers.clickable((ChainableModifier) modifier, enabled, null, role, onClick, 0);
    }

    public static uf1 u(uf1 modifier, Object shape) {
        return SizeModifiers.u((ChainableModifier) modifier, shape);
    }

    public static int j0(float value) {
        return SizeModifiers.roundToInt(value);
    }
}
