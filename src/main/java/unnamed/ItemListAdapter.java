package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Writes go to originalItems when it is set, otherwise to items. Reads always come from items.
 */
public class ItemListAdapter<T> extends BaseAdapter {

	/**
	 * Guards changes to the backing lists. Change notifications are sent after it is released.
	 */
	private final Object lock = new Object();
    private Context context;
    private int resourceId;
    private int dropDownResourceId;
    private int textViewId = 0;
    private ArrayList<T> originalItems;   // alternate backing data, used when set
    private List<T> items; // backing data
    private boolean notifyOnChange = true;
    private LayoutInflater inflater;

    /**
     * Creates an adapter whose item and drop-down views are inflated from the given layout.
     */
    public ItemListAdapter(Context context, int resourceId) {
        initialize(context, resourceId, 0, new ArrayList<T>());
    }


    /**
     * Adds the given objects unless all of them are already present.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ItemListAdapter<T> addAll(Collection<? extends T> objects) {
        synchronized (lock) {
            if (null!=originalItems) {
                // The batch is skipped only when every element is already present. Otherwise all
                // are added, duplicates included: [a,b] plus [b,c] gives [a,b,b,c].
                if (!originalItems.containsAll(objects))
                    originalItems.addAll(objects);
            } else {
                if (!items.containsAll(objects))
                    items.addAll(objects);
            }
        }
        if (notifyOnChange) notifyDataSetChanged();
        return this;
    }

    /**
     * returns the item list
     */
    public List<T> getItems() {
        // Returns the live list, not a copy. Changes made through it send no notification.
        return items;
    }


    /**
     * Removes the specified object from the array.
     *
     * @param object The object to remove.
     */
    public void remove(T object) {
        synchronized (lock) {
            // Removes only the first occurrence, and does nothing if the object is absent.
            if (null!=originalItems)
                originalItems.remove(object);
            else
                items.remove(object);
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Turns automatic notification back on after any explicit refresh.
        notifyOnChange = true;
    }

    /**
     * Initializes this adapter
     */
    private void initialize (Context context, int textViewResourceId, int textviewId, List<T> adapterItems) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Item and drop-down rows share one layout.
        this.dropDownResourceId = resourceId = textViewResourceId;
        this.items = adapterItems;
        // A null list becomes an empty one, so later calls need no null check on items.
        if (null==items)
            this.items = new LinkedList<T>();
        this.textViewId = textviewId;
    }

    /**
     * Returns the context associated with this array adapter. The context is used
     * to create views from the resource passed to the constructor.
     *
     * @return The Context associated with this adapter.
     */
    public Context getContext() {
        return context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T getItem(int position) {
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, resourceId);
    }

    /**
     * Builds the view for an item, inflating the given layout resource when no view can be reused.
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent The parent that this view will eventually be attached to
     * @param resource The layout resource to inflate
     * @return A view corresponding to the data at the specified position.
     */
    private View createItemView(int position, View convertView, ViewGroup parent, int resource) {
        View view;

        // Reuses a recycled row when possible. When inflating, the row is not attached, because
        // the AdapterView attaches it.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        TextView text;

        try {
            // When textViewId is 0, the root view itself must be a TextView. A failed cast is
            // rethrown as IllegalStateException.
            if (textViewId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                text = (TextView) view.findViewById(textViewId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply randomIcon resource ID for randomIcon TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be randomIcon TextView", e);
        }

        T item = getItem(position);
        // CharSequence items are set as they are, which keeps any styling; other items use
        // toString().
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, dropDownResourceId);
    }

    public int getResourceId() {
        return resourceId;
    }

}
