/*
 * One command of a vector path (Compose's PathNode), as the path-data parser emits them and
 * PlatformUtils.buildPath replays them onto an android Path: isCurve marks the cubic commands and
 * isQuad the quadratic ones, whose control points a following reflective command mirrors.
 */
package unnamed;

public abstract class PathCommand extends Base {
    /** mask as Base reads it: 2 makes a curve command, 1 a quadratic one, 3 neither. */
    protected PathCommand(int mask) {
        super(mask);
    }
}
