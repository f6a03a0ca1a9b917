/*
 * The steps the GPT preset format (GptFormatter.formatPartition) runs, bundled: scrub the reserved
 * gap before the volume, build the table, write it and verify it; plus finish, which turns what
 * the stages recorded into the run's FormatFinished, and DEFAULT_FORMAT. The first two
 * constructor arguments are the formatter's device and APFS steps, kept for the run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FormatEngine {
    public static final VolumeFormat DEFAULT_FORMAT = VolumeFormat.EXFAT;

    public final Object deviceStep;
    public final Object apfsStep;
    public final GptStepLambda scrubReserved;
    public final GptStepLambda buildGpt;
    public final GptMethodRef writeGpt;
    public final GptMethodRef verifyGpt;

    public FormatEngine(Object deviceStep, Object apfsStep, GptStepLambda scrubReserved, GptStepLambda buildGpt,
                        GptMethodRef writeGpt, GptMethodRef verifyGpt) {
        this.deviceStep = deviceStep;
        this.apfsStep = apfsStep;
        this.scrubReserved = scrubReserved;
        this.buildGpt = buildGpt;
        this.writeGpt = writeGpt;
        this.verifyGpt = verifyGpt;
    }

    /**
     * The outcome of a one-volume preset run at whatever stage it ended: the values each stage
     * recorded (null for stages not reached), the format's block count and block size from
     * formatInfo, the problems met and the stage it stopped before (null when it did not stop
     * early).
     */
    public static FormatFinished finish(String label, PlannedVolume volume, Holder formatInfo, Holder formatted, Holder formatVerified,
                                        PresetLayout filesystem, int sectorSize, BlockDevice device, int diskSignature, Holder gptWritten,
                                        Holder gptVerified, Holder scrubbed, Holder flushed, List problems, ConvertStage stoppedAt) {
        ValuePair info = (ValuePair) formatInfo.value;
        long sectors = device.sectorCount();
        List volumes = Collections.singletonList(volume);
        return new FormatFinished(new FormatProof(label, PartitionTableType.GPT, sectorSize, sectors, sectors * sectorSize,
                volume.startSector, volume.sectorCount, diskSignature, filesystem, (Boolean) scrubbed.value, (Boolean) gptWritten.value,
                (Boolean) gptVerified.value, (Boolean) formatted.value, (Boolean) formatVerified.value,
                info != null ? info.first : null, info != null ? info.second : null, (Boolean) flushed.value, volumes, stoppedAt,
                new ArrayList(problems), null, 1048576));
    }
}
