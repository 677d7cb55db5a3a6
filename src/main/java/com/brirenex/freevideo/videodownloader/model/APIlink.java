/*
 * Gson model carrying one "VideoStatusAPI" string; it is the element type of SongUrlResponse's
 * link list and implements Serializable.
 */
package com.brirenex.freevideo.videodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIlink implements Serializable {
    @SerializedName("VideoStatusAPI")
    @Expose
    public String videoStatusAPI;
}
