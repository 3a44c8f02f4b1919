/*
 * Carries one delivery order as plain mutable state: scalar fields for the parties, addresses,
 * money, status codes and times, plus lists and small nested value objects for line items, fee
 * breakdowns, exception reports, notice flags, delay requests, lockers and vending machines.
 * Nothing here computes, validates or cross-checks anything. Every accessor reads or writes
 * exactly one field as given, so callers own formats, units and keeping related fields consistent.
 * The one piece of logic is the static getStatusString, which maps a status code passed in to a
 * display label and does not read this order's own status field.
 */
package com.evsatro.model;

import com.evsatro.normalMode.model.Abnormal_order_log;
import com.evsatro.normalMode.model.FeeDetailBean;
import com.evsatro.transit.model.Abnormal_log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Most values, including prices, fees, distances, weights and many status codes, are Strings, so
 * any arithmetic or numeric comparison needs parsing by the caller, and null or non-numeric text
 * is not handled here. List and object fields stay null until set. Setters keep the very reference
 * they receive and getters hand it back, so a caller that later edits a list it passed in, or one
 * it got back, changes this order too.
 */
public class Order implements Serializable {
    /**
     * Because the identifier is pinned at 1, Java serialization keeps reading older streams after
     * fields change. A removed or renamed field's stored value is silently dropped, and a new
     * field comes back as null, 0 or false. Changing a field's type, for example String to int,
     * makes reading fail instead.
     */
    private static final long serialVersionUID = 1L;
    /**
     * order_id is one of three separate identifiers, with order_number and order_no further down.
     * They are set independently and nothing here derives one from another.
     */
    private String order_id;
    private String order_mark;
    private String order_photo;
    private String platform_id;
    private String platform_name;
    private String order_number;
    private String customer_name;
    private String customer_sex;
    private String customer_tel;
    private String customer_address;
    private String customer_tag;
    /**
     * order_price, order_origin_price, need_pay_price, pay_fee and addition_fee are all
     * independent strings. No total or difference is worked out in this class. For example, a
     * discount shown as original price minus price must be parsed and computed by the caller.
     */
    private String order_price;
    private String pay_status;
    private String note;
    private String team_id;
    private String group_id;
    private String merchant_id;
    private String owner_id;
    private String courier_id;
    private String send_time;
    private String update_time;
    /**
     * Stores the code string that getStatusString maps. That method knows "1" through "7" plus
     * "10", so "8", "9" or a padded value such as "04" all come out as the unknown label.
     */
    private String status;
    private String merchant_file;
    private String courier_file;
    /**
     * tel is stored apart from customer_tel, get_tel, courier_tel, team_tel and user_tel. None of
     * these setters touches another, so updating one number leaves the others as they were.
     */
    private String tel;//拨号电话
    private String access_key;
    private String trade_no;//第三方交易单号
    private String distance;
    private String transfer_mark;//转单理由
    /**
     * Holds the courier fee from before a transfer as its own string. Neither courier_tip nor the
     * fee detail objects below are adjusted when it is set.
     */
    private String origin_courier_pay_fee;//转单前配送费
    private String courier_tip;//配送小费
    private String pre_mark;//预制单理由
    /**
     * The get_* recipient fields mirror the customer_* fields in shape, but the class never copies
     * one set into the other. An order may carry either set, both, or neither, and null checks
     * belong to the caller.
     */
    private String get_name;//收货人姓名
    private String get_tel;//收货人电话
    private String get_address;//收货人地址
    private String get_tag;//收货人标签
    private String get_sex;//收货人性别

    private String group_name;//站点名称
    private String merchant_order_from;//骑手看到的订单来源
    /**
     * fee_detail and courier_fee_detail are independent. One is a list of FeeDetailBean entries,
     * the other a single CourierFeeDetail with its own item list. Neither is built from the other
     * or from pay_fee.
     */
    private List<FeeDetailBean> fee_detail;
    private CourierFeeDetail courier_fee_detail;

