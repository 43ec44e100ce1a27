package com.elvitia.adlibrary.dataclasses;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the appInitCall response, holding the "data" object.
 */
public class IdResponse {
    /**
     * Gson fills this from the "data" key. It stays null when the body has no such key.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
