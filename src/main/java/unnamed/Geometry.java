/*
 * Per-index length, offset, depth and index accessors, plus key lookup and source.
 */
package unnamed;

public interface Geometry
{
    int getLength(final int index);
    
    int getOffset(final int index);
    
    int getDepth(final int index);
    
    LookupResult lookup(final long key);
    
    int getIndex(final int index);
    
    Object getSource();
}