    /**
     * Each TeamExceotion in this list groups the items reported at one report_time. The list is
     * null, not empty, until setReport_list is called.
     */
    private List<TeamExceotion> report_list;//团队异常信息
    private String estimate_receive_time;//预计送达时间
    /**
     * Null until set. A NotifyState built with new starts all four of its flags at "0", but this
     * field does not create one itself.
     */
    private NotifyState over_notify_status;
    private String order_origin_price;//原价
    /**
     * abnormal_log and the abnormal_order_log list further down hold element types from two
     * different packages. They are filled by separate setters and never merged or compared here.
     */
    private List<Abnormal_log> abnormal_log;
    /**
     * As a primitive int this reads 0 whenever it is never set, which the code list above treats
     * as no abnormality. Rejections at each stage are negative and handled is 3. A test such as
     * abnormal_status > 0 is therefore true both for 1, still being applied for, and for 3,
     * already handled, so checks need exact values.
     */
    private int abnormal_status;//异常订单状态。 0.无异常。1。骑手申请异常中。 -1骑手申请驳回。2。同步到运营商后员工处理中。-2员工驳回。 3.员工已处理 -3写字楼服务方驳回
    private String merchant_distance;//骑手到配送点距离

    private String need_pay_price;
    private String send_time_desc;
    /**
     * These long times read 0 when never set, so a caller cannot tell an unset time from a stored
     * zero. Their unit is not fixed anywhere in this class.
     */
    private long arrive_times;//接单时间戳
    private long send_times;//发单时间戳
    private long delivery_times;//发货时间戳
    private long receive_times;//抢单时间戳
    private long leave_times;//到店时间
    private long over_times;//完成时间
    private long pre_times;//预计完成时间

    /**
     * Each *_str field is stored separately from its long counterpart above. Calling
     * setArrive_times does not refresh arrive_times_str, so whoever fills one must fill the other
     * or the two can disagree. There is no string form for pre_times.
     */
    private String arrive_times_str;//接单时间格式化
    private String send_times_str;//发单时间格式化
    private String delivery_times_str;//发货时间格式化
    private String receive_times_str;//抢单时间格式化
    private String leave_times_str;//到店时间格式化
    private String over_times_str;//完成时间格式化
    /**
     * Weight is free text rather than a number, so comparing two weights needs parsing first.
     */
    private String weight;//重量 公斤
    private String picture_proof;//离店凭证照片
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. This list
     * is kept apart from the single picture_proof string and from the photos list.
     */
    private ArrayList<String> leave_picture_proof;

    private String photo;//客户端红包图片
    /**
     * Primitive, so an unset value reads 0, which lies outside the three codes 1 to 3 listed in
     * the note.
     */
    private int out_time_type;//超时原因类型  1配送点无人接 2找不到配送点 3订单信息有误
    /**
     * Per its note this one is a duration in minutes, while the other long fields are moments.
     * Subtracting or comparing it directly against them mixes kinds.
     */
    private long out_times;//订单超时时长（单位分钟
    /**
     * Reads 0 when never set, which the note maps to cash. An order whose source omits this value
     * therefore looks like a cash order rather than an unknown one.
     */
    private int pay_type;//支付方式 0现金 1在线
    private String pay_fee;//实付款
    private String order_from;
    private String order_from_detail;//订单来源 其它
    private String order_send;//客服电话

    private List<Abnormal_order_log> abnormal_order_log;
    private List<OrderContentArr> order_content_arr;
    private List<String> photos;//商家订单图片
    private Deal_pay_fee deal_pay_fee;//运营商端修改支付方式
    /**
     * A string flag, so it is compared with "0" or "1" as text. Nothing here triggers or records a
     * recalculation.
     */
    private String need_calc_status;//运营端是否需要重算 0否1是

    /**
     * This int selection flag is separate from the boolean isChecked further down. The two are
     * never synchronised, and each screen reads whichever it sets.
     */
    private int isSelected;
    /**
     * addition_time and order_time both carry the note for when the order was placed. They are
     * separate fields, and setting one leaves the other untouched.
     */
    private String addition_time;//下单时间

