/*
 * Declares what the profile presenter can ask of the screen: showing name, phone number, country
 * flag and picture, reporting progress and messages, and resolving stored image files and their
 * upload metadata as a JSON string.
 */
package com.evrilix.collect.plus.start.updateProfile;

import com.evrilix.collect.plus.base.MvpView;

import java.io.File;

public interface IUpdateProfileView extends MvpView
{
    void setOrientation();

    void setupImageChangeChooserDialog();

    void showProgressDialog();

    void setPhoneNo(String phoneNo);

    void setProfilePicture(String imageURL);

    void setProfilePicture(File file);

    void setName(String firstName);

    String getName();

    void dismissProgressDialog();

    void showSnackbar(int messageStringId);

    void showSnackbar(String messageString);

    void showToastMessage(int stringID);

    String getCountryCode(String phone);

    void showCountry(String countryCode);

    File getImageFile(String uriString);

    void refreshProfile();

    String getFileMeta(String uri);
}
