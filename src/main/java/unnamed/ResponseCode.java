/*
 * The billing response codes by name, with the number each stands for; h maps a number to its
 * name (Response.toString prints codes through it).
 */
package unnamed;

public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    EXPIRED_OFFER_TOKEN(11),
    NETWORK_ERROR(12);

    /** The name of each code, by number. */
    public static final CodeLookup h;

    public final int code;

    /** The codes in order, as a list (Kotlin's EnumEntries); FsUtils.findByCode searches it. */
    public static final EntryList ENTRIES = new EntryList(values());

    ResponseCode(int code) {
        this.code = code;
    }

    static {
        CodeLookup lookup = new CodeLookup();
        for (ResponseCode value : values()) {
            lookup.put(Integer.valueOf(value.code), value);
        }
        h = lookup;
    }
}
