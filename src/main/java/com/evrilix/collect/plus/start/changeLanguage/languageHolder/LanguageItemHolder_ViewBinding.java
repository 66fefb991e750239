/*
 * Binds a language list row to its holder. The constructor looks up the title text, the check-mark
 * image and the row layout by id and stores them in the holder's fields. It also sends clicks on
 * the row layout to onLanguageItemClicked through a debouncing listener. unbind reverses this by
 * clearing the holder's fields and removing the listener, and it may run only once per binding.
 */
package com.evrilix.collect.plus.start.changeLanguage.languageHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class LanguageItemHolder_ViewBinding implements Unbinder {
  private LanguageItemHolder target;

  private View languageItemLayoutView;

  public LanguageItemHolder_ViewBinding(final LanguageItemHolder target, View source) {
    this.target = target;

    View view;
    target.languageTitle = Utils.findRequiredViewAsType(source, R.id.language_title_textView, "field 'languageTitle'", TextView.class);
    target.languageSelectedImageView = Utils.findRequiredViewAsType(source, R.id.language_selected_imageView, "field 'languageSelectedImageView'", ImageView.class);
    // A single lookup serves both the layout field and the click method, so the message for a
    // missing view names both of them.
    view = Utils.findRequiredView(source, R.id.language_item_layout, "field 'languageItemRelativeLayout' and method 'onLanguageItemClicked'");
    target.languageItemRelativeLayout = Utils.castView(view, R.id.language_item_layout, "field 'languageItemRelativeLayout'", RelativeLayout.class);
    // The layout view is kept here as well, so that unbind can still remove its listener after the
    // holder's field has been set to null.
    languageItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageItemHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageTitle = null;
    target.languageSelectedImageView = null;
    target.languageItemRelativeLayout = null;

    languageItemLayoutView.setOnClickListener(null);
    languageItemLayoutView = null;
  }
}
