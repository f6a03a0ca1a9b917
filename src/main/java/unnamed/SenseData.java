/*
 * Parsed SCSI sense data: the sense key, additional sense code and qualifier (null when the reply
 * was too short), the key's description, whether it came in descriptor format, the ATA status
 * return (for ATA pass-through) and the information field (null when absent).
 */
package unnamed;

public final class SenseData {
    public final Integer key;
    public final Integer asc;
    public final Integer ascq;
    public final String description;
    public final boolean descriptorFormat;
    public final AtaStatusReturn ata;
    public final Long information;

    public SenseData(Integer key, Integer asc, Integer ascq, String description, boolean descriptorFormat, AtaStatusReturn ata, Long information) {
        this.key = key;
        this.asc = asc;
        this.ascq = ascq;
        this.description = description;
        this.descriptorFormat = descriptorFormat;
        this.ata = ata;
        this.information = information;
    }

    @Override
    public String toString() {
        return "SenseData(key=" + this.key + ", asc=" + this.asc + ", ascq=" + this.ascq + ", description=" + this.description + ")";
    }
}
