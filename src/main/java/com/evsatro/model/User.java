/*
 * Mutable courier profile holding identity, location names, account state and many int and String
 * settings, plus four nested beans for the team, real-name check, referrer and level. Nothing here
 * computes or validates: every getter returns its field as stored and every setter overwrites it.
 * The nested classes are public static, so they can be built without a User and are attached or
 * read through the outer object's setters and getters. Primitive int fields read 0 when never set,
 * while String, Integer and nested-object fields read null.
 */
package com.evsatro.model;

/**
 * 配送员信息
 */
public class User {
    private String user_id;
    private String user_name;
    private String tel;
    private String photo;
    private String sex;
    private String tag;
    private String address;
    /**
     * bind_wx is a String, so any yes/no reading of it is a text comparison made by the caller.
     */
    private String bind_wx;
    /**
     * city is stored separately from city_name, province_name and area_name; nothing in this class
     * keeps them consistent with one another.
     */
    private String city;
    private String city_name;
    private String province_name;
    private String area_name;
    private String deposit_name;
    /**
     * role and state are free-form Strings with no allowed-value check, so comparisons must use
     * equals and allow for null.
     */
    private String role;
    private String state;
    private String team_id;
    /**
     * From here to focus_status, primitive ints (0 when unset) are mixed with Strings (null when
     * unset) and one boxed Integer, so check each field's type before comparing it.
     */
    private int picture_proof;
    private int leave_picture_proof;
    private int scan_collect_mode;
    /**
     * Boxed Integer, unlike the ints around it, so it can be null: writing int v =
     * user.getIs_show_order_note() throws NullPointerException when it was never set, so check for
     * null before unboxing.
     */
    private Integer is_show_order_note;
    private int open_chat_func;
    private int hand_refresh_group_order;
    /**
     * group_order, courier_order and courier_position_upload are Strings although neighbouring
     * settings are ints, so code reading them compares text, not numbers.
     */
    private String group_order;
    private String courier_order;
    private String courier_position_upload;
    private int delayed_grab_order;
    private int arrive_pay_code;
    private int over_func;
    private int open_cupboard_func;
    private int leave_send_func;
    private int is_set_addition_info;
    /**
     * is_open_own_app_config is a String while the other is_ fields are int or Integer, so an int
     * comparison against it will not compile and a text check must handle null.
     */
    private String is_open_own_app_config;
    private int show_send_page;
    private int is_transfer;
    private int allow_quick_collect;
    /**
     * open_nav is also a String among int settings; treat it the same way as the String fields
     * above.
     */
    private String open_nav;
    private int is_open_insure;
    private int is_insure;
    private int group_grab_order_style;
    private int group_grab_order_button;
    private int open_rank_func;
    private int focus_status;
    /**
     * The four nested objects are null until set, so a chain such as
     * getOpen_level_func().getLevel_info().getLevel() needs a null check at each link.
     */
    private Team team;
    private RealNameAuth real_name_auth;
    private Spread spread;
    private OpenLevelFunc open_level_func;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(String bind_wx) {
        this.bind_wx = bind_wx;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getDeposit_name() {
        return deposit_name;
    }

    public void setDeposit_name(String deposit_name) {
        this.deposit_name = deposit_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public int getPicture_proof() {
        return picture_proof;
    }

    public void setPicture_proof(int picture_proof) {
        this.picture_proof = picture_proof;
    }

    public int getLeave_picture_proof() {
        return leave_picture_proof;
    }

    public void setLeave_picture_proof(int leave_picture_proof) {
        this.leave_picture_proof = leave_picture_proof;
    }

    public int getScan_collect_mode() {
        return scan_collect_mode;
    }

    public void setScan_collect_mode(int scan_collect_mode) {
        this.scan_collect_mode = scan_collect_mode;
    }

    public Integer getIs_show_order_note() {
        return is_show_order_note;
    }

    public void setIs_show_order_note(Integer is_show_order_note) {
        this.is_show_order_note = is_show_order_note;
    }

    public int getOpen_chat_func() {
        return open_chat_func;
    }

    public void setOpen_chat_func(int open_chat_func) {
        this.open_chat_func = open_chat_func;
    }

    public int getHand_refresh_group_order() {
        return hand_refresh_group_order;
    }

    public void setHand_refresh_group_order(int hand_refresh_group_order) {
        this.hand_refresh_group_order = hand_refresh_group_order;
    }

    public String getGroup_order() {
        return group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
    }

    public String getCourier_order() {
        return courier_order;
    }

    public void setCourier_order(String courier_order) {
        this.courier_order = courier_order;
    }

    public String getCourier_position_upload() {
        return courier_position_upload;
    }

    public void setCourier_position_upload(String courier_position_upload) {
        this.courier_position_upload = courier_position_upload;
    }

    public int getDelayed_grab_order() {
        return delayed_grab_order;
    }

    public void setDelayed_grab_order(int delayed_grab_order) {
        this.delayed_grab_order = delayed_grab_order;
    }

    public int getArrive_pay_code() {
        return arrive_pay_code;
    }

    public void setArrive_pay_code(int arrive_pay_code) {
        this.arrive_pay_code = arrive_pay_code;
    }

    public int getOver_func() {
        return over_func;
    }

    public void setOver_func(int over_func) {
        this.over_func = over_func;
    }

    public int getOpen_cupboard_func() {
        return open_cupboard_func;
    }

    public void setOpen_cupboard_func(int open_cupboard_func) {
        this.open_cupboard_func = open_cupboard_func;
    }

    public int getLeave_send_func() {
        return leave_send_func;
    }

    public void setLeave_send_func(int leave_send_func) {
        this.leave_send_func = leave_send_func;
    }

    public int getIs_set_addition_info() {
        return is_set_addition_info;
    }

    public void setIs_set_addition_info(int is_set_addition_info) {
        this.is_set_addition_info = is_set_addition_info;
    }

    public String getIs_open_own_app_config() {
        return is_open_own_app_config;
    }

    public void setIs_open_own_app_config(String is_open_own_app_config) {
        this.is_open_own_app_config = is_open_own_app_config;
    }

    public int getShow_send_page() {
        return show_send_page;
    }

    public void setShow_send_page(int show_send_page) {
        this.show_send_page = show_send_page;
    }

    public int getIs_transfer() {
        return is_transfer;
    }

    public void setIs_transfer(int is_transfer) {
        this.is_transfer = is_transfer;
    }

    public int getAllow_quick_collect() {
        return allow_quick_collect;
    }

    public void setAllow_quick_collect(int allow_quick_collect) {
        this.allow_quick_collect = allow_quick_collect;
    }

    public String getOpen_nav() {
        return open_nav;
    }

    public void setOpen_nav(String open_nav) {
        this.open_nav = open_nav;
    }

    public int getIs_open_insure() {
        return is_open_insure;
    }

    public void setIs_open_insure(int is_open_insure) {
        this.is_open_insure = is_open_insure;
    }

    public int getIs_insure() {
        return is_insure;
    }

    public void setIs_insure(int is_insure) {
        this.is_insure = is_insure;
    }

    public int getGroup_grab_order_style() {
        return group_grab_order_style;
    }

    public void setGroup_grab_order_style(int group_grab_order_style) {
        this.group_grab_order_style = group_grab_order_style;
    }

    public int getGroup_grab_order_button() {
        return group_grab_order_button;
    }

    public void setGroup_grab_order_button(int group_grab_order_button) {
        this.group_grab_order_button = group_grab_order_button;
    }

    public int getOpen_rank_func() {
        return open_rank_func;
    }

    public void setOpen_rank_func(int open_rank_func) {
        this.open_rank_func = open_rank_func;
    }

    public int getFocus_status() {
        return focus_status;
    }

    public void setFocus_status(int focus_status) {
        this.focus_status = focus_status;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public RealNameAuth getReal_name_auth() {
        return real_name_auth;
    }

    public void setReal_name_auth(RealNameAuth real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public Spread getSpread() {
        return spread;
    }

    public void setSpread(Spread spread) {
        this.spread = spread;
    }

    public OpenLevelFunc getOpen_level_func() {
        return open_level_func;
    }

    public void setOpen_level_func(OpenLevelFunc open_level_func) {
        this.open_level_func = open_level_func;
    }

    /**
     * 所属团队
     */
    public static class Team {
        /**
         * Team has its own team_id, separate from User.team_id; nothing keeps the two in step, so
         * setting one leaves the other unchanged.
         */
        private String team_id;
        private String team_name;
        private String contact_tel;
        /**
         * payment_type is free-form text with no allowed-value check in this class.
         */
        private String payment_type;

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }
    }

    /**
     * 实名认证
     */
    public static class RealNameAuth {
        /**
         * auth_status and is_force are primitive ints that read 0 when absent, so a missing value
         * cannot be told apart from an explicit 0.
         */
        private int auth_status;
        private int is_force;
        private String desc;
        /**
         * real_name and id_card hold identity details; toString is not overridden, so printing the
         * object shows only the class name and hash code, not these values.
         */
        private String real_name;
        private String id_card;

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }

    /**
     * 推广人
     */
    public static class Spread {
        /**
         * Three Strings for the referrer's id, name and phone, each null until set.
         */
        private String spread_id;
        private String spread_name;
        private String spread_tel;

        public String getSpread_id() {
            return spread_id;
        }

        public void setSpread_id(String spread_id) {
            this.spread_id = spread_id;
        }

        public String getSpread_name() {
            return spread_name;
        }

        public void setSpread_name(String spread_name) {
            this.spread_name = spread_name;
        }

        public String getSpread_tel() {
            return spread_tel;
        }

        public void setSpread_tel(String spread_tel) {
            this.spread_tel = spread_tel;
        }
    }

    /**
     * 等级功能
     */
    public static class OpenLevelFunc {
        /**
         * status is a String, and level_info is a further nested bean that stays null until set,
         * independent of what status holds.
         */
        private String status;
        private LevelInfo level_info;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public LevelInfo getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfo level_info) {
            this.level_info = level_info;
        }

        /**
         * 当前等级
         */
        public static class LevelInfo {
            /**
             * A primitive int, so a missing level reads 0 and cannot be told apart from a real
             * level 0.
             */
            private int level;
            private String level_name;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
