/*
 * The failure a bulk transfer answering -1 means: the USB link dropped (SenseCategory's one value).
 */
package unnamed;

public final class bt2 {
    public static final SenseCategory a = SenseCategory.INSTANCE;

    private bt2() {
    }
}
