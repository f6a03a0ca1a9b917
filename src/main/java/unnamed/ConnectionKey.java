/*
 * The key a service connection is shared under (GmsClientSupervisor's connection config): the
 * bind action or explicit component, the package it is looked up in, and the bind flags. Equal
 * keys share one ServiceConnectionListener.
 */
package unnamed;

import android.content.ComponentName;

import java.util.Objects;

public final class ConnectionKey {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;
    public final int bindFlags;

    public ConnectionKey(String action, String packageName, ComponentName componentName, int bindFlags) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
        this.bindFlags = bindFlags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey key = (ConnectionKey) other;
        return Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName)
                && Objects.equals(componentName, key.componentName) && bindFlags == key.bindFlags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, componentName, bindFlags);
    }

    @Override
    public String toString() {
        if (action != null) {
            return action;
        }
        return componentName != null ? componentName.flattenToString() : String.valueOf(packageName);
    }
}
