/*
 * Holds a private string-to-integer map, created empty per instance; use is restricted to the
 * library group.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CounterStore {

    private Map<String, Integer> values;
    public CounterStore() {
        values = new HashMap<String, Integer>();
    }

}
