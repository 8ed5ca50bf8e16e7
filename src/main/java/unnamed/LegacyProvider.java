/*
 * Deprecated interface that extends DataLoader with one accessor returning a non-null DataResult.
 */
package unnamed;

import android.support.annotation.NonNull;

@Deprecated
public interface LegacyProvider extends DataLoader {
    @NonNull
    DataResult getProvider();
}
