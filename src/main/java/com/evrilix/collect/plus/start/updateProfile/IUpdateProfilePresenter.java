/*
 * Declares the actions the profile screen asks its presenter for: loading the stored profile into
 * the view, saving a new name or photo, and starting a profile picture change.
 */
package com.evrilix.collect.plus.start.updateProfile;

import com.evrilix.collect.plus.base.MvpPresenter;
import com.evrilix.collect.plus.data.model.User;

public interface IUpdateProfilePresenter<V extends IUpdateProfileView, I extends IUpdateProfileInteractor> extends MvpPresenter<V, I>
{
    void initializeUserProfile();

    void updateUserProfileName(String name);

    void updateUserProfilePhoto(String filePath);

    void initiateProfilePictureChange();

    void initializeUserProfile(User currentUser);
}
