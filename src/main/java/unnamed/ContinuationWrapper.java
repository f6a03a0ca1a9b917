/*
 * Keeps the suspended state of a DataSource.readChunk call. invokeSuspend stores the result, sets
 * the top bit of label to mark the call as resumed, and calls readChunk again with itself.
 */
package unnamed;

public final class ContinuationWrapper extends BaseNode {
    public long savedStart;
    public long savedEnd;
    public Object result;
    public int label;
    public final DataSource source;

    public ContinuationWrapper(DataSource dataSource, BaseNode completion) {
        super(completion);
        this.source = dataSource;
    }

    @Override // unnamed.BaseNode
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        DataSource dataSource = this.source;
        return dataSource.readChunk(0L, 0L, this);
    }
}
