/*
 * Lists permissions, each with a granted or missing icon, plus a button that requests a set of
 * permissions at once. onCreate binds the views, sets up the toolbar and asks the presenter to
 * prepare the list. The presenter calls back into showRecyclerView, which builds the adapter from
 * the presenter's permission list. When the request result arrives, the rows are redrawn so each
 * icon re-reads its permission state, and a snackbar offers to close the screen or open the app's
 * settings page.
 */
package com.evrilix.collect.plus.start.permissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;

public class PermissionsActivity extends SuperActivity implements IPermissionsView {

  @BindView(R.id.list)
  RecyclerView list;

  @BindView(R.id.button_go)
  Button button;

  @BindView(2131297250)
  Toolbar toolbar;

  /**
   * Built in the field initializer, before onCreate; the constructor only keeps the reference, so
   * no views are touched yet.
   */
  IPermissionsPresenter permissionsPresenter = new PermissionsPresenter(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permissions);
    ButterKnife.bind(this);
    setToolbar();
    // Must come after ButterKnife.bind, because the callback to showRecyclerView uses the bound
    // list.
    permissionsPresenter.prepareRecyclerView();
  }

  @Override
  public void showRecyclerView() {
    list.setLayoutManager(new LinearLayoutManager(this));
    PermissionsAdapter adapter = new PermissionsAdapter(this, permissionsPresenter.getPermissions());
    list.setAdapter(adapter);
  }

  private void setToolbar() {
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(view -> finish());

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.manage_permissions);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @SuppressLint("CheckResult")
  @OnClick(R.id.button_go)
  public void onButtonClick() {
    // RxPermissions' request emits one boolean that is true only when every listed permission ends
    // up granted.
    new com.tbruyelle.rxpermissions2.RxPermissions(this)
        .request(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)
        .subscribe(granted -> {
          // Rebinding all rows makes the adapter call checkSelfPermission again, so the icons show
          // the new state.
          list.getAdapter().notifyDataSetChanged();
          showSnackbar(granted);

        });
  }

  /**
   * When granted, the message says all are granted and the action finishes the screen; otherwise
   * it prompts for settings and the action opens the app info page.
   */
  private void showSnackbar(boolean granted) {
    Snackbar snackbar = Snackbar.make(list,
        granted ? R.string.all_permissions_granted : R.string.permissions_settings_prompt, Snackbar.LENGTH_LONG);
    snackbar.setAction(granted ? R.string.button_ok : R.string.settings, view -> {
      if (!granted) {
        new ActivityUtils(this).navigateToAppInfoActivity();
      } else {
        finish();
      }
    });
    snackbar.setActionTextColor(getResources().getColor(R.color.SC));
    snackbar.show();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
