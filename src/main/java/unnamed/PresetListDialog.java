/*
 * Dialog that lists equalizer presets, acts as the adapter's action listener and relays results to
 * an outer PresetListener. Deleting removes the preset from the database, the caller's list and
 * the adapter before notifying. Picking a preset notifies and then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.List;

public class PresetListDialog extends DialogHelper implements PresetActionListener {
    public PresetListDialog(final Context paramContext, final PresetDatabaseHelper paramPresetDatabaseHelper, final List < EqualizerPreset > paramList) {
        super(paramContext);
        presets = paramList;
        store = paramPresetDatabaseHelper;
    }

    @Override
    protected View createContentView() {
        final View localView = LayoutInflater.from(getContext()).inflate(2131427411, null);
        setupListView(localView);
        return localView;
    }

    @Override
    public void onDeleteClicked(final EqualizerPreset paramEqualizerPreset) {
        // The steps run in order and an exception stops the rest. A failed database delete leaves
        // both lists and the listener untouched.
        try {
            store.deletePreset(paramEqualizerPreset.getPresetId());
            // This is the list given to the constructor, so the caller sees the removal.
            presets.remove(paramEqualizerPreset);
            adapter.remove(paramEqualizerPreset);
            if (listener != null)
                listener.onItemRemoved(paramEqualizerPreset);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    public void onItemClicked(final EqualizerPreset paramEqualizerPreset) {
        if (listener != null)
            listener.onItemSelected(paramEqualizerPreset);
        // The dialog closes even when no listener is set.
        dismissDialog();
    }

    public void setListener(final PresetListener paramPresetListener) {
        listener = paramPresetListener;
    }

    private void setupListView(final View paramView) {
        final ListView localListView = (ListView) ViewFinder.findCachedView(paramView, 2131296570);
        adapter = new PresetAdapter(getContext());
        adapter.setItemListener(this);
        localListView.setAdapter(adapter);
        // A null or empty list leaves the adapter empty.
        if ((presets != null) && (!presets.isEmpty())) {
            adapter.addAll(presets);
        }
    }

    private PresetAdapter adapter;
    private PresetListener listener;
    private List < EqualizerPreset > presets;
    private PresetDatabaseHelper store;
}
