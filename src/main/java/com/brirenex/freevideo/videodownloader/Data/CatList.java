/*
 * Gson model of a category reply: the "Total Category" count and a "Data" list whose entries pair
 * a category name with its "Index Number".
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatList {
    @SerializedName("Total Category")
    public Integer total_cat;
    @SerializedName("Data")
    public List<Cat_Data> data = new ArrayList<>();
    public class Cat_Data{
        @SerializedName("Category")
        public String cat_name;
        @SerializedName("Index Number")
        public Integer id;
    }
}
