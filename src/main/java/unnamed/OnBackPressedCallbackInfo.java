/*
 * Immutable pairing of a callback with an optional owner. equals and hashCode call methods on
 * callback, so callback must be non-null; owner may be null, is compared through g21.p, and hashes
 * as 0 when null.
 */
package unnamed;

public final class OnBackPressedCallbackInfo {

    public final ClientType callback;
    public final s81 owner;

    public OnBackPressedCallbackInfo(s81 owner, ClientType item) {
        callback = item;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnBackPressedCallbackInfo) {
                OnBackPressedCallbackInfo that = (OnBackPressedCallbackInfo) other;
                return callback.equals(that.callback) && g21.p(owner, that.owner);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = callback.hashCode();
        result = 31 * result + (owner == null ? 0 : owner.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OnBackPressedCallbackInfo(callback=" + callback + ", owner=" + owner + ')';
    }
}
