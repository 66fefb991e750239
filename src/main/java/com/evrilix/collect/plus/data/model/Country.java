package com.evrilix.collect.plus.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the countries.json asset: name, ISO code and dial code; checked marks the one
 * picked in a list, popular the ones listed first.
 */
public class Country {

    private String name;
    private String code;
    @SerializedName("dial_code")
    private String dialCode;
    private boolean checked;
    private boolean popular;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }
}
