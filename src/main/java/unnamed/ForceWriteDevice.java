/*
 * Wraps another BlockDevice and forwards nearly every call unchanged. readChunk turns the wrapped
 * readRaw outcome into a WriteResult, and getEmptySlot never reaches the wrapped device.
 */
package unnamed;

public final class ForceWriteDevice implements BlockDevice {

    public final BlockDevice device;

    @Override
    public final long getPosition() {

        return this.device.getPosition();

    }

    public ForceWriteDevice(BlockDevice blockDevice) {

        blockDevice.getClass();

        this.device = blockDevice;

    }

    @Override
    public final WriteResult readChunk(long j, byte[] bytes) {

        bytes.getClass();

        WriteOutcome b = this.device.readRaw(j, bytes);

        if (b instanceof WriteComplete) {

            return new WriteSuccess(((WriteComplete) b).result);

        }

        if (b instanceof WriteError) {

            return new Failure(((WriteError) b).error);

        }

        // A WriteNoop outcome counts as a failure whose message says the drive stopped accepting
        // Force Unit Access writes, so callers see it as an ordinary Failure.
        if (Objects2.areEqual(b, WriteNoop.INSTANCE)) {

            return new Failure(new DeviceFailure("medium write", "the drive stopped accepting Force Unit Access writes", false));

        }

        Diagnostics.unreachable();

        return null;

    }

    @Override
    public final WriteOutcome readRaw(long j, byte[] bytes) {

        bytes.getClass();

        return this.device.readRaw(j, bytes);

    }

    @Override
    public final ZeroOutcome getEmptySlot(int i, long j) {

        // Always answers ZeroNoop without consulting the wrapped device.
        return ZeroNoop.INSTANCE;

    }

    @Override
    public final ReadResult getSlot(int i, long j) {

        return this.device.getSlot(i, j);

    }

    @Override
    public final void close() {

        this.device.close();

    }

    @Override
    public final FlushResult flush() {

        return this.device.flush();

    }

    @Override
    public final int getBlockSize() {

        return this.device.getBlockSize();

    }

    @Override
    public final EntryProtection getProtection() {

        return this.device.getProtection();

    }

    @Override
    public final ReportStatus getInfo() {

        return this.device.getInfo();

    }

}
