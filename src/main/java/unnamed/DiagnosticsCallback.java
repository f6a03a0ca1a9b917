/*
 * Receives the profile installer's diagnostics (ProfileInstaller.DiagnosticsCallback): a note that
 * the profile was found compressed, and each result code with its extra data.
 */
package unnamed;

public interface DiagnosticsCallback {
    void logCompressedDiagnostic();

    void onResult(int code, Object data);
}
