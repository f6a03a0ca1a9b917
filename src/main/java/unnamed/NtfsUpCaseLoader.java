/*
 * Loads one of two volume tables on demand, chosen by mode: mode 0 reads a bitmap sized by the
 * boot sector's cluster count, and every other mode reads the $UpCase $DATA stream. When the
 * second path cannot use the attribute, it logs a message and returns null.
 */
package unnamed;

public final class NtfsUpCaseLoader implements ActionCallback {
    public final int mode;
    public final NtfsSecureFile volume;

    public NtfsUpCaseLoader(final NtfsSecureFile volume, final int mode) {
        this.mode = mode;
        this.volume = volume;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return this.volume.readBitmap(128, 0x6L,
                    ((NtfsBootSector) ((NtfsSecureFile) this.volume.owner).bootSector).clusters);
            default:
                final NtfsSecureFile vol = this.volume;
                // The lookup result is used only when it is a non-resident attribute; anything
                // else leaves attr null.
                final Object single
                    = SettingsPersistence.sortedKeySequence(vol.readRecord(0xAL).findAttribute("", 0x80));
                final NtfsNonResidentAttribute attr
                    = single instanceof NtfsNonResidentAttribute ? (NtfsNonResidentAttribute) single : null;
                // the upcase table must be exactly 0x20000 bytes
                if (attr != null && attr.dataSize == 0x20000L) {
                    return ((NtfsSecureFile) vol.owner).readStreamData(attr, 0L, 0x20000);
                }
                // When the attribute exists but has the wrong length, the log names its actual
                // size.
                Logger2.log(attr != null
                    ? Format.format(attr.dataSize, "$UpCase of ", " bytes")
                    : "$UpCase has no single non-resident $DATA");
                return null;
        }
    }
}
