/*
 * Gson model for the payload that carries a list of AdUnit entries under adUnits and a
 * moreGamesUrl string; keys absent from the JSON leave their field null.
 */
package com.elvitia.adlibrary.dataclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("adUnits")
    private List<AdUnit> adUnitList;
    @SerializedName("moreGamesUrl")
    private String moreGamesUrl;

    public List<AdUnit> getAdUnitList() {
        return adUnitList;
    }

    public String getMoreGamesUrl() {
        return moreGamesUrl;
    }

    public void setAdUnitList(List<AdUnit> adUnitList) {
        this.adUnitList = adUnitList;
    }

    public void setMoreGamesUrl(String moreGamesUrl) {
        this.moreGamesUrl = moreGamesUrl;
    }
}
