/*
 * Holds twelve values about a device and an app build as an immutable value object, with
 * value-based equals, hashCode and toString. The constructor sets every field once and nothing
 * changes them afterwards, so instances can serve as hash keys. equals and hashCode call a method
 * on each field, so they expect all twelve values to be non-null.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidInfo {
    /**
     * sdkVersion is a boxed Integer, so equals compares it with Integer.equals by value, not by
     * reference.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof AndroidInfo) {
            AndroidInfo clientInfo = (AndroidInfo)object;
            // Every one of the twelve fields must match by equals. The first mismatch ends the
            // chain and falls through to false.
            if (this.sdkVersion.equals(((AndroidClientInfo)clientInfo).sdkVersion) && this.model.equals(((AndroidClientInfo)clientInfo).model) && this.hardware.equals(((AndroidClientInfo)clientInfo).hardware) && this.device.equals(((AndroidClientInfo)clientInfo).device) && this.product.equals(((AndroidClientInfo)clientInfo).product) && this.osBuild.equals(((AndroidClientInfo)clientInfo).osBuild) && this.manufacturer.equals(((AndroidClientInfo)clientInfo).manufacturer) && this.fingerprint.equals(((AndroidClientInfo)clientInfo).fingerprint) && this.locale.equals(((AndroidClientInfo)clientInfo).locale) && this.country.equals(((AndroidClientInfo)clientInfo).country) && this.mccMnc.equals(((AndroidClientInfo)clientInfo).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo)clientInfo).applicationBuild)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from sdkVersion's hash XORed with 0xF4243, which is 1000003, the same multiplier
        // used afterwards. For each following field in declaration order it multiplies by 1000003
        // and XORs in that field's hash, and int overflow simply wraps. applicationBuild is XORed
        // in last with no final multiply. Objects that are equal under equals give the same result
        // because the same twelve fields feed both methods.
        return (((((((((((this.sdkVersion.hashCode() ^ 0xF4243) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order as AndroidClientInfo{sdkVersion=..., model=...,
        // ...}, then hands the builder, applicationBuild and the closing brace to Formatter2.n for
        // the returned text.
        return Formatter2.n(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model)
                .append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product)
                .append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint)
                .append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc)
                .append(", applicationBuild="), this.applicationBuild, "}");
    }
}
