/*
 * Gson model of a category reply with a total count, a "Message" string and a "Data" list. Each
 * Datum entry pairs a category name with its index number, and plain getters and setters wrap the
 * fields.
 */
package com.brirenex.freevideo.videodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {
    @SerializedName("Total Category")
    @Expose
    public Integer totalCategory;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Data")
    @Expose
    public List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalCategory() {
        return totalCategory;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalCategory(Integer totalCategory) {
        this.totalCategory = totalCategory;
    }

    public class Datum {
        @SerializedName("Category")
        @Expose
        private String category;

        public String getCategory() {
            return category;
        }

        public Integer getIndexNumber() {
            return indexNumber;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setIndexNumber(Integer indexNumber) {
            this.indexNumber = indexNumber;
        }

        /**
         * Declared after its accessors. Gson binds fields by their annotation, so field order does
         * not affect parsing.
         */
        @SerializedName("Index Number")
        @Expose
        private Integer indexNumber;

    }
}
