/*
 * Callbacks for a transfer's start, chunks, seeking, pausing, finishing and cancelling.
 */
package unnamed;

public interface TransferListener {
    void seek(long bufferSize);

    void pause();

    void onChunk(long offset, Preconditions chunk);

    void start();

    void finish();

    void onCancel();
}
