/*
 * Single-method callback, limited to library-group use, taking a loader, context, attach flag and
 * counters.
 */
package unnamed;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface RequestCallback2 {
    void handle(DataLoader dataLoader, RequestContext ctx, boolean attach, CounterStore counterStore);
}
