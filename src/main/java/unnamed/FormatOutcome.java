/*
 * What a format job returned: FormatFinished (it ran, with the proof of every stage) or FormatError
 * (it was refused before anything was written).
 */
package unnamed;

public interface FormatOutcome {
}
