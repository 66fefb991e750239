package com.evrilix.collect.plus.start.updateProfile;

import com.google.gson.o;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.b.y;

import java.io.File;

/**
 * Data access for the profile screen, combining local user storage with the user and media network
 * calls.
 */
public interface IUpdateProfileInteractor extends MvpInteractor
{
    y<User> rxSave(User user);

    User getCurrentUser();

    y<User> updateAndGetUser(String userName, String photoName);

    y<o> rxUploadImageData(File mediaFile, String fileName, String fileMeta);
}
