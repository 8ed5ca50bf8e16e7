/*
 * Feeds a RecyclerView one row per language and tracks the checked position in selectedIndex. Rows
 * are inflated from item_lang and bound with their language and whether their position equals
 * selectedIndex. A tap on a row moves selectedIndex to that row's language and refreshes the old
 * and new rows so only the new one shows as checked. It then tells the listener.
 */
package com.caldelix.visualizer.volumebooster.language;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelix.visualizer.volumebooster.R;

import java.util.List;

import unnamed.AppLanguage;
import unnamed.AppLogEvent;
import unnamed.OnLanguageSelectedListener;

/**
 * Adapter displaying a list of languages.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageItemViewHolder> {

  final List<AppLanguage> languages;
  OnLanguageSelectedListener listener;
  int selectedIndex;

  private AppLogEvent languageManager;

  public LanguageAdapter(List<AppLanguage> languages, AppLanguage selectedLanguage,
                         OnLanguageSelectedListener listener) {
    this.listener = listener;
    this.languages = languages;
    // indexOf returns -1 when the language isn't in the list, and then no row is checked.
    this.selectedIndex = this.languages.indexOf(selectedLanguage);
    this.languageManager = AppLogEvent.getInstance();
  }


  @Override
  public LanguageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public LanguageItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    return new LanguageItemViewHolder(this, LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_lang, parent, false));
  }

  @Override
  public void onBindViewHolder(LanguageItemViewHolder holder, int position) {
    bindItemViewHolder(holder, position);
  }

  public void bindItemViewHolder(LanguageItemViewHolder holder, int position) {
    holder.bind(languages.get(position), position == selectedIndex);
  }

  @Override
  public int getItemCount() {
    return languages.size();
  }

  public class LanguageItemViewHolder extends RecyclerView.ViewHolder {

    final LanguageAdapter adapter;
    @BindView(R.id.language_string) TextView languageString;
    @BindView(R.id.check_box) CheckBox checkBox;

    private AppLanguage language;

    public LanguageItemViewHolder(LanguageAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
    }

    /**
     * The language is stored so that onItemClick knows which one this recycled holder currently
     * shows.
     */
    public void bind(AppLanguage language, boolean selected) {
      this.language = language;
      this.languageString.setText(language.toString());
      checkBox.setChecked(selected);
    }

    @OnClick(R.id.container)
    public void onItemClick() {
      int beforeChangeIndex = adapter.selectedIndex;
      // Example: with row 0 selected, a tap on row 2 sets selectedIndex to 2 and rebinds rows 0
      // and 2, so row 0 is unchecked and row 2 checked. Tapping the already checked row rebinds it
      // twice and it stays checked.
      adapter.selectedIndex = adapter.languages.indexOf(language);
      adapter.notifyItemChanged(beforeChangeIndex);
      adapter.notifyItemChanged(adapter.selectedIndex);
      adapter.listener.onLanguageSelected(language);
    }

  }

}
