/*
 * Wraps an AndroidClientInfo as a client-info value whose client type is always ANDROID_FIREBASE,
 * so equality, hashing and text all depend on the wrapped Android info.
 */
package unnamed;

public final class ClientInfo2 extends ClientInfoBase {
   public final AndroidClientInfo androidClientInfo;

   public ClientInfo2(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final boolean equals(final Object other) {
      // The same reference returns true at once; otherwise the result comes from comparing the two
      // wrapped AndroidClientInfo objects with equals.
      if (other != this) {
         if (other instanceof ClientInfoBase) {
            ClientInfoBase otherInfo = (ClientInfoBase) other;
            // Every instance has the same client type
            ClientKind clientType = ClientKind.ANDROID_FIREBASE;
            if (clientType.equals(clientType)) {
               AndroidClientInfo otherAndroidInfo = ((ClientInfo2) otherInfo).androidClientInfo;
               if (this.androidClientInfo.equals(otherAndroidInfo)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The fixed client type is mixed in first: its hash is XORed with 1000003 and multiplied by
      // 1000003. That result is then XORed with the Android info hash, so two instances with equal
      // Android info get equal hashes.
      int hash = (ClientKind.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003;
      return this.androidClientInfo.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return "ClientInfo{clientType=" + ClientKind.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
   }
}
