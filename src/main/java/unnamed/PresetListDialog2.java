/*
 * Dialog that lists high scores. The constructor loads all ScoreRecords from the shared
 * ScoreDatabase, pads the list with zero-point, zero-time rows and fills a ScoreAdapter.
 * createContentView inflates the high-score layout, wires the cancel text to dismiss the dialog
 * and attaches the adapter to the list view.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PresetListDialog2 extends DialogHelper {

    private AppLogEvent settings;

    private ScoreAdapter adapter;

    private ScoreDatabase store;

    private List<ScoreRecord> items = new ArrayList<>(0);

    public PresetListDialog2(Context context) {
        super(context);
        this.settings = AppLogEvent.getInstance();
        this.adapter = new ScoreAdapter(getContext());
        this.store = ScoreDatabase.getInstance();
        this.items = this.store.getAllScores();
        // pad the list with empty rows up to nine entries
        int fill = 9 - this.items.size();
        // For example, 4 stored scores give a fill of 5. Nine or more give zero or less, so
        // nothing is added and longer lists are shown whole.
        for (int i = 0; i < fill; i++) {
            ScoreRecord item = new ScoreRecord();
            item.point = 0;
            item.time = 0;
            this.items.add(item);
        }
        this.adapter.addAll(this.items);
    }

    @Override
    protected View createContentView() {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_high_score, null, false);
        ViewFinder.findCachedView(contentView, R.id.textViewCannel).setOnClickListener(
                new PresetListDialogClickListener(this));
        ((ListView) ViewFinder.findCachedView(contentView, R.id.listViewHighScore)).setAdapter(this.adapter);
        return contentView;
    }
}
