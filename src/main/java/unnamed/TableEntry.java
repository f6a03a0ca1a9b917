/*
 * One table of the emoji metadata (a FlatBuffers Table, e.g. an emoji's MetadataItem), pointed at
 * its place by TableReader.readElement.
 */
package unnamed;

public class TableEntry extends HashIteratorBase {
}
