/*
 * The GPT preset formatter's remaining steps, kept together in the order the formatter builds them.
 */
package unnamed;

public final class StepBundle {
    public final DeviceStep first;
    public final HfsSupport second;
    public final HfsSupport third;
    public final DeviceStep fourth;
    public final HfsSupport fifth;

    public StepBundle(DeviceStep first, HfsSupport second, HfsSupport third, DeviceStep fourth, HfsSupport fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
