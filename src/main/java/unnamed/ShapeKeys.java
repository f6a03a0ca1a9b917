/*
 * Resolves a Material shape role (hd2) to the theme's shape: the corner sizes come from the shapes
 * local (kd2.a: extra small, small, medium, large, extra large), CornerFull is the circle/pill
 * shape and CornerNone square corners.
 */
package unnamed;

public final class ShapeKeys {
    private ShapeKeys() {
    }

    public static OutlineShape resolve(hd2 key, js0 composer) {
        jd2 shapes = (jd2) composer.j(kd2.a);
        w62 shape;
        switch (key) {
            case CornerExtraSmall:
            case CornerExtraSmallTop:
                shape = shapes.a;
                break;
            case CornerSmall:
                shape = shapes.b;
                break;
            case CornerMedium:
                shape = shapes.c;
                break;
            case CornerLarge:
            case CornerLargeEnd:
            case CornerLargeTop:
                shape = shapes.d;
                break;
            case CornerExtraLarge:
            case CornerExtraLargeTop:
                shape = shapes.e;
                break;
            case CornerNone:
                shape = x62.a(0f);
                break;
            default:
                shape = x62.a;
                break;
        }
        return (OutlineShape) shape;
    }
}
