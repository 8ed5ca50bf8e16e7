/*
 * Shows an app wall in a RecyclerView built from one mixed list: String entries become section
 * headers, and AdResponse.Message entries become featured cards or full-width rows depending on
 * isFeature. getItemViewType maps each item to a type code, onCreateViewHolder inflates the layout
 * for that code, and onBindViewHolder casts the item back and passes it to the matching holder. A
 * click on an ad is turned into a target string by AdUtil.getAdTarget and sent to the
 * ItemClickListener. Holders keep the listener they were given at bind time, so setListener must
 * be called before rows are bound.
 */
package com.soldarel.app.appwall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldarel.app.AdResponse;
import com.soldarel.app.AdUtil;
import com.soldarel.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class AppWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final LayoutInflater inflater;
  /**
   * Holds only Strings and AdResponse.Message objects; any other type fails the cast in
   * getItemViewType.
   */
  private List<Object> items = new ArrayList<>();
  private ItemClickListener listener;

  AppWallAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Keeps the given list itself rather than a copy, then redraws every row; a null list would make
   * getItemCount throw.
   */
  public void setItems(List<Object> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return this.items.size();
  }

  /**
   * Type codes are 0 for a featured message, 1 for a header string and 2 for a plain message; for
   * example, a Message with isFeature false returns 2. The same codes pick the layout in
   * onCreateViewHolder and the branch in onBindViewHolder, so all three must change together.
   */
  @Override public int getItemViewType(int position) {
    if (items.get(position) instanceof String) {
      return 1;
    } else {
      AdResponse.Message message = (AdResponse.Message) items.get(position);
      if (message.isFeature) {
        return 0;
      } else {
        return 2;
      }
    }
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    ViewGroup.LayoutParams layoutParams;
    // Switches on the holder's own view type, which came from getItemViewType for this position,
    // so the cast of items.get(i) in each branch matches the item's kind.
    switch (holder.getItemViewType()) {
      // Featured cards keep their normal span, so in a staggered grid they sit side by side in
      // columns.
      case 0:
        if (holder instanceof EditorChoiceViewHolder) {
          EditorChoiceViewHolder editorChoice = (EditorChoiceViewHolder) holder;
          AdResponse.Message message = (AdResponse.Message) items.get(i);
          if (message != null) {
            editorChoice.bind(message, listener);
          }
        }
        break;
      case 1:
        // Headers span every column; the instanceof check skips this under any layout manager
        // other than a staggered grid.
        layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
          StaggeredGridLayoutManager.LayoutParams params =
              (StaggeredGridLayoutManager.LayoutParams) layoutParams;
          params.setFullSpan(true);
          holder.itemView.setLayoutParams(params);
        }
        if (holder instanceof HeaderViewHolder) {
          HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
          String header = (String) items.get(i);
          if (header != null) {
            headerViewHolder.bindHeader(header);
          }
        }
        break;
      case 2:
        // Plain ad rows also take the full width, unlike featured cards.
        layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
          StaggeredGridLayoutManager.LayoutParams params =
              (StaggeredGridLayoutManager.LayoutParams) layoutParams;
          params.setFullSpan(true);
          holder.itemView.setLayoutParams(params);
        }
        if (holder instanceof BodyViewHolder) {
          BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
          AdResponse.Message message = (AdResponse.Message) items.get(i);
          if (message != null) {
            bodyViewHolder.bind(message, listener);
          }
        }
        break;
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
      int i) {
    // Inflates against the parent so proper layout params are created, but with attachToRoot false
    // because RecyclerView attaches the view itself; an unknown code falls through to the
    // exception.
    switch (i) {
      case 0:
        return new EditorChoiceViewHolder(
            inflater.inflate(R.layout.sadx_item_editor_choice, viewGroup, false));
      case 1:
        return new HeaderViewHolder(
            inflater.inflate(R.layout.sadx_item_header_today_best, viewGroup, false));
      case 2:
        return new BodyViewHolder(
            inflater.inflate(R.layout.sadx_item_body_today_best, viewGroup, false));
    }
    throw new IllegalArgumentException("Invalid viewType");
  }

  static final class BodyViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatImageView icon;
    private final TextView title;
    private final TextView description;
    private final TextView cta;
    private final int imageSize;

    BodyViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.app_wall_icon_view);
      title = view.findViewById(R.id.app_wall_title_view);
      cta = view.findViewById(R.id.app_wall_cta_view);
      description = view.findViewById(R.id.app_wall_content_view);

      // getDimension returns pixels as a float and the cast drops the fraction, so 68dp at density
      // 1.5 gives 102.
      imageSize = (int) view.getContext().getResources().getDimension(R.dimen.sadx_dp68);
    }

    void bind(final AdResponse.Message message, final ItemClickListener listener) {
      // Picasso shows the placeholder until the icon arrives, then scales it to a square of
      // imageSize pixels.
      Picasso.with(icon.getContext())
          .load(message.icon)
          .placeholder(R.drawable.sadx_ic_placeholder)
          .resize(imageSize, imageSize)
          .into(icon);
      title.setText(message.title);
      cta.setText(message.cta);
      // A null description throws NullPointerException here. An empty one hides the view.
      if (!message.description.isEmpty()) {
        description.setVisibility(View.VISIBLE);
        description.setText(message.description);
      } else {
        description.setVisibility(View.GONE);
      }
      // Each bind replaces the click listener, so a recycled view always opens the message it
      // currently shows.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onSelect(AdUtil.getAdTarget(itemView.getContext(), message));
          }
        }
      });
    }
  }

  static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView header;

    HeaderViewHolder(View view) {
      super(view);
      header = view.findViewById(R.id.app_wall_best_choice_header);
    }

    void bindHeader(String target) {
      header.setText(target);
    }
  }

  /**
   * Featured card with an icon, title and call-to-action text but no description.
   */
  static final class EditorChoiceViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final AppCompatImageView icon;
    private final TextView title;
    private final TextView cta;
    private final int imageSize;
    EditorChoiceViewHolder(View view) {
      super(view);
      context = view.getContext();
      icon = view.findViewById(R.id.app_wall_icon_view);
      title = view.findViewById(R.id.app_wall_title_view);
      cta = view.findViewById(R.id.app_wall_cta_view);

      // Computed once per holder by AdUtil.getImageSize from twice the sadx_dp24 dimension.
      imageSize = AdUtil.getImageSize(context, 0, context.getResources().getDimension(R.dimen.sadx_dp24) * 2);
    }

    void bind(final AdResponse.Message message, final ItemClickListener listener) {
      // Sizes the icon view to the same square Picasso resizes to, so the view and the loaded
      // image share one size.
      icon.getLayoutParams().width = imageSize;
      icon.getLayoutParams().height = imageSize;
      Picasso.with(icon.getContext())
          .load(message.icon)
          .placeholder(R.drawable.sadx_ic_placeholder)
          .resize(imageSize, imageSize)
          .into(icon);
      title.setText(message.title);
      cta.setText(message.cta);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.onSelect(AdUtil.getAdTarget(itemView.getContext(), message));
          }
        }
      });
    }
  }

  /**
   * Called from a view's click handler, so it runs on the main thread with the resolved target.
   */
  interface ItemClickListener {
    void onSelect(String target);
  }
}
