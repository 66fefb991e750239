/*
 * Displays one manager in a RecyclerView list and forwards taps on the row. The constructor binds
 * the row's views and creates a presenter that keeps this holder as its view. Each bind goes
 * through createManagerItemView, which stores the user and hands it to the presenter. The
 * presenter then calls back into the show and hide methods below. A tap on the row sends the
 * stored user's object id to the fragment view, so a row must be bound before it can be clicked.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.IManagerFragmentView;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.ManagerAdapter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CircleImageView;

public class ManagerHolder extends RecyclerView.ViewHolder implements IManagerHolderView {

    @BindView(R.id.full_name_textView)
    TextView fullNameTextView;
    @BindView(R.id.phone_textView)
    TextView phoneTextView;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.remove_user)
    TextView removeUserTextView;
    @BindView(R.id.separator)
    View separator;

    private Context mContext;
    private User mUser;
    private IManagerHolderPresenter mManagerHolderPresenter;
    private IManagerFragmentView mManagerFragmentView;
    private int mPosition;

    public ManagerHolder(View view, Context context, IManagerFragmentView managerFragmentView,
                         ManagerAdapter managerAdapter) {
        super(view);
        // Fills the @BindView fields and wires the click handler; the show methods below depend on
        // these fields being set.
        ButterKnife.bind(this, view);
        mContext = context;
        mManagerHolderPresenter = new ManagerHolderPresenter(this);
        mManagerFragmentView = managerFragmentView;
    }

    public void createManagerItemView(User manager, int position) {
        mPosition = position;
        // Overwritten on every bind, since recycled holders receive new users; the click handler
        // reads this field.
        mUser = manager;
        mManagerHolderPresenter.createManagerItem(mUser);
    }

    @Override
    public void showFullName(String fullName) {
        fullNameTextView.setVisibility(View.VISIBLE);
        fullNameTextView.setText(AppUtils.toTitleCase(fullName));
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        phoneTextView.setVisibility(View.VISIBLE);
        phoneTextView.setText(phoneNumber);
    }

    @Override
    public void showUserImage(String imageUrl) {
        userImage.setVisibility(View.VISIBLE);
        // fit() scales the image to the view's measured bounds, and the placeholder shows until
        // loading ends.
        Picasso.with(mContext).load(imageUrl).fit().centerCrop().placeholder(R.drawable.ic_user_profile).into(userImage);
    }

    @Override
    public void hideRemoveUser() {
        // The separator is hidden together with the remove control.
        removeUserTextView.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
    }

    @OnClick(R.id.device_layout)
    public void navigateToUserActivity() {
        mManagerFragmentView.navigateToUserDashboard(mUser.getObjectId());
    }
}
