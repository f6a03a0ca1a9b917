/*
 * An owner of saved instance state (AndroidX's SavedStateRegistryOwner): a lifecycle owner whose
 * scope (its Lifecycle) says when the saved state may be attached and restored. Views find it
 * through the R.id.view_tree_saved_state_registry_owner tag.
 */
package unnamed;

public interface CreationKey extends ScopeProvider {
}
