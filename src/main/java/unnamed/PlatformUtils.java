/*
 * Collects unrelated static helpers. It replays SVG-style path command lists into an Android Path,
 * approximating elliptical arcs with cubic Béziers. It builds index-check messages and manages a
 * SimpleMap whose slots hold either one value or a ValueList. It recovers an NTFS $LogFile by
 * reading its records, finding chains left open, replaying them through LogRedo and validating the
 * dirty pages: buildPath hands arc commands to addArcToPath, and readLogFile uses
 * collectOpenTransactions to decide which entries are replayed as open. The remaining helpers
 * cover tagged logging, view-tree lookup, lazy-value creation, float bit packing and rethrowing
 * checked exceptions, while the public static fields are shared, mutable state for every caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract only because of dispose; every helper is static and needs no instance.
 */
public abstract class PlatformUtils {
    public static final int TAG_LENGTH_MAX = 9;
    public static final int TAG_LENGTH_LIMIT = 10;
    public static final int TAG_LENGTH_PADDING = 12;

    /**
     * Shared, mutable setting of 30000 ms (30 seconds) by default; a change by any caller applies
     * to all callers.
     */
    public static long cacheTimeoutMillis = 30000L;

    public static int retryCount = 3;

    /**
     * volatile, so a change made on one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile boolean loggingEnabled = true;

    /**
     * Maps a role code to a fully qualified android.widget class name; codes 2 and 4, and any
     * value not listed, give null, so callers must handle null.
     */
    public static final String widgetClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        if (role == 7) {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    // Replays the path commands into the wrapper's path, keeping the last control point for reflections.
    public static final PathWrapper buildPath(List nodes, PathWrapper target) {
        // path and outPath are the same object, so rewinding outPath also clears what target held;
        // the fill type is read first because it must survive the rewind. Any fill type other than
        // EVEN_ODD, including the inverse types, comes back as WINDING.
        Path path = target.path;
        Path outPath = target.path;
        Path.FillType fillType = path.getFillType();
        Path.FillType evenOdd = Path.FillType.EVEN_ODD;
        int isEvenOdd = fillType == evenOdd ? 1 : 0;
        outPath.rewind();
        outPath.setFillType(isEvenOdd != 1 ? Path.FillType.WINDING : evenOdd);
        PathCommand previous;
        // previous starts as the first command itself, or CloseCommand for an empty list, so the
        // first command's reflection checks look at its own isCurve/isQuad flags.
        if (nodes.isEmpty()) {
            previous = CloseCommand.INSTANCE;
        } else {
            previous = (PathCommand) nodes.get(0);
        }
        int size = nodes.size();
        int index = 0;
        // ctrlX/ctrlY hold the last control point in absolute coordinates for reflective commands;
        // currentX/currentY are the pen position; segmentStartX/Y remember the last move target so
        // a close can return there.
        float ctrlX = 0.0F;
        float ctrlY = 0.0F;
        float currentX = 0.0F;
        float currentY = 0.0F;
        float segmentStartX = 0.0F;
        float segmentStartY = 0.0F;
        while (index < size) {
            PathCommand command = (PathCommand) nodes.get(index);
            // Closing puts the pen back at the subpath start and sets the control point to the
            // same spot, so control point and pen coincide afterwards.
            if (command instanceof CloseCommand) {
                outPath.close();
                ctrlX = segmentStartX;
                currentX = ctrlX;
                ctrlY = segmentStartY;
                currentY = ctrlY;
            } else if (command instanceof RelativeMoveCommand) {
                RelativeMoveCommand move = (RelativeMoveCommand) command;
                float dx = move.dx;
                currentX += dx;
                float dy = move.dy;
                currentY += dy;
                outPath.rMoveTo(dx, dy);
                segmentStartX = currentX;
                segmentStartY = currentY;
            } else if (command instanceof MoveCommand) {
                MoveCommand move = (MoveCommand) command;
                currentX = move.x;
                currentY = move.y;
                outPath.moveTo(currentX, currentY);
                segmentStartY = currentY;
                segmentStartX = currentX;
            } else if (command instanceof RelativeLineCommand) {
                RelativeLineCommand line = (RelativeLineCommand) command;
                float dy = line.dy;
                float dx = line.dx;
                outPath.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (command instanceof LineCommand) {
                LineCommand line = (LineCommand) command;
                currentY = line.y;
                currentX = line.x;
                outPath.lineTo(currentX, currentY);
            } else if (command instanceof RelativeHorizontalCommand) {
                float dx = ((RelativeHorizontalCommand) command).dx;
                outPath.rLineTo(dx, 0.0F);
                currentX += dx;
            } else if (command instanceof HorizontalCommand) {
                currentX = ((HorizontalCommand) command).x;
                outPath.lineTo(currentX, currentY);
            } else {
                if (command instanceof RelativeVerticalCommand) {
                    float dy = ((RelativeVerticalCommand) command).dy;
                    outPath.rLineTo(0.0F, dy);
                    currentY += dy;
                } else if (command instanceof VerticalCommand) {
                    currentY = ((VerticalCommand) command).y;
                    outPath.lineTo(currentX, currentY);
                } else if (!(command instanceof RelativeCurveCommand)) {
                    // Absolute cubic: the second control point is kept so a following smooth cubic
                    // can mirror it.
                    if (command instanceof CurveCommand) {
                        CurveCommand curve = (CurveCommand) command;
                        outPath.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                        ctrlX = curve.x2;
                        ctrlY = curve.y2;
                        currentX = curve.x3;
                        currentY = curve.y3;
                    } else if (command instanceof RelativeReflectiveCurveCommand) {
                        float reflectedDy;
                        float reflectedDx;
                        // The smooth cubic's first control point is the previous second control
                        // point mirrored through the pen, expressed relative to the pen: pen
                        // (10,10) with control (8,6) gives (2,4). When the previous command was
                        // not a cubic the offset is (0,0), i.e. the pen itself.
                        if (previous.isCurve) {
                            reflectedDy = currentY - ctrlY;
                            reflectedDx = currentX - ctrlX;
                        } else {
                            reflectedDx = 0.0F;
                            reflectedDy = 0.0F;
                        }
                        RelativeReflectiveCurveCommand curve = (RelativeReflectiveCurveCommand) command;
                        // rCubicTo takes every point relative to the pen, so the stored control
                        // point is made absolute by adding the pen position before the pen
                        // advances.
                        outPath.rCubicTo(reflectedDx, reflectedDy, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                        ctrlX = curve.dx1 + currentX;
                        ctrlY = curve.dy1 + currentY;
                        currentX += curve.dx2;
                        currentY += curve.dy2;
                    } else if (!(command instanceof ReflectiveCurveCommand)) {
                        // Quadratics keep their single control point for a following smooth
                        // quadratic.
                        if (command instanceof RelativeQuadCommand) {
                            RelativeQuadCommand quad = (RelativeQuadCommand) command;
                            float dy2 = quad.dy2;
                            float dx2 = quad.dx2;
                            float dy1 = quad.dy1;
                            float dx1 = quad.dx1;
                            outPath.rQuadTo(dx1, dy1, dx2, dy2);
                            ctrlX = dx1 + currentX;
                            ctrlY = dy1 + currentY;
                            currentX += dx2;
                            currentY += dy2;
                        } else if (command instanceof QuadCommand) {
                            QuadCommand quad = (QuadCommand) command;
                            currentY = quad.y2;
                            currentX = quad.x2;
                            ctrlY = quad.y1;
                            ctrlX = quad.x1;
                            outPath.quadTo(ctrlX, ctrlY, currentX, currentY);
                        } else if (!(command instanceof RelativeReflectiveQuadCommand)) {
                            if (command instanceof ReflectiveQuadCommand) {
                                // currentX/currentY are reused to hold the mirrored control point
                                // 2·pen − ctrl: pen (10,10) with control (8,6) gives (12,14); the
                                // pen moves to the end point just below. Without a preceding
                                // quadratic the control point is the pen itself.
                                if (previous.isQuad) {
                                    currentX = currentX * 2.0F - ctrlX;
                                    currentY = 2.0F * currentY - ctrlY;
                                }
                                ReflectiveQuadCommand quad = (ReflectiveQuadCommand) command;
                                float y = quad.y;
                                float x = quad.x;
                                outPath.quadTo(currentX, currentY, x, y);
                                ctrlY = currentY;
                                currentY = y;
                                ctrlX = currentX;
                                currentX = x;
                            } else if (command instanceof RelativeArcCommand) {
                                RelativeArcCommand arc = (RelativeArcCommand) command;
                                ctrlX = arc.dx + currentX;
                                ctrlY = arc.dy + currentY;
                                addArcToPath(target, currentX, currentY, ctrlX, ctrlY, arc.radiusX, arc.radiusY,
                                        arc.rotation, arc.largeArc, arc.sweep);
                                currentX = ctrlX;
                                currentY = ctrlY;
                            } else {
                                if (!(command instanceof ArcCommand)) {
                                    // Any command type not handled above goes to Diagnostics.fail,
                                    // and the method returns null instead of target.
                                    Diagnostics.fail();
                                    return null;
                                }
                                ArcCommand arc = (ArcCommand) command;
                                ctrlY = arc.y;
                                ctrlX = arc.x;
                                addArcToPath(target, currentX, currentY, ctrlX, ctrlY, arc.radiusX, arc.radiusY,
                                        arc.rotation, arc.largeArc, arc.sweep);
                                currentY = ctrlY;
                                currentX = ctrlX;
                            }
                        } else {
                            float reflectedDx;
                            float reflectedDy;
                            // Same mirroring as the relative smooth cubic, but against the last
                            // quadratic control point.
                            if (previous.isQuad) {
                                reflectedDx = currentX - ctrlX;
                                reflectedDy = currentY - ctrlY;
                            } else {
                                reflectedDx = 0.0F;
                                reflectedDy = 0.0F;
                            }
                            RelativeReflectiveQuadCommand quad = (RelativeReflectiveQuadCommand) command;
                            float dy = quad.dy;
                            float dx = quad.dx;
                            outPath.rQuadTo(reflectedDx, reflectedDy, dx, dy);
                            ctrlX = reflectedDx + currentX;
                            ctrlY = reflectedDy + currentY;
                            currentX += dx;
                            currentY += dy;
                        }
                    } else {
                        // Absolute smooth cubic: the mirrored first control point is computed into
                        // currentX/currentY before drawing, as with the absolute smooth quadratic.
                        if (previous.isCurve) {
                            currentX = currentX * 2.0F - ctrlX;
                            currentY = 2.0F * currentY - ctrlY;
                        }
                        ReflectiveCurveCommand curve = (ReflectiveCurveCommand) command;
                        outPath.cubicTo(currentX, currentY, curve.x1, curve.y1, curve.x2, curve.y2);
                        ctrlX = curve.x1;
                        ctrlY = curve.y1;
                        currentX = curve.x2;
                        currentY = curve.y2;
                    }
                } else {
                    // Relative cubic: the second control point is stored in absolute form by
                    // adding the pen position before the pen advances by dx3/dy3.
                    RelativeCurveCommand curve = (RelativeCurveCommand) command;
                    outPath.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                    ctrlX = curve.dx2 + currentX;
                    ctrlY = curve.dy2 + currentY;
                    currentX += curve.dx3;
                    currentY += curve.dy3;
                }
            }
            index++;
            // previous is updated after every command so the next reflective command can test what
            // came just before it.
            previous = command;
        }
        return target;
    }

    /**
     * Accepts 0 ≤ index < size; e.g. index 5 with size 5 throws "index (5) must be less than size
     * (5)". A negative index is reported before size is examined.
     */
    public static void checkElementIndex(int index, int size) {
        String badElementIndex;
        if (index < 0 || index >= size) {
            if (index < 0) {
                badElementIndex = FormatHelper.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                int length = String.valueOf(size).length();
                Checks.report(TextBuilders.append(new StringBuilder(length + 15), "negative size: ", size));
                return;
            } else {
                badElementIndex = FormatHelper.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(badElementIndex);
        }
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. A bad start is reported first, then a bad end; only when
     * both lie in range is their order blamed, e.g. start 3, end 2, size 5 gives "end index (2)
     * must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String badPositionIndex;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                badPositionIndex = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionIndex = badPositionIndex(end, size, "end index");
            } else {
                badPositionIndex = FormatHelper.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * Builds the message for one bad position; for a negative size it calls Checks.report and
     * returns null.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return FormatHelper.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return FormatHelper.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        int length = String.valueOf(size).length();
        Checks.report(TextBuilders.append(new StringBuilder(length + 15), "negative size: ", size));
        return null;
    }

    /**
     * NaN counts as zero, and the threshold is half a unit: 0.49f gives true, -0.5f gives false.
     */
    public static final boolean isNearlyZero(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }

    public static final void putIntoMap(SimpleMap simpleMap, Object obj, Object obj2) {
        int indexOf = simpleMap.indexOf(obj);
        boolean z = indexOf < 0;
        Object obj3 = z ? null : simpleMap.values[indexOf];
        // No earlier value stores obj2 alone. An existing ValueList gets obj2 appended. A
        // different single value is promoted to a ValueList holding both in insertion order. The
        // very same object, compared by identity rather than equals, is not added twice.
        if (obj3 != null) {
            if (obj3 instanceof ValueList) {
                ((ValueList) obj3).add(obj2);
                obj2 = obj3;
            } else if (obj3 != obj2) {
                ValueList valueList = new ValueList();
                valueList.add(obj3);
                valueList.add(obj2);
                obj2 = valueList;
            } else {
                obj2 = obj3;
            }
        }
        if (z) {
            // a negative index encodes the free slot to insert at
            int i = ~indexOf;
            simpleMap.keys[i] = obj;
            simpleMap.values[i] = obj2;
        } else {
            simpleMap.values[indexOf] = obj2;
        }
    }

    /**
     * Math.ceil followed by rounding gives the next integer up: 2.1f gives 3, -2.9f gives -2, and
     * 4.0f stays 4.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * Returns a new, empty SimpleMap on every call.
     */
    public static SimpleMap createEmptyMap() {
        long[] jArr = LongArrayHolder.EMPTY;
        return new SimpleMap();
    }

    /**
     * Pairs with throwIfWrapped: a failure stored as a WrappedFailure result can later be rethrown
     * with its original type.
     */
    public static final WrappedFailure wrapThrowable(Throwable throwable) {
        return new WrappedFailure(throwable);
    }

    /** wrapThrowable under its letter name (Kotlin's createFailure: a Result holding the failure). */
    public static final WrappedFailure g(Throwable throwable) {
        return wrapThrowable(throwable);
    }

    /**
     * The tag gets the "TRuntime." prefix, and Log.isLoggable is checked at DEBUG (3) before
     * String.format runs, so disabled debug logging skips the formatting cost.
     */
    public static void logDebug(String tag, String msg, Object arg) {
        String logTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(logTag, 3)) {
            String formatted = String.format(msg, arg);
            Log.d(logTag, formatted);
        }
    }

    // Approximates an elliptical arc with cubic segments of at most a quarter turn each.
    public static final void addArcToPath(PathWrapper pathWrapper, double x0, double y0,
            double x1, double y1, double rx, double ry, double theta, boolean largeArc, boolean sweep) {
        // The endpoints are rotated by −theta and divided by the radii, turning the ellipse into a
        // unit circle so the centre search is plain circle geometry.
        double thetaRadians = theta / 180.0 * 3.141592653589793;
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double x0Prime = (y0 * sinTheta + x0 * cosTheta) / rx;
        double y0Prime = (y0 * cosTheta + -x0 * sinTheta) / ry;
        double x1Prime = (y1 * sinTheta + x1 * cosTheta) / rx;
        double y1Prime = (y1 * cosTheta + -x1 * sinTheta) / ry;
        double dx = x0Prime - x1Prime;
        double dy = y0Prime - y1Prime;
        double xm = (x0Prime + x1Prime) / 2.0;
        double ym = (y0Prime + y1Prime) / 2.0;
        double dsqr = dy * dy + dx * dx;
        // Coincident endpoints (dsqr of 0) draw nothing.
        if (dsqr != 0.0) {
            // For a unit circle through two points at distance d, 1/d² − 1/4 is the squared
            // midpoint-to-centre distance divided by d²; it turns negative once d exceeds 2.
            double invSquare = 1.0 / dsqr - 0.25;
            if (invSquare < 0.0) {
                // radii too small for the endpoints: scale them up and retry
                double adjust = (float) (Math.sqrt(dsqr) / 1.99999);
                addArcToPath(pathWrapper, x0, y0, x1, y1, rx * adjust, ry * adjust, theta, largeArc, sweep);
                return;
            }
            double sqrtInvSquare = Math.sqrt(invSquare);
            double dxPrime = dx * sqrtInvSquare;
            double dyPrime = sqrtInvSquare * dy;
            double midX;
            double midY;
            // The perpendicular offset (−dy, dx), scaled to the midpoint-to-centre length, picks
            // one of the two possible centres; largeArc == sweep takes one side and the other case
            // the opposite side.
            if (largeArc == sweep) {
                midX = xm - dyPrime;
                midY = ym + dxPrime;
            } else {
                midX = xm + dyPrime;
                midY = ym - dxPrime;
            }
            double startAngle = Math.atan2(y0Prime - midY, x0Prime - midX);
            double sweepAngle = Math.atan2(y1Prime - midY, x1Prime - midX) - startAngle;
            // The raw angle difference lies between −2π and 2π; shifting it by 2π forces its sign
            // to match sweep. With sweep true, −π/2 becomes 3π/2.
            if (sweep != sweepAngle >= 0.0) {
                if (sweepAngle > 0.0) {
                    sweepAngle -= 6.283185307179586;
                } else {
                    sweepAngle += 6.283185307179586;
                }
            }
            // The centre is scaled back by the radii and rotated by +theta into drawing
            // coordinates.
            double scaledMidX = midX * rx;
            double scaledMidY = midY * ry;
            double centerX = scaledMidX * cosTheta - scaledMidY * sinTheta;
            double centerY = scaledMidY * cosTheta + scaledMidX * sinTheta;
            // Each cubic spans at most π/4: a half turn (π) gives 4 segments, a 100° sweep gives
            // ceil(2.22) = 3, and a zero sweep gives none.
            int segmentCount = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
            double cosT = Math.cos(thetaRadians);
            double sinT = Math.sin(thetaRadians);
            double cosStartAngle = Math.cos(startAngle);
            double sinStartAngle = Math.sin(startAngle);
            double negRx = -rx;
            double negRxCos = negRx * cosT;
            double rySin = ry * sinT;
            double negRxSin = negRx * sinT;
            double ryCos = ry * cosT;
            double segmentAngle = sweepAngle / segmentCount;
            // derivX/derivY are the ellipse tangent at the start angle, the derivative of the
            // parametric point; each segment's control points lie along such tangents.
            double derivX = negRxCos * sinStartAngle - rySin * cosStartAngle;
            int i = 0;
            double derivY = cosStartAngle * ryCos + sinStartAngle * negRxSin;
            while (i < segmentCount) {
                double nextAngle = startAngle + segmentAngle;
                double sinNext = Math.sin(nextAngle);
                double cosNext = Math.cos(nextAngle);
                double endX = rx * cosT * cosNext + centerX - rySin * sinNext;
                double endY = ryCos * sinNext + (rx * sinT * cosNext + centerY);
                double nextDerivX = negRxCos * sinNext - rySin * cosNext;
                double nextDerivY = cosNext * ryCos + sinNext * negRxSin;
                double delta = nextAngle - startAngle;
                double t = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // k = sin δ · (√(4 + 3·tan²(δ/2)) − 1)/3 scales the tangents: the first control
                // point is start + k·tangent(start), the second is end − k·tangent(end).
                double k = (Math.sqrt(t * 3.0 * t + 4.0) - 1.0) * sinDelta / 3.0;
                pathWrapper.path.cubicTo((float) (derivX * k + x0), (float) (derivY * k + y0), (float) (endX - k * nextDerivX),
                        (float) (endY - k * nextDerivY), (float) endX, (float) endY);
                // The end point and its tangent carry over as the next segment's start, so the
                // segments join without a kink.
                x0 = endX;
                i++;
                startAngle = nextAngle;
                derivY = nextDerivY;
                derivX = nextDerivX;
                y0 = endY;
            }
        }
    }

    /**
     * Like logDebug, but checks ERROR (6) and hands the exception to Log.e; msg is logged as
     * given, without formatting.
     */
    public static void logError(String tag, String msg, Exception e) {
        String logTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, msg, e);
        }
    }

    /**
     * The mapping relies on BillingError's declaration order through ordinal(), so reordering its
     * constants changes which message shows. Ordinal 0 yields no message, 5 and 6 share the
     * generic text, and any other ordinal calls Diagnostics.fail and returns null.
     */
    public static Integer getErrorMessageRes(BillingError billingError) {
        switch (billingError.ordinal()) {
            case 0:
                return null;
            case 1:
                return R.string.unlock_error_billing_unavailable;
            case 2:
                return R.string.unlock_error_product_unavailable;
            case 3:
                return R.string.unlock_error_network;
            case 4:
                return R.string.unlock_error_canceled;
            case 5:
            case 6:
                return R.string.unlock_error_generic;
            default:
                Diagnostics.fail();
                return null;
        }
    }

    /**
     * Returns the index of the first '\n' at or after startIndex, or the length when there is
     * none: in "ab\ncd", start 0 gives 2 and start 3 gives 5. A startIndex on a newline returns
     * startIndex itself.
     */
    public static final int indexOfLineEnd(CharSequence text, int startIndex) {
        int length = text.length();
        for (int index = startIndex; index < length; index++) {
            if (text.charAt(index) == '\n') {
                return index;
            }
        }
        return text.length();
    }

    /**
     * Scans backwards, testing the character before each index, and returns the position just
     * after the nearest '\n': in "ab\ncd", start 4 gives 3, and start 3 also gives 3. With no
     * newline before it, the result is 0.
     */
    public static final int indexOfLineStart(CharSequence text, int startIndex) {
        for (int index = startIndex; index > 0; index--) {
            if (text.charAt(index - 1) == '\n') {
                return index;
            }
        }
        return 0;
    }

    /**
     * Walks from the view upward through CommonHelpers.findViewTreeParent and returns the first
     * R.id.view_tree_saved_state_registry_owner tag that is a CreationKey. A tag of another type
     * is ignored and the walk continues; it ends with null once a parent is not a View.
     */
    public static final CreationKey findSavedStateOwner(View findViewTreeSavedStateRegistryOwner) {
        View current = findViewTreeSavedStateRegistryOwner;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_saved_state_registry_owner);
            if (!(tag instanceof CreationKey)) {
                tag = null;
            }
            CreationKey owner = (CreationKey) tag;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = CommonHelpers.findViewTreeParent(current);
            if (!(parent instanceof View)) {
                parent = null;
            }
            current = (View) parent;
        }
        return null;
    }

    /**
     * The double is narrowed to float first, so precision beyond float is lost; the high word
     * passed is 1L << 32.
     */
    public static final long packDouble(final double value) {
        return packFloatBits((float) value, 4294967296L);
    }

    /**
     * The int becomes a float, so values above 2^24 round: 16777217 packs as 16777216f.
     */
    public static final long packInt(final int value) {
        return packFloatBits(value, 4294967296L);
    }

    /** packInt under its letter name (an Int's sp: a TextUnit of type Sp). */
    public static final long p(final int value) {
        return packInt(value);
    }

    /**
     * The provider fills the list and reports success through its Boolean result, and only on true
     * is the first element returned. A missing registry entry or provider gives null.
     */
    public static final ResultItem firstResultOrNull(ConfigHolder holder) {
        ArrayList arrayList = new ArrayList<>();
        ResultKey key = ResultKeys.DEFAULT_KEY;
        Object found = holder.registry.getOrNull(key);
        ProviderEntry entry = (ProviderEntry) found;
        if (entry != null) {
            ResultProvider provider = (ResultProvider) entry.provider;
            if (provider != null && (Boolean) provider.provide(arrayList)) {
                return (ResultItem) arrayList.get(0);
            }
        }
        return null;
    }

    /**
     * The kind is chosen by LazyMode's ordinal, so its constant order matters. Ordinal 0 builds a
     * SynchronizedLazy, while 1 builds an UnsafeLazy and 2 a LazyValue, the latter two with the
     * initializer attached and a starting value of LazyMarkers.UNSET. Any other ordinal calls
     * Diagnostics.fail and returns null.
     */
    public static LazyInstance createDispatcher(LazyMode mode, ActionCallback initializer) {
        LazyMarkers defaultValue = LazyMarkers.UNSET;
        switch (mode.ordinal()) {
            case 0:
                return new SynchronizedLazy(initializer);
            case 1:
                UnsafeLazy unsafeLazy = new UnsafeLazy();
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = defaultValue;
                return unsafeLazy;
            case 2:
                LazyValue nonePublicationLazyValue = new LazyValue();
                nonePublicationLazyValue.initializer = initializer;
                nonePublicationLazyValue.value = defaultValue;
                return nonePublicationLazyValue;
            default:
                Diagnostics.fail();
                return null;
        }
    }

    /**
     * ObserverModifierNode.observeReads: runs onValueChanged on behalf of node with its state
     * reads tracked.
     */
    public static final void observeSnapshots(TreeNode node, ActionCallback onValueChanged) {
        // The runtime has one global snapshot and no per-node snapshot observer: the block runs
        // once on behalf of node and its state reads are tracked as any other (as
        // FloatConverter.observeSnapshots does for the other node kinds).
        FloatConverter.observeSnapshots(node, onValueChanged);
    }

    /**
     * Returns the LSNs of every entry on a chain whose tail is not named as previousLsn by any
     * unskipped record, walking each tail back through previousLsn. Example: entries 100 (previous
     * 0) and 200 (previous 100), with no record naming 200, give {200, 100}. A chain pointing to a
     * nonzero previousLsn absent from entries reports a failure and returns null.
     */
    public static HashSet collectOpenTransactions(ArrayList allRecords, ArrayList entries) {
        int capacity = AppUtilsKt.initialCapacity(ComposeScreens.sizeOrDefault(entries, 10));
        // The map is sized for the entry count, with a floor of 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap entriesByLsn = new LinkedHashMap<>(initialCapacity);
        for (Object element : entries) {
            entriesByLsn.put(((LogEntry) element).record.lsn, element);
        }
        ArrayList allUnskippedRecords = new ArrayList<>();
        for (Object element : allRecords) {
            if (!((LogRecord) element).skip) {
                allUnskippedRecords.add(element);
            }
        }
        // Built from all unskipped records, not only from parsed entries, so a record without an
        // entry can still mark an LSN as continued.
        HashSet landedOnMarkers = new HashSet<>();
        for (Object element : allUnskippedRecords) {
            landedOnMarkers.add(((LogRecord) element).previousLsn);
        }
        HashSet openLsns = new HashSet<>();
        for (Object element : entries) {
            LogEntry entry = (LogEntry) element;
            LogRecord record = entry.record;
            if (!landedOnMarkers.contains(record.lsn)) {
                int currentOpcode = entry.opcode;
                // Tails with opcode 27 are never open. Tails with previousLsn 0 and slot 0 whose
                // opcode is in SKIPPED_OPCODES are also left out.
                if (currentOpcode != 27 && (record.previousLsn != 0L || entry.slot != 0 || !LogEntry.SKIPPED_OPCODES.contains(currentOpcode))) {
                    // walk the chain back through the previous LSNs
                    long previousLsn;
                    // The walk stops when previousLsn leads to no entry, which is the case when it
                    // reaches 0.
                    for (LogEntry current = entry; current != null; current = (LogEntry) entriesByLsn.get(previousLsn)) {
                        LogRecord currentRecord = current.record;
                        openLsns.add(currentRecord.lsn);
                        previousLsn = currentRecord.previousLsn;
                        if (previousLsn != 0L && !entriesByLsn.containsKey(previousLsn)) {
                            Checks.reportFailure(MessageText.wrap(record.lsn, "a transaction left open at LSN ", " reaches before the log's oldest LSN"));
                            return null;
                        }
                    }
                }
            }
        }
        return openLsns;
    }

    /**
     * Masking with 0xFFFFFFFF keeps a negative float's sign bit from spreading into the upper word
     * before high is ORed on top. For 1.0f (raw bits 0x3F800000) and high 1L << 32, the result is
     * 0x13F800000.
     */
    public static final long packFloatBits(float value, long high) {
        long jBits = Float.floatToRawIntBits(value) & 4294967295L;
        return high | jBits;
    }

    /**
     * Reads the NTFS log and replays it. Record 2 is looked up, and its unnamed attribute of type
     * 128 must be a single AllocationAttr; up to 131072 bytes (128 KiB) from its start are read to
     * locate the restart area. An empty or unknown log state yields LogReadEmpty, and any other
     * non-active state yields a LogReadFailure. Every ReadFailureException thrown inside becomes a
     * LogReadFailure carrying its reason.
     */
    public static LogReadResult readLogFile(NtfsSecureFile volume) {
        LogReadResult logReadFailure;
        try {
            RecordResult recordResult = volume.readRecord(2L);
            RecordFound found;
            if (recordResult instanceof RecordFound) {
                found = (RecordFound) recordResult;
            } else {
                found = null;
            }
            AllocationAttr allocation;
            if (found != null) {
                Object single = ListUtils.first(volume.resolveAttributeList(found.reference).findAttribute("", 128));
                if (single instanceof AllocationAttr) {
                    allocation = (AllocationAttr) single;
                } else {
                    allocation = null;
                }
                if (allocation == null) {
                    Checks.reportFailure("$LogFile has no single non-resident unnamed $DATA");
                    allocation = null;
                }
            } else {
                Checks.reportFailure("$LogFile does not read");
                allocation = null;
            }
            long logSize = allocation.dataSize;
            byte[] preface = volume.readStreamData(allocation, 0L, (int) Math.min(logSize, 131072L));
            LogState logState = NtfsLogFile.findRestartArea(logSize, preface);
            ClusterReader clusterReader = new ClusterReader(volume, allocation, 1);
            LruMap cache = new LruMap(64, 0.75f, true, 4);
            ThreadKey pages = new LogPageReader(logSize, clusterReader, cache);
            if (logState.equals(EmptyLogState.INSTANCE) || (logState instanceof UnknownLogState)) {
                return LogReadEmpty.INSTANCE;
            }
            if (!(logState instanceof ActiveLogState)) {
                return new LogReadFailure("log state " + logState);
            }
            // The highest LSN bounds the record walk; null means the end of the log could not be
            // read.
            Long maxLsn = NtfsLogFile.findMaxLsn(preface, logSize, pages);
            if (maxLsn == null) {
                return new LogReadFailure("the log's end cannot be read");
            }
            long targetLsn = maxLsn;
            CatalogHandle records = NtfsLogFile.readLogRecords(preface, allocation.dataSize, targetLsn, pages);
            if (records == null) {
                return new LogReadFailure("the records do not walk to LSN " + targetLsn);
            }
            ArrayList allRecords = (ArrayList) records.records;
            ArrayList entries = new ArrayList<>();
            // Skipped records, and records that DriveLayoutUtils.parseFileRecord does not turn
            // into an entry, stay out of entries but still reach collectOpenTransactions through
            // allRecords.
            for (Object element : allRecords) {
                LogRecord record = (LogRecord) element;
                if (record.skip) {
                    record = null;
                }
                LogEntry entry;
                if (record != null) {
                    Set skipped = LogEntry.SKIPPED_OPCODES;
                    entry = DriveLayoutUtils.parseFileRecord(record);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            HashSet openLsns = collectOpenTransactions(allRecords, entries);
            // This check runs before any replay, so a log whose open transaction freed dirty
            // clusters is refused before LogRedo is created.
            if (!entries.isEmpty()) {
                for (Object element : entries) {
                    LogEntry next = (LogEntry) element;
                    if (openLsns.contains(next.record.lsn) && next.dirtyClusters() != null) {
                        throw new ReadFailureException("a transaction left open freed dirty clusters, which only an undo could put back");
                    }
                }
            }
            ArrayList dirtyOperations = new ArrayList<>();
            for (Object element : entries) {
                ClusterOperation dirty = ((LogEntry) element).dirtyClusters();
                if (dirty != null) {
                    dirtyOperations.add(dirty);
                }
            }
            // Entries are replayed in log order, each told whether it belongs to an open chain.
            LogRedo redo = new LogRedo(volume, dirtyOperations);
            for (Object element : entries) {
                LogEntry entry = (LogEntry) element;
                redo.redo(entry, openLsns.contains(entry.record.lsn));
            }
            // Only pages the replay marked dirty are validated and handed on; an
            // IndexOutOfBoundsException during validation becomes a ReadFailureException and so a
            // LogReadFailure.
            Collection collection = redo.pageMap.values();
            ArrayList recordChainValidators = new ArrayList<>();
            for (Object element : collection) {
                if (((PageImage) element).dirty) {
                    recordChainValidators.add(element);
                }
            }
            for (Object element : recordChainValidators) {
                PageImage page = (PageImage) element;
                try {
                    page.validate();
                } catch (IndexOutOfBoundsException e) {
                    throw new ReadFailureException("a replayed page does not hold together");
                }
            }
            // The writer receives the dirty pages, the cluster bytes gathered by the redo, and
            // extra pages built from the log's allocation, preface and records.
            return new NtfsImageWriter(recordChainValidators, redo.clusterBytes, FormatHelper.buildExtraPages(volume, allocation, preface, records));
        } catch (ReadFailureException failure) {
            logReadFailure = new LogReadFailure(failure.reason);
        }
        return logReadFailure;
    }

    /**
     * A ValueList slot loses one matching value, and the key is dropped once the list empties; a
     * single value must be equal to obj2 for the key to go. Returns false when the key is absent
     * or nothing matched.
     */
    public static final boolean removeIfEqual(SimpleMap removeIfEqual, Object obj, Object obj2) {
        Object obj3 = removeIfEqual.get(obj);
        if (obj3 == null) {
            return false;
        }
        if (obj3 instanceof ValueList) {
            ValueList valueList = (ValueList) obj3;
            boolean removed = valueList.remove(obj2);
            if (removed && valueList.isEmpty()) {
                removeIfEqual.remove(obj);
            }
            return removed;
        }
        if (!obj3.equals(obj2)) {
            return false;
        }
        removeIfEqual.remove(obj);
        return true;
    }

    /**
     * Removes obj under every key: ValueLists lose it and their key is dropped once the list
     * empties, while single values are dropped only when they are the same object. Each long in
     * metadata covers a group of 8 one-byte slot entries.
     */
    public static final void removeValue(SimpleMap removeValue, Object obj) {
        long[] metadata = removeValue.metadata;
        // Fewer than 2 longs in metadata means there is no group to scan.
        int last = metadata.length - 2;
        if (last < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long slot = metadata[i];
            // skip metadata groups that hold no full slots
            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                // Worked number: for i < last, i − last is negative, its complement non-negative,
                // the shift gives 0 and count is 8. For i == last, ~0 is −1, the shift gives 1 and
                // count is 7, so the last group scans 7 slots.
                int count = 8 - (~(i - last) >>> 31);
                int j = 0;
                while (j < count) {
                    // A slot byte below 128 (high bit clear) marks a full slot; its index into
                    // keys/values is group·8 + j, e.g. group 2, byte 3 gives 19.
                    if ((0xffL & slot) < 128L) {
                        int index = (i << 3) + j;
                        Object key = removeValue.keys[index];
                        Object objValue = removeValue.values[index];
                        boolean z;
                        if (objValue instanceof ValueList) {
                            ValueList valueList = (ValueList) objValue;
                            valueList.remove(obj);
                            z = valueList.isEmpty();
                        } else {
                            z = objValue == obj;
                        }
                        if (z) {
                            removeValue.removeAt(index);
                        }
                    }
                    slot >>= 8;
                    j++;
                }
                // Only the last group has fewer than 8 slots, so the scan stops there.
                if (count != 8) {
                    return;
                }
            }
            if (i != last) {
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Finds the first entry whose LayoutTreeNode key has the given depth and calls Checks.fail
     * when that entry still has a holder; the map itself is not changed here.
     */
    public static final void detachHolderAt(HolderOwner owner, int level) {
        Iterator it = owner.getLayoutNodeToHolder().entrySet().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object candidate = it.next();
            if (((LayoutNode) ((Map.Entry) candidate).getKey()).id == level) {
                obj = candidate;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null && entry.getValue() != null) {
            Checks.fail();
        }
    }

    /**
     * Results that are not a WrappedFailure pass through without effect. The cause is thrown
     * inside the try so the catch can route it through sneakyThrow, letting a checked cause leave
     * without a throws clause.
     */
    public static final void throwIfWrapped(Object result) {
        try {
            if (result instanceof WrappedFailure) {
                throw ((WrappedFailure) result).cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The only instance member; subclasses supply it, and none of the static helpers depend on it.
     */
    public abstract void dispose();

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
