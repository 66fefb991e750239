/*
 * Implements the profile interactor by forwarding each call unchanged to one of three
 * collaborators given at construction. UserDataOperation reads the current user and saves users;
 * DownloadAndUpdateUser sends the name and photo update; DownloadAndUploadMedia uploads the image.
 * The class holds no state beyond these references and adds no scheduling of its own, so threading
 * is set by whoever subscribes to the returned Singles.
 */
package com.evrilix.collect.plus.start.updateProfile;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia;

import io.reactivex.Single;

import java.io.File;

public class UpdateProfileInteractor extends BaseInteractor implements IUpdateProfileInteractor
{
    private UserDataOperation userRepository;
    private DownloadAndUpdateUser updateUserRepository;
    private DownloadAndUploadMedia downloadMediaRepository;

    public UpdateProfileInteractor(UserDataOperation userRepository,
                                   DownloadAndUpdateUser updateUserRepository,
                                   DownloadAndUploadMedia downloadMediaRepository)
    {
        this.userRepository = userRepository;
        this.updateUserRepository = updateUserRepository;
        this.downloadMediaRepository = downloadMediaRepository;
    }

    /**
     * The photo argument reaches the network helper exactly as given; the presenter decides
     * whether it is a file name or an uploaded identifier.
     */
    @Override
    public Single<User> updateAndGetUser(String userName, String photoId)
    {
        return updateUserRepository.updateAndGetUser(userName, photoId);
    }

    @Override
    public Single<JsonObject> rxUploadImageData(File mediaFile, String fileName, String fileMeta)
    {
        return downloadMediaRepository.rxUploadImageData(mediaFile, fileName, fileMeta);
    }

    @Override
    public Single<User> rxSave(User user)
    {
        return userRepository.rxSave(user);
    }

    @Override
    public User getCurrentUser()
    {
        // Synchronous read through the Realm instance the activity opened. Realm instances are
        // confined to the thread that created them, so this must be called on that thread.
        return userRepository.getCurrentUser();
    }
}
