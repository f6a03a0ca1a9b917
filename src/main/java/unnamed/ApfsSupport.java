/*
 * The APFS step of the GPT preset formatter: a step token the formatter hands to its FormatEngine
 * (kind tells the steps apart), and the container geometry for a volume size.
 */
package unnamed;

public final class ApfsSupport {
    public final int kind;

    public ApfsSupport(int kind) {
        this.kind = kind;
    }

    /** The container geometry for a volume of volumeBytes, or null when that size is out of range. */
    public static ContainerLayout geometryFor(long volumeBytes) {
        return GoogleSignatureChecker.computeGridSpec(volumeBytes);
    }
}
