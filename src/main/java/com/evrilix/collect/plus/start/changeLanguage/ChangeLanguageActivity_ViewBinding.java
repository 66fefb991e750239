/*
 * Connects ChangeLanguageActivity to its layout: it looks up each required view, assigns it to the
 * matching activity field, and attaches click listeners that call onBackClick, onSkipClick and
 * onSelectLanguageClick. It keeps the three clickable views so unbind can detach their listeners
 * and clear the activity's fields, and it allows only one unbind.
 */
package com.evrilix.collect.plus.start.changeLanguage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {

    private ChangeLanguageActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the select button is held
     * here even though the activity has no field for it.
     */
    private View view2131296344;

    private View view2131297101;

    private View view2131297078;

    public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
        // With no explicit source, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target,
                                              View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is absent from the layout, naming the field or
        // method from the description string.
        target.languageHeader = Utils.findRequiredViewAsType(source, R.id.language_header, "field 'languageHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_image_button, "field 'back' and method 'onBackClick'");
        target.back = Utils.castView(view, R.id.back_image_button, "field 'back'", ImageButton.class);
        view2131296344 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so taps in quick succession do not
        // all reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_language, "field 'skip' and method 'onSkipClick'");
        target.skip = Utils.castView(view, R.id.skip_language, "field 'skip'", TextView.class);
        view2131297101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
        target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerView, "field 'languageRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.select_language_button, "method 'onSelectLanguageClick'");
        view2131297078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectLanguageClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeLanguageActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageHeader = null;
        target.back = null;
        target.skip = null;
        target.languageRecyclerView = null;

        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297078.setOnClickListener(null);
        view2131297078 = null;

    }
}
