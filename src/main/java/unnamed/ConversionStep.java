/*
 * The conversion steps under the name ForgeSupport.toSummary reads them by: the ConvertStage
 * values, in pipeline order.
 */
package unnamed;

public final class ConversionStep {
    public static final ConvertStage LAYOUT = ConvertStage.LAYOUT;
    public static final ConvertStage WRITE_MBR = ConvertStage.WRITE_MBR;
    public static final ConvertStage VERIFY_MBR = ConvertStage.VERIFY_MBR;
    public static final ConvertStage SCRUB_RESERVED = ConvertStage.SCRUB_RESERVED;
    public static final ConvertStage FORMAT = ConvertStage.FORMAT;
    public static final ConvertStage VERIFY_FORMAT = ConvertStage.VERIFY_FORMAT;
    public static final ConvertStage FLUSH = ConvertStage.FLUSH;

    private ConversionStep() {
    }
}
