/*
 * Helpers for sector-level reads: a set of accepted sector sizes, a read of the device's leading
 * blocks, and big-endian integer decoding from a byte array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public abstract class SectorUtils {
	/** 512 shifted left by 0 to 3: 512, 1024, 2048 and 4096. */
	public static final Set VALID_SECTOR_SIZES;

	static {
		IntProgression intProgression = new IntRange(0, 3, 1);
		ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(intProgression, 10));
		IntIterator it = (IntIterator) intProgression.iterator();
		while (it.hasNext) {
			int nextInt = it.nextInt();
			arrayList.add(Integer.valueOf(512 << nextInt));
		}
		VALID_SECTOR_SIZES = ListUtils.toSet(arrayList);
	}

	/** Reads enough whole blocks from the start of the device to cover [byteSize] bytes, or null. */
	public static byte[] readBlock(BlockDevice blockDevice, int byteSize) {
		byte[] data;
		// A block size of zero or less is rejected before it can be used as a divisor.
		if (blockDevice.blockSize() <= 0) {
			return null;
		}
		// Rounds up to whole blocks: with 512-byte blocks, 600 bytes need (512 + 600 - 1) / 512 =
		// 2 blocks.
		int blockCount = ((blockDevice.blockSize() + byteSize) - 1) / blockDevice.blockSize();
		if (blockCount > blockDevice.blockCount()) {
			return null;
		}
		ReadResult read = blockDevice.read(blockCount, 0L);
		SuccessResult successResult = read instanceof SuccessResult ? (SuccessResult) read : null;
		// Any result other than a SuccessResult carrying data yields null.
		if (successResult == null || (data = successResult.data) == null) {
			return null;
		}
		return data;
	}

	public static int readUShortBE(int i, byte[] data) {
		int i2 = (data[i] & 255) << 8;
		// Reads two bytes, high byte first: bytes 0x12 and 0x34 give 0x1234.
		return (data[i + 1] & 255) | i2;
	}

	public static long readInt32BE(int i, byte[] data) {
		long high = (long) readUShortBE(i, data) << 16;
		// Two unsigned big-endian shorts form an unsigned 32-bit value held in a long, so bytes FF
		// FF FF FF give 4294967295 and never a negative number.
		return readUShortBE(i + 2, data) | high;
	}
}
