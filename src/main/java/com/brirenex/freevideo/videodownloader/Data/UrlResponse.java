/*
 * Gson model for the videostatusprovider reply: an "APIlinks" array of APIlink objects, left as an
 * empty list when the key is absent.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UrlResponse implements Serializable {
    @SerializedName("APIlinks")
    @Expose
    public List<APIlink> aPIlinks = new ArrayList<>();
}
