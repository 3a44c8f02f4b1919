package com.evsatro.model;

import java.util.List;

/**
 * Holder for a declared record: apply time, address, creation time and a list of scene photo
 * strings.
 */
public class InsuranceReportRecord {

    //申报时间
    private String apply_time;
    //详细地址
    private String detail_address;
    private String create_time;
    /**
     * The setter stores the given list reference and the getter returns that same list, so a
     * change made through either side shows in this record.
     */
    private List<String> scene_photos;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public List<String> getScene_photos() {
        return scene_photos;
    }

    public void setScene_photos(List<String> scene_photos) {
        this.scene_photos = scene_photos;
    }
}
