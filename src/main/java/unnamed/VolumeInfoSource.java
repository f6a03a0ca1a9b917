/*
 * The result of measuring a layout (Compose's MeasureResult): its width (getCount) and height
 * (getSize), its alignment lines (getEntries), the block that places its children (clear), and
 * the rulers it provides (getPrefix, none unless overridden).
 */
package unnamed;

import java.util.Map;

public interface VolumeInfoSource {
    int getCount();

    int getSize();

    Map getEntries();

    void clear();

    default Transform getPrefix() {
        return null;
    }
}
