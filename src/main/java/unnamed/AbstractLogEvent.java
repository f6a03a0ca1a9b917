/*
 * The abstract log event of the event transport (datatransport's LogEvent, whose AutoValue
 * implementation LogEvent is): the type other events compare against.
 */
package unnamed;

public abstract class AbstractLogEvent {
}
