/*
 * One security descriptor of $Secure as NtfsRecords.writeSecurityEntry stores it in $SDS: the
 * descriptor's hash, its security id and the self-relative descriptor bytes.
 */
package unnamed;

public class SecurityEntry {
    public final int hash;
    public final int id;
    public final byte[] descriptor;

    public SecurityEntry(int hash, int id, byte[] descriptor) {
        this.hash = hash;
        this.id = id;
        this.descriptor = descriptor;
    }
}
