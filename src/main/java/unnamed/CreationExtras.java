/*
 * Extra values handed to a view-model factory (CreationExtras): values maps each key to its value
 * (the application under AndroidViewModelFactory.applicationKey, for one).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationExtras {
    public final Map<Object, Object> values = new LinkedHashMap<>();
}
