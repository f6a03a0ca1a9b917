/*
 * How a text range is to be spoken (VerbatimAnnotation: letter by letter).
 */
package unnamed;

public interface SpeechAnnotation {
}
