package com.evsatro.model;

import java.io.Serializable;

/**
 * Serializable level definition: target thresholds, award and default flag stored as strings, plus
 * two nested description objects. With no explicit serialVersionUID, the JVM derives one from the
 * class shape, so a field change breaks previously serialized data.
 */
@SuppressWarnings("serial")
public class LevelDesc implements Serializable {
    //等级id
    private String level_id;

    //团队id
    private String team_id;

    //所属角色类型
    private String role_type;

    //等级名称
    private String level_name;

    //目标订单量
    private String target_order_count;

    //目标准时率
    private String target_ontime_scale;

    //目标客户评分
    private String target_user_grade;

    //每日手动派单的数量
    private String hand_order_count;

    //奖金
    private String award_money;

    //是否默认
    private String is_default;

    /**
     * Java serialization of a LevelDesc also writes this object when it is set, so its class must
     * be Serializable for that to succeed.
     */
    private MerchantCalcDesc merchant_calc_desc;

    /**
     * Same serialization rule as merchant_calc_desc applies to this nested object.
     */
    private RunCalcDesc run_calc_desc;

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getTarget_order_count() {
        return target_order_count;
    }

    public void setTarget_order_count(String target_order_count) {
        this.target_order_count = target_order_count;
    }

    public String getTarget_ontime_scale() {
        return target_ontime_scale;
    }

    public void setTarget_ontime_scale(String target_ontime_scale) {
        this.target_ontime_scale = target_ontime_scale;
    }

    public String getTarget_user_grade() {
        return target_user_grade;
    }

    public void setTarget_user_grade(String target_user_grade) {
        this.target_user_grade = target_user_grade;
    }

    public String getHand_order_count() {
        return hand_order_count;
    }

    public void setHand_order_count(String hand_order_count) {
        this.hand_order_count = hand_order_count;
    }

    public String getAward_money() {
        return award_money;
    }

    public void setAward_money(String award_money) {
        this.award_money = award_money;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public MerchantCalcDesc getMerchant_calc_desc() {
        return merchant_calc_desc;
    }

    public void setMerchant_calc_desc(MerchantCalcDesc merchant_calc_desc) {
        this.merchant_calc_desc = merchant_calc_desc;
    }

    public RunCalcDesc getRun_calc_desc() {
        return run_calc_desc;
    }

    public void setRun_calc_desc(RunCalcDesc run_calc_desc) {
        this.run_calc_desc = run_calc_desc;
    }
}
