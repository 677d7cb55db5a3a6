/*
 * Gson model for one video entry. The ID, index number, category, title, thumbnail and video URL
 * come from JSON, while fav, date and size have no @SerializedName and are normally set through
 * setters. The String getters return the literal "Video" in place of null, so display code never
 * gets null text from them. The Integer getters may return null.
 */
package com.brirenex.freevideo.videodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideosData {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Index Number")
    @Expose
    private Integer indexNumber;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Thumb")
    @Expose
    private String thumb;
    @SerializedName("Video")
    @Expose
    private String video;
    private Integer fav;

    private String date;
    private String size;

    public String getCategory() {
        // A missing category reads back as "Video", and so does a missing date, size, thumb, title
        // or video. For example, an entry with no "Thumb" key gives getThumb() equal to "Video".
        return (category == null) ? "Video" : category;
    }

    public String getDate() {
        return (date == null) ? "Video" : date;
    }

    public Integer getFav() {
        return fav;
    }

    public Integer getID() {
        return iD;
    }

    public Integer getIndexNumber() {
        return indexNumber;
    }

    public String getSize() {
        return (size == null) ? "Video" : size;
    }

    public String getThumb() {
        return (thumb == null) ? "Video" : thumb;
    }

    public String getTitle() {
        return (title == null) ? "Video" : title;
    }

    public String getVideo() {
        return (video == null) ? "Video" : video;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setIndexNumber(Integer indexNumber) {
        this.indexNumber = indexNumber;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

}
