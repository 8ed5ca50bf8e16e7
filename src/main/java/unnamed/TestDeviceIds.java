/*
 * Each call returns a new list of the fixed test device ids, so callers may modify it.
 */
package unnamed;

import java.util.List;

public class TestDeviceIds {
    public static List<String> getTestDeviceIds() {
        return new TestDeviceIdList();
    }
}
