/*
 * The successful flush result under the name the ext writer uses: FlushOk.
 */
package unnamed;

public interface FlushSuccess extends FlushResult {
    FlushOk INSTANCE = FlushOk.INSTANCE;
}
