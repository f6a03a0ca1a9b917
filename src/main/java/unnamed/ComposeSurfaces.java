/*
 * ProvideSurface publishes the theme state, color scheme, ripple, shapes, derived selection colors
 * and component colors as composition locals around the content. ProvideSurfaceFromLocal reads the
 * color scheme already held in LocalColorScheme and forwards to ProvideSurface with its change
 * flags remapped. Both follow the same restart-group pattern. They start the group, build a dirty
 * mask from the caller's flags and the composer's change checks, and run or skip the body. They
 * then attach a restart callback holding the same arguments.
 */
package unnamed;

/** Provides surface colors and component defaults for composable surfaces. */
public abstract class ComposeSurfaces {

    /**
     * Provides the theme state, color scheme, ripple, shapes, selection colors and component
     * colors to the content.
     */
    public static void ProvideSurface(
            ThemeState surface,
            MaterialPalette material,
            ShapeSet surfaceShapes,
            ThemeValues componentColors,
            KeyedProviderA content,
            UiComposer composer,
            int changed) {
        int dirty;
        composer.startRestartGroup(904511636);
        // Each parameter has a 3-bit slot in changed (masks 6, 48, 384, 3072, 24576). When the
        // caller leaves a slot at zero, the composer is asked and fills it: the higher bit if the
        // value changed, the lower bit if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(surface) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(material) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(surfaceShapes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(componentColors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // The second argument is false only when every slot holds its lower "unchanged" bit and
        // bit 0 is clear. Those bits are 2+16+128+1024+8192 = 9362, and the mask 9363 adds bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Ripples rippleIndication = Ripples.create(false, 0.0f, 7);
            long background = surface.background;
            boolean changedBackground = composer.changedLong(background);
            Object remembered = composer.rememberedValue();
            // The selection colors are rebuilt only when the background changed or nothing has
            // been remembered yet; the second color is the background at alpha 0.4.
            if (changedBackground || remembered == ComposeSentinels.EMPTY) {
                remembered = new SelectionColors(background, ColorCodec.copyWithAlpha(0.4f, background));
                composer.updateRememberedValue(remembered);
            }
            ByteReader2.ProvideLocalValues(
                    new LocalProvision[]{
                            ThemeReader.LOCAL.provides(surface),
                            ComposeSurfaces.LocalColorScheme.provides(material),
                            IndicationLocals.LOCAL.provides(rippleIndication),
                            StyleResolver.LOCAL.provides(surfaceShapes),
                            SelectionColorsLocals.LOCAL.provides((SelectionColors) remembered),
                            ThemeColors.LOCAL.provides(componentColors)
                    },
                    ComposableLambdas.rememberBrush(-1750539308, new FlowBuilder(2, componentColors, content), composer),
                    composer,
                    56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SurfaceRestartCallback(surface, material, surfaceShapes, componentColors, content, changed, 1);
        }
    }

    /** Like {@link #ProvideSurface}, with the color scheme read from {@link #LocalColorScheme}. */
    public static void ProvideSurfaceFromLocal(
            ThemeState surface,
            ShapeSet surfaceShapes,
            ThemeValues componentColors,
            KeyedProviderA content,
            UiComposer composer,
            int changed) {
        composer.startRestartGroup(-449719819);
        int i = (composer.changed(surface) ? 4 : 2) | changed | (composer.changed(surfaceShapes) ? 32 : 16) | (composer.changed(componentColors) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        if (composer.shouldExecute(i & 1, (i & 1171) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            MaterialPalette materialColorScheme = (MaterialPalette) composer.consume(LocalColorScheme);
            // Shifting by 3 moves componentColors' slot (128/256) to ProvideSurface's 1024/2048,
            // and content's slot (1024/2048) to 8192/16384. Surface keeps bits 14. The material
            // slot stays zero, so ProvideSurface asks the composer about it. The shapes' slot
            // (16/32) moves to ProvideSurface's 128/256.
            int shifted = i << 3;
            ProvideSurface(surface, materialColorScheme, surfaceShapes, componentColors, content, composer, (i & 14) | (shifted & 896) | (shifted & 7168) | (shifted & 57344));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartCallback(surface, surfaceShapes, componentColors, content, changed, 4);
        }
    }

    public static final ExecutorWrapper LocalColorScheme = new ExecutorWrapper(MaterialPalette.DEFAULT_FACTORY);

}
