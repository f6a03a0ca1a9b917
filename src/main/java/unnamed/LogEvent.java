/*
 * Immutable record of one logged event: its wall-clock and uptime times, an optional code, the
 * extension payload as raw bytes and as JSON text, the timezone offset and the connection info.
 * equals, hashCode and toString all cover the same seven fields. The byte array is compared and
 * hashed by content, not by identity.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
  public final long eventTimeMs;

  public final Integer eventCode;

  public final long eventUptimeMs;

  /**
   * The constructor keeps the caller's array reference, so later changes to that array show up in
   * equals and hashCode.
   */
  public final byte[] sourceExtension;

  public final String sourceExtensionJsonProto3;

  public final long timezoneOffsetSeconds;

  public final ConnectionInfo networkConnectionInfo;

  public LogEvent(
      long eventTimeMs,
      Integer eventCode,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      ConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }

  @Override
  public final String toString() {
    return "LogEvent{"
        + "eventTimeMs="
        + eventTimeMs
        + ", eventCode="
        + eventCode
        + ", eventUptimeMs="
        + eventUptimeMs
        + ", sourceExtension="
        + Arrays.toString(sourceExtension)
        + ", sourceExtensionJsonProto3="
        + sourceExtensionJsonProto3
        + ", timezoneOffsetSeconds="
        + timezoneOffsetSeconds
        + ", networkConnectionInfo="
        + networkConnectionInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractLogEvent) {
      LogEvent that = (LogEvent) o;
      // Fields are compared in declaration order, and a null object field matches only a null
      // field.
      return (this.eventTimeMs == that.eventTimeMs)
          && ((this.eventCode == null) ? (that.eventCode == null) : this.eventCode.equals(that.eventCode))
          && (this.eventUptimeMs == that.eventUptimeMs)
          && (Arrays.equals(this.sourceExtension, (o instanceof LogEvent) ? ((LogEvent) o).sourceExtension : that.sourceExtension))
          && ((this.sourceExtensionJsonProto3 == null) ? (that.sourceExtensionJsonProto3 == null) : this.sourceExtensionJsonProto3.equals(that.sourceExtensionJsonProto3))
          && (this.timezoneOffsetSeconds == that.timezoneOffsetSeconds)
          && ((this.networkConnectionInfo == null) ? (that.networkConnectionInfo == null) : this.networkConnectionInfo.equals(that.networkConnectionInfo));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For each field, in declaration order, the hash is multiplied by 1000003 and then XORed with
    // that field's hash. Null objects contribute 0.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded by XORing its high and low 32 bits. For example, 1L<<32 gives (1L<<32) ^ 1,
    // which narrows to the int 1.
    h$ ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h$ *= 1000003;
    h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h$ *= 1000003;
    // Content-based hashing, matching the Arrays.equals check in equals.
    h$ ^= Arrays.hashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h$ *= 1000003;
    h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    return h$;
  }

}
