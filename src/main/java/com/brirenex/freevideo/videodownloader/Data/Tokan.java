/*
 * Gson model holding the "token" string that doGetTokan returns.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.SerializedName;

public class Tokan {
    @SerializedName("token")
    public String token;
}
