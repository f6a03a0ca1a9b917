/*
 * The outcome of an operation on an open file of a volume: done (FileOpOk), refused (FileOpError:
 * the volume is gone or the file closed) or failed (FileOpFailure), each failure with its message.
 */
package unnamed;

public interface FileOpResult {
}
