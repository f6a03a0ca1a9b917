/*
 * The two partition-table schemes, MBR and GPT, with no data beyond identity.
 */
package unnamed;

public enum PartitionTableType {
	MBR,
	GPT;
	
	private PartitionTableType() {}
	
}
