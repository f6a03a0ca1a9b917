/*
 * A document id (see DocumentRef) under the name the volume registry uses; DocumentId(key) is a
 * volume-relative id alone, and a path given as segments is written in its "fs:" form.
 */
package unnamed;

import java.util.List;

public class DocumentId extends DocumentRef {

    public DocumentId(String volumeKey, String path) {
        super(volumeKey, path);
    }

    public DocumentId(String volumeKey, List segments) {
        super(volumeKey, ForgeSupport.joinFsPath(segments));
    }

    public DocumentId(String key) {
        super(null, key);
    }
}
