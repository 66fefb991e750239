/*
 * Declares the data operations the profile presenter relies on: reading and saving the locally
 * stored user, pushing a new name and photo to the server, and uploading an image file together
 * with its metadata.
 */
package com.evrilix.collect.plus.start.updateProfile;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.reactivex.Single;

import java.io.File;

public interface IUpdateProfileInteractor extends MvpInteractor
{
    Single<User> rxSave(User user);

    User getCurrentUser();

    Single<User> updateAndGetUser(String userName, String photoName);

    Single<JsonObject> rxUploadImageData(File mediaFile, String fileName, String fileMeta);
}
