/*
 * The app theme's values under the letter name bo2: f is the local of the app's colour palette
 * (the theme provides it; reading it without a theme fails as Compose's locals without a default
 * do), d the plain default text style (TextStyle.Default), g a boolean local (true unless
 * provided), a(content) runs content with the theme's body text style
 * (ProvideTextStyle(typography.bodyLarge)).
 */
package unnamed;

public final class bo2 {
    public static final ExecutorWrapper f = new ExecutorWrapper(new o5.Missing("LocalAppColors"));
    public static final wn2 d = TextStyleSpec.DEFAULT;
    public static final ProvidableCompositionLocal g = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return Boolean.TRUE;
        }
    });

    private bo2() {
    }

    public static void a(fv content, js0 composer, int changed) {
        gr2 typography = (gr2) composer.j(ir2.a);
        cn2.a(typography.j, content, composer, changed << 3 & 0x70);
    }
}
