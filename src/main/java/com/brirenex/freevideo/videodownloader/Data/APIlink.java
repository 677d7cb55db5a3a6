/*
 * Gson model for one JSON object carrying a "VideoStatusAPI" string; it implements Serializable.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIlink implements Serializable {
    @SerializedName("VideoStatusAPI")
    @Expose
    public String videoStatusAPI;
}
