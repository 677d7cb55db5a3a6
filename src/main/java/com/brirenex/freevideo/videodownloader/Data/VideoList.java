/*
 * Gson model of one page of videos returned by doGetLink: record and page counts, plus a "Data"
 * list of entries with ID, index, category, thumbnail, video and title.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoList {
    @SerializedName("Total Records")
    public Integer total;
    @SerializedName("Current Page")
    public Integer currentPage;
    @SerializedName("Total Pages")
    public Integer totalPages;
    @SerializedName("Records/Page")
    public Integer recordsPerPage;
    @SerializedName("Data")
    public List<Datum> data = new ArrayList<>();
    public static class Datum{
        @SerializedName("ID")
        public Integer id;
        /**
         * "Index Number" is read as a String here, while CatList reads the same key as an Integer.
         */
        @SerializedName("Index Number")
        public String index_no;
        @SerializedName("Category")
        public String category;
        @SerializedName("Thumb")
        public String thumb;
        @SerializedName("Video")
        public String video;
        @SerializedName("Title")
        public String title;
    }
}
