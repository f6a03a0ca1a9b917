/*
 * The NTFS file records a batch delete works on: lookup gives a record's id and parent folder,
 * removeFromFolder removes the checked records from their folder in one step, and idCounter is the
 * change journal id the store has reached (the journal's $Max counter is never written below it).
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RecordStore {
    public final Counter idCounter;

    protected RecordStore(long firstId) {
        this.idCounter = new Counter(firstId);
    }

    public abstract RecordInfo lookup(RecordId id) throws VolumeException, RecordException;

    public abstract void removeFromFolder(RecordId folder, List records) throws VolumeException, RecordException;

    /** The last id handed out (current) and the step to the next one. */
    public static final class Counter {
        private final AtomicLong value;

        public Counter(long start) {
            this.value = new AtomicLong(start);
        }

        public Long current() {
            return this.value.get();
        }

        public long next() {
            return this.value.incrementAndGet();
        }
    }
}
