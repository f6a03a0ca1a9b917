/*
 * The tone of a status chip under the name ComposeComponents uses: every BadgeTone is one; Warn is
 * the warning tone.
 */
package unnamed;

public interface StatusKind {
    BadgeTone Warn = BadgeTone.Warning;
}
