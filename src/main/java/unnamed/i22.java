/*
 * Linear progress indicators (Material's LinearProgressIndicator) under their letter name, drawn
 * as a rounded track box in trackColor holding a rounded bar in color: a is the determinate one
 * (the bar fills the fraction progress() returns, clamped to 0..1), b the indeterminate one (a bar
 * over the first third of the track; it is not animated).
 */
package unnamed;

public final class i22 {
    private i22() {
    }

    public static void a(zq0 progress, uf1 modifier, long color, long trackColor, int strokeCap, float gapSize,
            kr0 drawStopIndicator, js0 composer, int changed) {
        Object value = progress.invoke();
        float fraction = value instanceof Number ? ((Number) value).floatValue() : 0f;
        if (Float.isNaN(fraction)) {
            fraction = 0f;
        }
        bar(modifier, Math.max(0f, Math.min(1f, fraction)), color, trackColor, composer);
    }

    public static void b(uf1 modifier, long color, long trackColor, int strokeCap, float gapSize, js0 composer,
            int changed, int defaults) {
        bar(modifier, 1f / 3f, color, trackColor, composer);
    }

    private static void bar(uf1 modifier, float fraction, long color, long trackColor, js0 composer) {
        w62 shape = x62.a(4f);
        uf1 track = j53.n(modifier != null ? modifier : je2.b(je2.a, 4f), trackColor, shape);
        zm.layout(composer, track, zm.d(lt0.h, false), () -> {
            if (fraction > 0f) {
                composer.V(-1714904607);
                zm.a(j53.n(new Padding(1, fraction).c(je2.b), color, shape), composer, 0);
            } else {
                composer.V(-1714904608);
            }
            composer.p(false);
        });
    }
}
