/*
 * Captures a template, a position and a style. Each call to i passes them to o70.u0 on the given
 * m51 scope, after scope.a(), with fixed 0.0f and 104 arguments.
 */
package unnamed;

public final class DrawAction implements kr0 {
    public final to template;
    public final long x;
    public final long y;
    public final p70 style;

    public DrawAction(pf2 brush, long x, long y, p70 style) {
        this.template = brush;
        this.x = x;
        this.y = y;
        this.style = style;
    }

    @Override
    public final Object i(Object obj) {
        m51 scope = (m51) obj;
        scope.a();
        o70.u0(scope, this.template, this.x, this.y, 0.0f, this.style, 104);
        return ur2.a;
    }
}
