package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * About an organisation: its description and pictures.
 */
public class OrganizationInfo extends RealmObject {

    private String establishDate;
    private String about;
    private RealmList<MediaAnswer> picture;

    public OrganizationInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public RealmList<MediaAnswer> getPicture() {
        return picture;
    }

    public void setPicture(RealmList<MediaAnswer> picture) {
        this.picture = picture;
    }

}
