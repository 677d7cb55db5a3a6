/*
 * Gson model of one page from getVideoList: total records, current page, total pages, records per
 * page, a "Message" string and a "Data" list of VideosData. Each field sits behind a getter and
 * setter pair.
 */
package com.brirenex.freevideo.videodownloader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusData_hit {
    @SerializedName("Total Records")
    @Expose
    private Integer totalRecords;
    @SerializedName("Current Page")
    @Expose
    private Integer currentPage;
    @SerializedName("Total Pages")
    @Expose
    private Integer totalPages;
    @SerializedName("Records/Page")
    @Expose
    private Integer recordsPage;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<VideosData> data = null;

    /**
     * The Integer wrappers are returned as they are, so unboxing a missing count into an int
     * throws NullPointerException.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<VideosData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRecordsPage() {
        return recordsPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<VideosData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordsPage(Integer recordsPage) {
        this.recordsPage = recordsPage;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
