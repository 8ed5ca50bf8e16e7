/*
 * Debounced click handler for a language list row. ButterKnife's DebouncingOnClickListener drops
 * rapid repeat clicks and calls doClick only for accepted ones, which forward to the holder's
 * onItemClick whatever view was clicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.language.LanguageAdapter;
import com.caldelix.visualizer.volumebooster.language.LanguageAdapter$LanguageItemViewHolder_ViewBinding;

public class LanguageHolderClickListener extends DebouncingOnClickListener {
  final LanguageAdapter$LanguageItemViewHolder_ViewBinding binding;
  final LanguageAdapter.LanguageItemViewHolder holder;

  public LanguageHolderClickListener(
      LanguageAdapter$LanguageItemViewHolder_ViewBinding binding,
      LanguageAdapter.LanguageItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick();
  }
}
