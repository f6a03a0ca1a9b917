/*
 * A note the provider shows above a folder's listing: ProLocked says that the volume can be read
 * but writing it needs Pro.
 */
package unnamed;

public enum FolderNote {
    ProLocked
}
