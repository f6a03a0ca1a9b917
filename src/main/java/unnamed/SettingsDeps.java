/*
 * Immutable value bundle for a settings screen: ownership tier, the list of writing drives, the
 * callbacks for forgetting, unlocking and simulating, and two simulation flags. Equality, hashing
 * and text are derived from all fields, and both hashCode and toString treat a simulatePro entry
 * as always null.
 */
package unnamed;

import java.util.List;

public final class SettingsDeps {
    public final OwnershipState tier;
    public final List writingDrives;
    public final Transform onForget;
    public final ActionCallback onUnlock;
    public final Transform onSimulatePro;
    public final boolean simulatedDrive;
    public final Transform onSimulatedDrive;
    public final boolean simulatedStore;
    public final Transform onSimulatedStore;
    /** tier, writingDrives and onUnlock under the names the settings screen reads. */
    public final OwnershipState ownership;
    public final List drives;
    public final ActionCallback onUpgrade;

    /** The same with the callbacks as letter-typed functions (kr0), as the Kotlin screens pass them. */
    public SettingsDeps(OwnershipState tier, List writingDrives, kr0 onForget, zq0 onUnlock, kr0 onSimulatePro,
                        boolean simulatedDrive, kr0 onSimulatedDrive, boolean simulatedStore, kr0 onSimulatedStore) {
        this(tier, writingDrives, kr0.transform(onForget), asCallback(onUnlock), kr0.transform(onSimulatePro), simulatedDrive,
                kr0.transform(onSimulatedDrive), simulatedStore, kr0.transform(onSimulatedStore));
    }

    /** onUnlock as an ActionCallback (the same object when it already is one). */
    private static ActionCallback asCallback(final zq0 onUnlock) {
        if (onUnlock instanceof ActionCallback || onUnlock == null) {
            return (ActionCallback) onUnlock;
        }
        return new ActionCallback() {
            @Override
            public Object invoke() {
                return onUnlock.invoke();
            }
        };
    }

    public SettingsDeps(OwnershipState tier, List writingDrives, Transform onForget,
                        ActionCallback onUnlock, Transform onSimulatePro, boolean simulatedDrive,
                        Transform onSimulatedDrive, boolean simulatedStore,
                        Transform onSimulatedStore) {
        // getClass on each reference fails fast with NullPointerException on null; tier gets no
        // such check.
        writingDrives.getClass();
        onForget.getClass();
        onUnlock.getClass();
        onSimulatePro.getClass();
        onSimulatedDrive.getClass();
        onSimulatedStore.getClass();
        this.tier = tier;
        this.writingDrives = writingDrives;
        this.onForget = onForget;
        this.onUnlock = onUnlock;
        this.onSimulatePro = onSimulatePro;
        this.simulatedDrive = simulatedDrive;
        this.onSimulatedDrive = onSimulatedDrive;
        this.simulatedStore = simulatedStore;
        this.onSimulatedStore = onSimulatedStore;
        this.ownership = tier;
        this.drives = writingDrives;
        this.onUpgrade = onUnlock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsDeps)) {
            return false;
        }
        SettingsDeps other = (SettingsDeps) obj;
        // tier is compared by reference, the list and callbacks through Objects2.areEqual, and the
        // two flags directly, in declaration order.
        if (this.tier != other.tier
                || !Objects2.areEqual(this.writingDrives, other.writingDrives)
                || !Objects2.areEqual(this.onForget, other.onForget)
                || !Objects2.areEqual(this.onUnlock, other.onUnlock)
                || !Objects2.areEqual(this.onSimulatePro, other.onSimulatePro)
                || this.simulatedDrive != other.simulatedDrive
                || !Objects2.areEqual(this.onSimulatedDrive, other.onSimulatedDrive)
                || this.simulatedStore != other.simulatedStore
                || !Objects2.areEqual(this.onSimulatedStore, other.onSimulatedStore)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order from the innermost term outward: tier times 31, then
     * the list through mixHash, then each callback added and multiplied by 31, with the two flags
     * mixed in through mixBoolean.
     */
    @Override
    public final int hashCode() {
        // 961 = 31 * 31: the always-null simulatePro slot contributes 0
        return this.onSimulatedStore.hashCode()
                + Formatter2.mixBoolean((this.onSimulatedDrive.hashCode()
                + Formatter2.mixBoolean((this.onSimulatePro.hashCode()
                + (this.onUnlock.hashCode()
                + (this.onForget.hashCode()
                + Strings.mixHash(this.writingDrives, this.tier.hashCode() * 31, 31)) * 31) * 961) * 31,
                31, this.simulatedDrive)) * 31, 31, this.simulatedStore);
    }

    /**
     * The text always shows simulatePro=null; no field backs that entry.
     */
    @Override
    public final String toString() {
        return "SettingsDeps(tier=" + this.tier + ", writingDrives=" + this.writingDrives
                + ", onForget=" + this.onForget + ", onUnlock=" + this.onUnlock
                + ", simulatePro=null, onSimulatePro=" + this.onSimulatePro
                + ", simulatedDrive=" + this.simulatedDrive + ", onSimulatedDrive="
                + this.onSimulatedDrive + ", simulatedStore=" + this.simulatedStore
                + ", onSimulatedStore=" + this.onSimulatedStore + ")";
    }
}
