/*
 * Two-argument lambdas merged into one class, picked by kind: 0 is the documents provider's
 * remapping that drops a cached child listing (computeIfPresent with a null result removes the
 * entry); 8 saves a MapSaveableHolder (the saved values plus what each live registry holds now,
 * null when nothing is left); 9 saves a scroll state (ScrollState) as its int position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoolFactoryA implements BinaryOperation {
    public final int kind;

    public PoolFactoryA(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return null;
            case 8: {
                MapSaveableHolder holder = (MapSaveableHolder) second;
                LinkedHashMap saved = new LinkedHashMap(holder.values);
                for (Object o : holder.valueHolder.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    Object registry = entry.getValue();
                    if (registry instanceof KeyedRegistry) {
                        Map state = ((KeyedRegistry) registry).toMap();
                        if (state.isEmpty()) {
                            saved.remove(entry.getKey());
                        } else {
                            saved.put(entry.getKey(), state);
                        }
                    }
                }
                return saved.isEmpty() ? null : saved;
            }
            case 9:
                return second instanceof ScrollState ? (Object) ((ScrollState) second).getValue()
                        : second instanceof IntState ? (Object) ((IntState) second).getIntValue() : second;
            default:
                throw new IllegalStateException("PoolFactoryA kind " + this.kind);
        }
    }
}
