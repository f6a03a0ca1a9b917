/*
 * The flush result of a device that needs no flush, under the name the ext writer uses: FlushNoop.
 */
package unnamed;

public interface FlushNoOp extends FlushResult {
    FlushNoop INSTANCE = FlushNoop.INSTANCE;
}
