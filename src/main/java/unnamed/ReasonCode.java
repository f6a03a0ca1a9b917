/*
 * The FAT writer's failure outcome carrying the device error of a failed transfer.
 */
package unnamed;

public final class ReasonCode implements Reason {
    public final CommandError code;

    public ReasonCode(CommandError code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Code(code=" + this.code + ")";
    }
}