    private String need_receive_code;
    private int order_from_type;//来源类型
    private String order_from_logo;//来源图标
    private String order_time;//下单时间
    /**
     * A plain int set from outside. Nothing in this class decrements it or relates it to
     * order_time, so keeping it current is the caller's job.
     */
    private int count_down;//下单时间 倒计时
    private List<DelayLog> delay_log;//申请加时
    private CupboardInfo cupboard_info;
    private String addition_fee;
    /**
     * is_deduct, dispatch_type and refund_status are primitive ints that read 0 when not set.
     * Their codes are not defined in this class.
     */
    private int is_deduct;
    private int dispatch_type;
    private int refund_status;
    /**
     * machine_code holds a single machine id, while machine_info is a list of per-machine goods
     * counts. They are set independently, and nothing checks that the id appears in the list.
     */
    private String machine_code;//售货机ID
    private List<MachineInfo> machine_info;//取餐信息
    private String meal_out;//出餐口
    private String is_urgent;//是否催单
    private String user_tel;//分享订单取货人电话

    public String getNeed_receive_code() {
        return need_receive_code;
    }

    public void setNeed_receive_code(String need_receive_code) {
        this.need_receive_code = need_receive_code;
    }

    public String getOrder_from_logo() {
        return order_from_logo;
    }

