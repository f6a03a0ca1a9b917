/*
 * Takes a measured element, packs its width and height into one long through OffsetPacker, and
 * returns Unit. Both kinds run identical steps.
 */
package unnamed;

public final class DateTimeLambda implements Callback1 {

    public final int kind;

    public final LineLayout owner;

    public final FlowMeasurePolicy helper;

    public DateTimeLambda(LineLayout owner, FlowMeasurePolicy helper, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object arg) {
        final DrawScope measured = (DrawScope) arg;
        // width starts at 0 and height is set to 0 in the null branch, so a null argument packs a
        // 0 by 0 size.
        int width = 0;
        switch (this.kind) {
            case 0: {
                int height;
                if (measured != null) {
                    width = measured.getMeasuredWidth();
                    height = measured.getMeasuredHeight();
                } else {
                    height = 0;
                }
                final long packed = OffsetPacker.pack(width, height);
                // The OffsetPacker built here is neither stored nor returned; invoke always
                // returns UnitValue.INSTANCE.
                new OffsetPacker(packed);
                return UnitValue.INSTANCE;
            }
            default: {
                int height;
                if (measured != null) {
                    width = measured.getMeasuredWidth();
                    height = measured.getMeasuredHeight();
                } else {
                    height = 0;
                }
                final long packed = OffsetPacker.pack(width, height);
                new OffsetPacker(packed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
