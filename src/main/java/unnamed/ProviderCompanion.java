/*
 * The Kotlin companion object of DriveDocumentsProvider; the Java side reads its constants as the
 * provider's static fields, so it carries nothing itself.
 */
package unnamed;

public final class ProviderCompanion {
}
