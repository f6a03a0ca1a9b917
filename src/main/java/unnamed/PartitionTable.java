/*
 * Describes a disk's partition layout: its style, its partition list, an optional problem message,
 * its sector size and an optional extended container. The five-argument constructor is the real
 * one and rejects a null partition list. The masked constructor lets callers drop arguments and
 * take defaults instead. Equality and hashing cover all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PartitionTable {
  public final PartitionStyle style;
  public final List partitions;
  public final String problem;
  public final int sectorSize;
  public final PartitionContainer extendedContainer;

  static {
    // Both values are only read and then dropped, so the block's effect is loading GptHeaders and
    // running listOfVarargs when this class loads.
    Set sectorSizes = GptHeaders.sectorSizes;
    ComposeScreens.listOfVarargs(new byte[][]{GptHeaders.basicDataTypeGuid, GptHeaders.partitionTypeGuid});
  }

  public PartitionTable(PartitionStyle style, ArrayList partitions, String problem, int sectorSize, int mask) {
    // Each mask bit replaces one argument with a default. For example, mask 6 gives
    // DirectoryKind.EMPTY partitions and a null problem but keeps the given sector size, and bit 8
    // forces 512. The extended container is always null on this path.
    this(style, (mask & 2) != 0 ? DirectoryKind.EMPTY : partitions, (mask & 4) != 0 ? null : problem, (mask & 8) != 0 ? 512 : sectorSize, null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PartitionTable)) return false;
    PartitionTable PartitionTable = (PartitionTable) o;
    // The style and the sector size are compared with ==. The list, the problem and the container
    // go through areEqual.
    if (this.style != PartitionTable.style) return false;
    if (!Objects2.areEqual(this.partitions, PartitionTable.partitions)) return false;
    if (!Objects2.areEqual(this.problem, PartitionTable.problem)) return false;
    if (this.sectorSize != PartitionTable.sectorSize) return false;
    if (!Objects2.areEqual(this.extendedContainer, PartitionTable.extendedContainer)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Only problem and extendedContainer are treated as nullable here. A null style would throw.
    int result = this.style.hashCode() * 31;
    result = HashUtils.mixObject(this.partitions, result, 31);
    result = (result + (this.problem == null ? 0 : this.problem.hashCode())) * 31;
    result = HashUtils.mixInt(this.sectorSize, result, 31);
    return result + (this.extendedContainer != null ? this.extendedContainer.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "PartitionTable(style="
        + this.style
        + ", partitions="
        + this.partitions
        + ", problem="
        + this.problem
        + ", sectorSize="
        + this.sectorSize
        + ", extendedContainer="
        + this.extendedContainer
        + ")";
  }

  public PartitionTable(PartitionStyle style, List partitions, String problem, int sectorSize, PartitionContainer extendedContainer) {
    partitions.getClass();
    this.style = style;
    this.partitions = partitions;
    this.problem = problem;
    this.sectorSize = sectorSize;
    this.extendedContainer = extendedContainer;
  }
}
