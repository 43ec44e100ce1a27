package com.elvitia.adlibrary.dataclasses;

import c4.c_2;

/**
 * One ad unit entry, mapped from the JSON keys "id", "ad_unit_id" and "name".
 */
public class AdUnit {
    @c_2("id")
    private String id;
    @c_2("ad_unit_id")
    private String ad_unit_id;
    @c_2("name")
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
