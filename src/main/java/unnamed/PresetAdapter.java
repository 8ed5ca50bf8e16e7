/*
 * List adapter that binds equalizer presets to rows with a name, a preview image and a remove
 * icon. Row and icon taps go to one PresetActionListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.R;

public class PresetAdapter extends ItemListAdapter < EqualizerPreset > {
    public PresetAdapter(final Context paramContext) {
        super(paramContext, R.layout.view_preset_item);
        context2 = paramContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are fully rebound with fresh click listeners, so each listener holds the
        // preset at the current position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getResourceId(), null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text_eq_name);
        ImageView preview = (ImageView) convertView.findViewById(R.id.pre_view_img);
        ImageView remove = (ImageView) convertView.findViewById(R.id.remove_icon);

        final EqualizerPreset item = getItem(position);
        // The remove icon appears only for presets whose selected flag is 1.
        remove.setVisibility(item.getSelected() == 1 ? View.VISIBLE : View.GONE);
        remove.setOnClickListener(new DeletePresetClickListener(this, item));
        textView.setText(item.getName());
        // Looks up the drawable in this package by its stored entry name; an unknown name yields
        // id 0.
        preview.setImageResource(context2.getResources().getIdentifier(item.getImageName(), "drawable", context2.getPackageName()));

        convertView.setOnClickListener(new SelectPresetClickListener(this, item));
        return convertView;
    }

    public void setItemListener(final PresetActionListener paramPresetActionListener) {
        listener = paramPresetActionListener;
    }

    /**
     * Package-visible so the row click listeners can read it at click time; null means taps are
     * ignored.
     */
    PresetActionListener listener;
    Context context2;
}
