/*
 * One-method interface: transfer count bytes at position via an IoBuffer, returning an int.
 */
package unnamed;

public interface BlockTransfer
{
    int transfer(final IntBounds buffer, final long position, final int count);
}
