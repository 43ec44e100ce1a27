/*
 * Gson model for one ad unit entry, mapping the JSON keys id, ad_unit_id and name onto string
 * fields with plain getters and setters; Data holds a list of these.
 */
package com.elvitia.adlibrary.dataclasses;

import com.google.gson.annotations.SerializedName;

public class AdUnit {
    @SerializedName("id")
    private String id;
    @SerializedName("ad_unit_id")
    private String ad_unit_id;
    @SerializedName("name")
    private String name;

    public String getAd_unit_id() {
        return ad_unit_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAd_unit_id(String ad_unit_id) {
        this.ad_unit_id = ad_unit_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
