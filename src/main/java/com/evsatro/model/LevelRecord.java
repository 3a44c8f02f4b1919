package com.evsatro.model;

/**
 * Per-cycle level result: the level name, achieved order count, on-time rate and score as strings,
 * a numeric level order and a start and end time.
 */
public class LevelRecord {
    //log id
    private String log_id;
    //周期id
    private String cycle_id;
    //等级名称
    private String level_name;
    //订单量
    private String order_count;
    //准时率
    private String ontime_scale;
    //客户评分
    private String comment_score;
    //等级顺序
    private int level_num;

    private String start_time;

    private String end_time;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getCycle_id() {
        return cycle_id;
    }

    public void setCycle_id(String cycle_id) {
        this.cycle_id = cycle_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOntime_scale() {
        return ontime_scale;
    }

    public void setOntime_scale(String ontime_scale) {
        this.ontime_scale = ontime_scale;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public int getLevel_num() {
        return level_num;
    }

    public void setLevel_num(int level_num) {
        this.level_num = level_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
