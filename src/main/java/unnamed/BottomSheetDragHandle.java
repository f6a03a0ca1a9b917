/*
 * The bottom sheet's defaults as SheetState reads them: dragHandleSpec is the spec the sheet's
 * draggable state settles with (a spring: damping 0.9, stiffness 700).
 */
package unnamed;

public final class BottomSheetDragHandle {
    public static final FloatAnimationSpec dragHandleSpec = new SpringSpec<Float>(0.9F, 700.0F, null);

    private BottomSheetDragHandle() {
    }
}
