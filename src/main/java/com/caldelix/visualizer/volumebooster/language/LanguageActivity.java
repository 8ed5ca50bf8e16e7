/*
 * Shows every AppLanguage in a list with the saved language checked, and applies a new choice when
 * the adapter reports one. onCreate sets up the toolbar with a back arrow and then the list.
 * onLanguageSelected stores the choice, switches the resources' locale, shows a message and
 * recreates the activity so its views are rebuilt with the new strings.
 */
package com.caldelix.visualizer.volumebooster.language;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.caldelix.visualizer.volumebooster.BaseActivity;
import com.caldelix.visualizer.volumebooster.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AppLanguage;
import unnamed.LanguageManager;
import unnamed.OnLanguageSelectedListener;

public class LanguageActivity extends BaseActivity implements OnLanguageSelectedListener {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_language;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  protected void initViews() {
    setupToolbar();
    setupRecyclerView();
  }

  @Override
  protected void setupToolbar() {
    toolbar.setTitle(getString(R.string.language));
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar can return null, and the back-arrow setup is skipped in that case.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }
  }

  private void setupRecyclerView() {
    final List<AppLanguage> languages = Arrays.asList(AppLanguage.values());
    // The adapter gets this activity as its listener, plus the saved language, which it uses to
    // find the row to check.
    LanguageAdapter languageAdapter = new LanguageAdapter(languages, LanguageManager.loadLanguage(), this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(languageAdapter);
    recyclerView.setHasFixedSize(true);
  }

  @Override
  public void onLanguageSelected(AppLanguage language) {
    LanguageManager.saveLanguage(language);
    LanguageManager.updateResourcesLocale(getResources(), language.getLocale());
    showMessage(getString(R.string.language_changed));
    recreate();
  }
}