    public void setOrder_from_logo(String order_from_logo) {
        this.order_from_logo = order_from_logo;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * Null until set. It is declared among the accessors, which changes nothing about how it is
     * stored or read.
     */
    private PreparedInfo prepared_info;

    public PreparedInfo getPrepared_info() {
        return prepared_info;
    }

    public void setPrepared_info(PreparedInfo prepared_info) {
        this.prepared_info = prepared_info;
    }

    //标签 我的订单页多选 待接单页面轮询标注新订单
    private boolean isChecked = false;

    /**
     * The flag starts false from its initializer and, per its note, serves both multi-select on
     * one page and marking new orders during polling elsewhere. Because both uses share one field,
     * toggling it for one purpose shows up in the other.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Starts false, and only setShow changes it. No other method in this class reads it.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getArrive_times_str() {
        return arrive_times_str;
    }

    public void setArrive_times_str(String arrive_times_str) {
        this.arrive_times_str = arrive_times_str;
    }

    public String getSend_times_str() {
        return send_times_str;
    }

    public void setSend_times_str(String send_times_str) {
        this.send_times_str = send_times_str;
    }

    public String getDelivery_times_str() {
        return delivery_times_str;
    }

    public void setDelivery_times_str(String delivery_times_str) {
        this.delivery_times_str = delivery_times_str;
    }

    public String getReceive_times_str() {
        return receive_times_str;
    }

    public void setReceive_times_str(String receive_times_str) {
        this.receive_times_str = receive_times_str;
    }

    public String getLeave_times_str() {
        return leave_times_str;
    }

    public void setLeave_times_str(String leave_times_str) {
        this.leave_times_str = leave_times_str;
    }

    public String getOver_times_str() {
        return over_times_str;
    }

    public void setOver_times_str(String over_times_str) {
        this.over_times_str = over_times_str;
    }

    public String getWeight() {
        return weight;
    }

    public String getPicture_proof() {
        return picture_proof;
    }

    public void setPicture_proof(String picture_proof) {
        this.picture_proof = picture_proof;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns the stored list itself, possibly null. Adding to it changes this order's proof
     * photos directly.
     */
    public ArrayList<String> getLeave_picture_proof() {
        return leave_picture_proof;
    }

    public void setLeave_picture_proof(ArrayList<String> leave_picture_proof) {
        this.leave_picture_proof = leave_picture_proof;
    }

    public String getMerchant_order_from() {
        return merchant_order_from;
    }

    public void setMerchant_order_from(String merchant_order_from) {
        this.merchant_order_from = merchant_order_from;
    }

    public void setOver_notify_status(NotifyState over_notify_status) {
        this.over_notify_status = over_notify_status;
    }

    public NotifyState getOver_notify_status() {
        return over_notify_status;
    }

    public String getGet_name() {
        return get_name;
    }

    /**
     * Reads a field declared further down, which Java allows inside methods. The note's trigger
     * value is the string "1", so compare it as text.
     */
    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_tel() {
        return get_tel;
    }

    public void setGet_tel(String get_tel) {
        this.get_tel = get_tel;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getGet_tag() {
        return get_tag;
    }

    public void setGet_tag(String get_tag) {
        this.get_tag = get_tag;
    }

    public String getGet_sex() {
        return get_sex;
    }

    public void setGet_sex(String get_sex) {
        this.get_sex = get_sex;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getEstimate_receive_time() {
        return estimate_receive_time;
    }

    public void setEstimate_receive_time(String estimate_receive_time) {
        this.estimate_receive_time = estimate_receive_time;
    }

    public List<TeamExceotion> getReport_list() {
        return report_list;
    }

    public void setReport_list(List<TeamExceotion> report_list) {
        this.report_list = report_list;
    }

    public CourierFeeDetail getCourier_fee_detail() {
        return courier_fee_detail;
    }

    public void setCourier_fee_detail(CourierFeeDetail courier_fee_detail) {
        this.courier_fee_detail = courier_fee_detail;
    }

    public List<FeeDetailBean> getFee_detail() {
        return fee_detail;
    }

    public void setFee_detail(List<FeeDetailBean> fee_detail) {
        this.fee_detail = fee_detail;
    }

    public String getOrder_send() {
        return order_send;
    }

    public void setOrder_send(String order_send) {
        this.order_send = order_send;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    /**
     * order_no is the display number and is stored apart from order_id and order_number. It is not
     * generated here and stays null until set.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    //订单显示编号    恢复订单显示
    private String order_no;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_tel() {
        return team_tel;
    }

    public void setTeam_tel(String team_tel) {
        this.team_tel = team_tel;
    }

    public String getMerchant_tag() {
        return merchant_tag;
    }

    public void setMerchant_tag(String merchant_tag) {
        this.merchant_tag = merchant_tag;
    }

    //    站点表字段
    private String team_name;
    private String team_tel;
    private String merchant_tag;

    private String notify;//订单通知 当为1时候 商家端 骑手端播放语音

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }

    public String getCourier_tel() {
        return courier_tel;
    }

    public void setCourier_tel(String courier_tel) {
        this.courier_tel = courier_tel;
    }

    //骑手表字段
    private String courier_name;
    private String courier_tel;


    /**
     * This free-text content sits beside the structured order_content_arr list. Neither is built
     * from the other, so they can disagree.
     */
    private String order_content;//订单内容
    private String order_note;//订单备注
    /**
     * A string code whose note gives "0" for unmanned delivery. Compare it with "0" as text, and
     * note that a null value matches no code.
     */
    private String order_type;//订单配送方式 0无人配送

    private String custom;//配送时间

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getOrder_note() {
        return order_note;
    }

    public void setOrder_note(String order_note) {
        this.order_note = order_note;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_photo() {
        return order_photo;
    }

    public void setOrder_photo(String order_photo) {
        this.order_photo = order_photo;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_sex() {
        return customer_sex;
    }

    public void setCustomer_sex(String customer_sex) {
        this.customer_sex = customer_sex;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getCustomer_tag() {
        return customer_tag;
    }

    public void setCustomer_tag(String customer_tag) {
        this.customer_tag = customer_tag;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getCourier_id() {
        return courier_id;
    }

    public void setCourier_id(String courier_id) {
        this.courier_id = courier_id;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchant_file() {
        return merchant_file;
    }

    public void setMerchant_file(String merchant_file) {
        this.merchant_file = merchant_file;
    }

    public String getCourier_file() {
        return courier_file;
    }

    public void setCourier_file(String courier_file) {
        this.courier_file = courier_file;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    //        项目自定义字段
    private String user_name;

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

    /**
     * idx is an ordinary string set from outside. Nothing here assigns, parses or increments it.
     */
    private String idx;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTransfer_mark() {
        return transfer_mark;
    }

    public void setTransfer_mark(String transfer_mark) {
        this.transfer_mark = transfer_mark;
    }

    public String getOrigin_courier_pay_fee() {
        return origin_courier_pay_fee;
    }

    public void setOrigin_courier_pay_fee(String origin_courier_pay_fee) {
        this.origin_courier_pay_fee = origin_courier_pay_fee;
    }

    public String getCourier_tip() {
        return courier_tip;
    }

    public void setCourier_tip(String courier_tip) {
        this.courier_tip = courier_tip;
    }

    public String getPre_mark() {
        return pre_mark;
    }

    public void setPre_mark(String pre_mark) {
        this.pre_mark = pre_mark;
    }

    public Deal_pay_fee getDeal_pay_fee() {
        return deal_pay_fee;
    }

    public void setDeal_pay_fee(Deal_pay_fee deal_pay_fee) {
        this.deal_pay_fee = deal_pay_fee;
    }

    public long getArrive_times() {
        return arrive_times;
    }

    public void setArrive_times(long arrive_times) {
        this.arrive_times = arrive_times;
    }

    public long getSend_times() {
        return send_times;
    }

    public void setSend_times(long send_times) {
        this.send_times = send_times;
    }

    public long getDelivery_times() {
        return delivery_times;
    }

    public void setDelivery_times(long delivery_times) {
        this.delivery_times = delivery_times;
    }

    public long getReceive_times() {
        return receive_times;
    }

    public void setReceive_times(long receive_times) {
        this.receive_times = receive_times;
    }

    public long getLeave_times() {
        return leave_times;
    }

    public void setLeave_times(long leave_times) {
        this.leave_times = leave_times;
    }

    public long getOver_times() {
        return over_times;
    }

    public void setOver_times(long over_times) {
        this.over_times = over_times;
    }

    public String getOrder_origin_price() {
        return order_origin_price;
    }

    public void setOrder_origin_price(String order_origin_price) {
        this.order_origin_price = order_origin_price;
    }

    public List<Abnormal_log> getAbnormal_log() {
        return abnormal_log;
    }

    public void setAbnormal_log(List<Abnormal_log> abnormal_log) {
        this.abnormal_log = abnormal_log;
    }

    public int getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(int abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public String getSend_time_desc() {
        return send_time_desc;
    }

    public void setSend_time_desc(String send_time_desc) {
        this.send_time_desc = send_time_desc;
    }

    public String getMerchant_distance() {
        return merchant_distance;
    }

    public void setMerchant_distance(String merchant_distance) {
        this.merchant_distance = merchant_distance;
    }

    public String getNeed_pay_price() {
        return need_pay_price;
    }

    public void setNeed_pay_price(String need_pay_price) {
        this.need_pay_price = need_pay_price;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getOut_time_type() {
        return out_time_type;
    }

    public void setOut_time_type(int out_time_type) {
        this.out_time_type = out_time_type;
    }

    public long getOut_times() {
        return out_times;
    }

    public void setOut_times(long out_times) {
        this.out_times = out_times;
    }

    public String getOrder_from_detail() {
        return order_from_detail;
    }

    public void setOrder_from_detail(String order_from_detail) {
        this.order_from_detail = order_from_detail;
    }

    public List<Abnormal_order_log> getAbnormal_order_log() {
        return abnormal_order_log;
    }

    public void setAbnormal_order_log(List<Abnormal_order_log> abnormal_order_log) {
        this.abnormal_order_log = abnormal_order_log;
    }

    public List<OrderContentArr> getOrder_content_arr() {
        return order_content_arr;
    }

    public void setOrder_content_arr(List<OrderContentArr> order_content_arr) {
        this.order_content_arr = order_content_arr;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getNeed_calc_status() {
        return need_calc_status;
    }

    public void setNeed_calc_status(String need_calc_status) {
        this.need_calc_status = need_calc_status;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getAddition_time() {
        return addition_time;
    }

    public void setAddition_time(String addition_time) {
        this.addition_time = addition_time;
    }

    public long getPre_times() {
        return pre_times;
    }

    public void setPre_times(long pre_times) {
        this.pre_times = pre_times;
    }

    /**
     * Starts at 0 and is separate from the delay_log entries. Nothing sums the delay_time values
     * of approved DelayLog entries into it.
     */
    private int delayTime = 0;

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getOrder_from_type() {
        return order_from_type;
    }

    public void setOrder_from_type(int order_from_type) {
        this.order_from_type = order_from_type;
    }

    /**
     * One line item of an order. Price and quantity are strings, so a line total such as price
     * "3.5" by quantity "2" giving 7 must be parsed and multiplied by the caller.
     */
    public static class OrderContentArr implements Serializable {
        private String name;
        private String price;
        private String quantity;

        /**
         * Sets only the name, leaving price and quantity null until their setters are called.
         */
        public OrderContentArr(String name) {
            this.name = name;
        }

        public OrderContentArr() {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Groups the detail items reported together at one report_time. Items stay null until setItems
     * is called.
     */
    public static class TeamExceotion implements Serializable {
        private String report_time;
        private List<ItemTeamExceptionDetail> items;

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public List<ItemTeamExceptionDetail> getItems() {
            return items;
        }

        public void setItems(List<ItemTeamExceptionDetail> items) {
            this.items = items;
        }
    }

    /**
     * One reported item: a label, its text and the photos attached to it. Photos is null, not
     * empty, when none are set.
     */
    public static class ItemTeamExceptionDetail implements Serializable {
        private String label;
        private String text;
        private List<String> photos;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }

    /**
     * calc_name and type describe the calculation, and detail lists its parts. No total is stored
     * or computed here, so summing the money strings of the Detail entries is left to callers.
     */
    public static class CourierFeeDetail implements Serializable {
        private String calc_name;
        private String type;
        private List<Detail> detail;

        public String getCalc_name() {
            return calc_name;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public String getType() {
            return type;
        }

        public void setCalc_name(String calc_name) {
            this.calc_name = calc_name;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One line of the courier fee breakdown. The money is text, and tips is an extra note
         * shown with it.
         */
        public static class Detail implements Serializable {
            private String name;
            private String money;
            private String tips;

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getTips() {
                return tips;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }

    /**
     * Holds four notification flags as strings. The initializers below apply only when an instance
     * is created with new. Java deserialization does not run them, so a NotifyState read from a
     * stream that lacks a flag holds null for it, not "0".
     */
    public static class NotifyState implements Serializable {
        /**
         * Every flag starts as the string "0", so a fresh instance reports all four channels in
         * the same initial state until a setter changes one.
         */
        private String msg_status = "0";
        private String voice_status = "0";
        private String im_status = "0";
        private String manual_status = "0";

        public String getIm_status() {
            return im_status;
        }

        public String getManual_status() {
            return manual_status;
        }

        public String getMsg_status() {
            return msg_status;
        }

        public String getVoice_status() {
            return voice_status;
        }

        public void setIm_status(String im_status) {
            this.im_status = im_status;
        }

        public void setManual_status(String manual_status) {
            this.manual_status = manual_status;
        }

        public void setMsg_status(String msg_status) {
            this.msg_status = msg_status;
        }

        public void setVoice_status(String voice_status) {
            this.voice_status = voice_status;
        }
    }

    /**
     * The colour is stored as plain text such as red or green. Any other value is kept as given,
     * and mapping it to a display colour is up to the caller.
     */
    public static class PreparedInfo implements Serializable {
        private String prepared_desc;//配置的准备时间描述
        private String prepared_color;//配置的准备时间颜色: red、green

        public String getPrepared_desc() {
            return prepared_desc;
        }

        public void setPrepared_desc(String prepared_desc) {
            this.prepared_desc = prepared_desc;
        }

        public String getPrepared_color() {
            return prepared_color;
        }

        public void setPrepared_color(String prepared_color) {
            this.prepared_color = prepared_color;
        }
    }

    /**
     * One request for extra time on an order. Its status is a string among "1", "2" and "-1" per
     * the note. Its order_id is stored on its own and is not checked against the owning Order.
     */
    public static class DelayLog implements Serializable {
        private String delay_id;//加时id
        private String scene;
        private String delay_time;
        private String reason;
        private String status;//1待处理 2同意 -1驳回
        private String reject_reason;//驳回原因
        private String order_id;
        private String create_time;
        private String update_time;
        /**
         * Null, not empty, when the request carries no photos.
         */
        private List<String> apply_photo;

        public String getDelay_id() {
            return delay_id;
        }

        public void setDelay_id(String delay_id) {
            this.delay_id = delay_id;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public List<String> getApply_photo() {
            return apply_photo;
        }

        public void setApply_photo(List<String> apply_photo) {
            this.apply_photo = apply_photo;
        }
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public List<DelayLog> getDelay_log() {
        return delay_log;
    }

    public void setDelay_log(List<DelayLog> delay_log) {
        this.delay_log = delay_log;
    }

    public CupboardInfo getCupboard_info() {
        return cupboard_info;
    }

    public void setCupboard_info(CupboardInfo cupboard_info) {
        this.cupboard_info = cupboard_info;
    }

    /**
     * Pickup locker details: a code, a box name and the box state. The get_code and box_name
     * fields are independent strings.
     */
    public static class CupboardInfo implements Serializable {
        private String get_code;
        private String box_name;
        /**
         * Primitive, so a locker without a stored state reads 0. That value is outside the codes
         * listed in the note below.
         */
        private int box_status;
//        不打开1|打开后不取走2|打开后取走 -1 未开柜

        public int getBox_status() {
            return box_status;
        }

        public void setBox_status(int box_status) {
            this.box_status = box_status;
        }

        public String getGet_code() {
            return get_code;
        }

        public void setGet_code(String get_code) {
            this.get_code = get_code;
        }

        public String getBox_name() {
            return box_name;
        }

        public void setBox_name(String box_name) {
            this.box_name = box_name;
        }
    }

    public String getAddition_fee() {
        return addition_fee;
    }

    public void setAddition_fee(String addition_fee) {
        this.addition_fee = addition_fee;
    }

    public int getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(int is_deduct) {
        this.is_deduct = is_deduct;
    }

    public int getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(int dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getMachine_code() {
        return machine_code;
    }

    /*
    售货机code返回对应的商品数量
     */
    public static class MachineInfo implements Serializable {
        /**
         * goods_count is a primitive int, so an entry whose count was never set reads 0 rather
         * than null.
         */
        private String machine_id;
        private int goods_count;

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }
    }

    public void setMachine_code(String machine_code) {
        this.machine_code = machine_code;
    }

    public List<MachineInfo> getMachine_info() {
        return machine_info;
    }

    public void setMachine_info(List<MachineInfo> machine_info) {
        this.machine_info = machine_info;
    }

    public String getMeal_out() {
        return meal_out;
    }

    public void setMeal_out(String meal_out) {
        this.meal_out = meal_out;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    /**
     * Java's switch on a String matches with equals, so only these exact texts hit a case. For
     * example "4" gives its label, while " 4" or "04" fall to the default. A null argument throws
     * NullPointerException before any case is tried, so calling
     * Order.getStatusString(order.getStatus()) on an order whose status was never set throws. Each
     * case returns at once, so the case order does not affect the result.
     */
    public static String getStatusString(String status) {
        switch (status) {
            case "1":
                return "待发单";
            case "3":
                return "待接单";
            case "4":
                return "已接单";
            case "5":
                return "配送中";
            case "6":
                return "已送达";
            case "7":
                return "已撤销";
            case "10":
                return "校园模式";
            case "2":
                return "待抢单";
            default:
                return "未知状态";
        }
    }

    /**
     * Static accessor that returns the fixed identifier 1 declared at the top of the class. It
     * involves no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
