/*
 * Gson model for the reply of doGetAppList: a "MESSAGE" string and a "DATA" list. Each DATum entry
 * carries an ID, an icon, a name and a package name, and every field sits behind a getter and
 * setter pair.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("DATA")
    @Expose
    private List<DATum> dATA = new ArrayList<>();

    public List<DATum> getDATA() {
        return dATA;
    }

    public void setDATA(List<DATum> dATA) {
        this.dATA = dATA;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }


    public class DATum {

        @SerializedName("ID")
        @Expose
        private Integer iD;
        @SerializedName("Icon")
        @Expose
        private String icon;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("PackageName")
        @Expose
        private String packageName;


        public Integer getID() {
            return iD;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    }
}
