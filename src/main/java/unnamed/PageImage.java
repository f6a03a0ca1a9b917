/*
 * A page copy the log replay keeps: dirty once a replayed operation changed it; validate checks it
 * still holds together. RecordChainValidator is the one kind.
 */
package unnamed;

public abstract class PageImage {
    public boolean dirty;

    public abstract void validate();
}
