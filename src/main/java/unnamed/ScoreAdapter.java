/*
 * List adapter that shows ScoreRecord items as numbered lines of points, reusing recycled row
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.R;

public class ScoreAdapter extends ItemListAdapter<ScoreRecord> {
    public ScoreAdapter(Context context) {
        super(context, 2131427405);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is supplied; otherwise only its text is
        // rebound.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(getResourceId(), null, false);
        }
        // The rank is the 1-based position, so an item at position 0 with 1500 points shows "1.
        // 1500 pts"; the order comes from the supplied list.
        ScoreRecord record = getItem(position);
        ((TextView) ViewFinder.findCachedView(convertView,
            R.id.tv_point)).setText(position + 1 + ". " + record.point +
                " pts");
        return convertView;
    }
}
