/*
 * The transport failure that means the USB link dropped (a transfer answered -1): the block device
 * resets the link and tries the command once more. INSTANCE and EXPECTED are the one value.
 */
package unnamed;

public final class SenseCategory implements kt2 {
    public static final SenseCategory INSTANCE = new SenseCategory();
    public static final SenseCategory EXPECTED = INSTANCE;

    private SenseCategory() {
    }

    @Override
    public String toString() {
        return "LinkDropped";
    }
}
