/*
 * Gson model of the videostatusprovider reply: an "APIlinks" array of APIlink entries, empty
 * rather than null when the key is missing.
 */
package com.brirenex.freevideo.videodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SongUrlResponse implements Serializable {
    @SerializedName("APIlinks")
    @Expose
    public List<APIlink> aPIlinks = new ArrayList<>();
}
