/*
 * One security descriptor the NTFS formatter stores in $Secure: the self-relative descriptor
 * bytes, its security id and its $SDH hash (a SecurityEntry, so writeSecurityEntry lays it out).
 */
package unnamed;

public final class AttributeData extends SecurityEntry {
    public final int securityId;
    /** hash, securityId and descriptor under the names EmojiCache.serializeEntry reads. */
    public final int typeCode;
    public final int attributeFlags;
    public final byte[] value;
    /** hash under the name SortOrder kind 19 orders descriptors by (unsigned, as $SDH keys are). */
    public final int instance;

    public AttributeData(byte[] descriptor, int securityId, int hash) {
        super(hash, securityId, descriptor);
        this.securityId = securityId;
        this.typeCode = hash;
        this.attributeFlags = securityId;
        this.value = descriptor;
        this.instance = hash;
    }
}
