/*
 * The planned layout of a new HFS+ volume as CommonUtils.hfsGeometryFor returns it: the
 * VolumeGeometry the volume writer takes.
 */
package unnamed;

public final class HfsGeometry extends VolumeGeometry {

    public HfsGeometry(int blockSize, long blockCount, long allocationFileBlocks, long journalInfoBlock, long journalBlocks,
            ForkLayout extentsFork, ForkLayout attributesFork, ForkLayout catalogFork, long totalBytes, long reservedBlocks) {
        super(blockSize, blockCount, allocationFileBlocks, journalInfoBlock, journalBlocks, extentsFork, attributesFork, catalogFork,
                totalBytes, reservedBlocks);
    }
}
