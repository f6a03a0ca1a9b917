/*
 * Gives the stamp of one $LogFile record page: invoke(pageIndex) reads the page (the restart
 * area's record page size) through the reader and, when it is a whole RCRD page whose update
 * sequence checks out, returns the LSN in its header at offset 8 (the last LSN the page holds);
 * otherwise, or for a page past pageCount, null.
 */
package unnamed;

import java.util.Arrays;

public final class BlockLookup implements Transform<Object, Object> {
    public final Action2 reader;
    public final ValidLogState restart;
    public final long pageCount;

    public BlockLookup(Action2 reader, ValidLogState restart, long pageCount) {
        this.reader = reader;
        this.restart = restart;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke(Object page) {
        long pageIndex = ((Number) page).longValue();
        if (pageIndex < 0L || pageIndex >= this.pageCount) {
            return null;
        }
        int pageSize = this.restart.logPage;
        byte[] data = (byte[]) this.reader.invoke(pageIndex * pageSize, pageSize);
        if (data == null || data.length != pageSize) {
            return null;
        }
        byte[] magic = NtfsLogFile.recordMagic;
        if (!Arrays.equals(ArrayUtils.copyRange(data, 0, magic.length), magic)) {
            return null;
        }
        if (!NtfsRecords.applyFixups(data)) {
            return null;
        }
        return Long.valueOf(LeBytes.read(8, 8, false, data));
    }
}
