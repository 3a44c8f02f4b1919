/*
 * Builds the URL strings the app sends requests to, each a public static final String made by
 * appending a fixed path to BASE_URL. BASE_URL is read from the running application's base_url
 * string resource, and every other field is built from it in the same static initializer, in
 * declaration order. BASE_URL is not a compile-time constant, so none of these fields are inlined
 * into the classes that read them. The first read of any field runs the whole initializer, and
 * after that every value stays fixed for the life of the process. There are no methods: callers
 * read a field and use the string as a request address.
 */
package com.evsatro.http;

import com.evsatro.application.RunFastApplication;
import com.qpg.distributor.R;

/**
 * The class has only static fields and the implicit public constructor, so an instance carries no
 * state. Every field is final and cannot be changed at runtime; pointing the app at a different
 * server means changing the resource or this text and rebuilding.
 */
public class UrlConstants {
	/**
	 * This must stay the first field. Static fields are initialized in textual order, so a field
	 * placed above it that read it through the class name would see null and build a string
	 * beginning with "null". It is evaluated once, at class initialization, so getAppInstance()
	 * must already return the application object by then. If the call throws, the initializer
	 * fails with ExceptionInInitializerError, and later reads of any field in this class fail with
	 * NoClassDefFoundError. A resource value that varies by configuration is captured as it
	 * resolves at that moment and is not re-read.
	 */
	public static final String BASE_URL = RunFastApplication.getAppInstance().getString(R.string.base_url);
	/**
	 * Concatenation inserts no separator. If the resource holds the text B, this field is B
	 * followed by /courier/courier/login. If B itself ends in a slash, the result contains a
	 * double slash before courier.
	 */
	public static final String LOGIN = BASE_URL +"/courier/courier/login";
	public static final String GET_IMAGE_VERIFY = BASE_URL +"/api/Verify/getImageVerify";
	public static final String SEND_MESSAGE = BASE_URL +"/api/Verify/sendMessage";
	public static final String FORGET_PASSWORD = BASE_URL +"/api/Auth/forgetPassword";
	/**
	 * Paths are kept exactly as written, including letter case, because URL paths are
	 * case-sensitive. This file mixes /courier, /Courier, /api and /Api prefixes, and each must
	 * stay as it is.
	 */
	public static final String REGISTER = BASE_URL +"/courier/courier/register";
	public static final String GET_COURIER_TOPIC = BASE_URL +"/api/Subscribe/getCourierTopic";
	public static final String GET_COURIER_ALI_TOPIC = BASE_URL +"/api/Subscribe/getCourierAliTopic";
	public static final String GET_NO_READ_NOTICE_COUNT = BASE_URL +"/api/courier/getNoReadNoticeCount";
	/**
	 * GET_COURIER, GET_SELF_COURIER and GET_INFO point to three different paths, so choose between
	 * them by path, not by name.
	 */
	public static final String GET_COURIER = BASE_URL +"/api/Courier/getCourier";
	public static final String GET_SELF_COURIER = BASE_URL +"/api/Courier/getSelfCourier";
	public static final String GET_INFO= BASE_URL + "/courier/courier/getInfo";
	public static final String GET_COURIER_RELATE_TEAMS = BASE_URL +"/api/teamCourier/getCourierRelateTeams";
	public static final String UPDATE_COURIER = BASE_URL +"/api/courier/updateCourier";
	/**
	 * GET_GROUP_ORDERS, GET_GROUP_ORDER_COUNT and GET_APPOINT_GROUP_ORDERS all sit under
	 * /courier/order but are separate endpoints.
	 */
	public static final String GET_GROUP_ORDERS = BASE_URL +"/courier/order/getGroupOrders";



	public static final String GET_ASSIGN_ORDERS = BASE_URL +"/courier/order/getAssignOrders";
	/**
	 * ACCEPT_ORDER and ACCEPT_ORDER_BY_TEL_CODE both end in acceptOrder but differ in prefix:
	 * /api/courierOrder here and /courier/order below.
	 */
	public static final String ACCEPT_ORDER = BASE_URL +"/api/courierOrder/acceptOrder";
	public static final String GRAB_ORDER = BASE_URL +"/api/courierOrder/grabOrder";
	public static final String DENY_ORDER = BASE_URL +"/api/courierOrder/denyOrder";
	/**
	 * The path ends in getWaitOrders under /courier/order. GET_WAIT_ORDERS further down is a
	 * different field with a different path, /courier/transfer/getWaitGetOrders.
	 */
	public static final String GET_WAIT_ORDERS_TRANS = BASE_URL +"/courier/order/getWaitOrders";
	/**
	 * ARRIVE_ORDER, LEAVE_SEND_ORDER and OVER_ORDER end in path segments with a trailing 2 that
	 * their field names lack. Keep the segment as written.
	 */
	public static final String ARRIVE_ORDER = BASE_URL +"/api/courierOrder/arriveOrder2";
	public static final String LEAVE_SEND_ORDER = BASE_URL +"/api/courierOrder/leaveSendOrder2";
	public static final String CHECK_DISTANCE_OUT = BASE_URL +"/courier/order/checkDistanceOut";
	public static final String GET_SEND_ORDERS = BASE_URL +"/courier/order/getSendOrders";
	public static final String OVER_ORDER = BASE_URL +"/courier/order/overOrder2";
	public static final String SEND_RECEIVE_CODE_VOICE = BASE_URL +"/courier/sms/sendReceiveCodeVoice";
	/**
	 * GET_OVER_ORDERS and GET_REPEAL_ORDERS have siblings CAMPUS_GET_OVER_ORDERS and
	 * CAMPUS_GET_REPEAL_ORDERS whose paths end in the same word plus 2.
	 */
	public static final String GET_OVER_ORDERS = BASE_URL +"/courier/order/getOverOrders";
	public static final String GET_REPEAL_ORDERS = BASE_URL +"/courier/order/getRepealOrders";
	public static final String GET_HISTORY_ORDERS = BASE_URL +"/courier/order/getHistoryOrders";

	/**
	 * GET_ORDER, COURIER_GET_ORDER_INFO and GET_CENTER_ORDER_INFO are three different order
	 * lookups on three different paths.
	 */
	public static final String GET_ORDER = BASE_URL +"/api/courierOrder/getOrder";
	/**
	 * The field names describe addresses, but the path segments are updateWithdrawal and
	 * updateDestination. Searching server routes by the field name will not find them.
	 */
	public static final String UPDATE_GET_ADDRESS = BASE_URL +"/courier/abnormalOrder/updateWithdrawal";
	public static final String UPDATE_CUSTOMER_ADDRESS = BASE_URL +"/courier/abnormalOrder/updateDestination";

	public static final String GET_COURIER_NOTICE = BASE_URL +"/api/courier/getCourierNotice";
	public static final String COURIER_SET_NOTICE_STATUS = BASE_URL +"/api/courier/courierSetNoticeStatus";
	public static final String DEL_ALL_READ_NOTICE = BASE_URL +"/api/courier/delAllReadNotice";
	public static final String GET_AREA_INFO = BASE_URL +"/api/Area/getAreaInfo";
	public static final String GET_RELATE_TEAMS = BASE_URL +"/api/teamCourier/getRelateTeams";
	public static final String SELECT_TEAM = BASE_URL +"/api/teamCourier/selectTeam";
	public static final String CANCEL_COURIER_RELATE_TEAM = BASE_URL +"/api/teamCourier/cancelCourierRelateTeam";
	public static final String GET_ORDER_STAT = BASE_URL +"/api/courierOrder/getOrderStat";

	public static final String GET_NEAR_TEAM = BASE_URL +"/api/Team/getNearTeam";
	public static final String CONNECT = BASE_URL +"/api/Common/connect";
	public static final String OPEN_TRANSFORM_MODE = BASE_URL +"/api/courier/openTransferMode";
	public static final String GET_STATIONS = BASE_URL +"/api/station/getStations";
	public static final String GET_TRANSFER_MERCHANTS = BASE_URL +"/courier/Merchant/getTransferMerchants";
	/**
	 * GET_COURIER_CONF, GET_ACCOUNT_CONFIG and GET_CONFIG live under two different path groups,
	 * accountConfig and account. SET_CONFIG writes to the accountConfig group.
	 */
	public static final String GET_COURIER_CONF = BASE_URL +"/courier/accountConfig/getCourierConf";
	public static final String GET_ACCOUNT_CONFIG = BASE_URL +"/courier/accountConfig/getAccountConfig";

	/**
	 * SET_CONFIG and SET_COURIER_CONFIG below are separate endpoints under different path groups.
	 */
	public static final String SET_CONFIG = BASE_URL +"/courier/accountConfig/setConfig";
	public static final String GET_BALANCE = BASE_URL +"/courier/account/getBalance";
	public static final String GET_CONFIG = BASE_URL +"/courier/account/getConfig";
	public static final String GET_WITHDRAW_LIST = BASE_URL +"/courier/account/getWithdrawList";
	public static final String GET_CAPITAL_LIST = BASE_URL +"/courier/account/getCapitalList";
	public static final String WITHDRAW_CASH = BASE_URL +"/courier/account/withdrawCash";
	public static final String GET_STAT = BASE_URL +"/courier/agency/getStat";
	public static final String GET_ORDERS = BASE_URL +"/courier/agency/getOrders";


	/**
	 * The field name says ORDER, but the path segment is plural: getOrdersByTelCode.
	 */
	public static final String GET_ORDER_BY_TEL_CODE = BASE_URL +"/courier/order/getOrdersByTelCode";
	public static final String ACCEPT_ORDER_BY_TEL_CODE = BASE_URL +"/courier/order/acceptOrder";
	public static final String GET_CALC_RULE = BASE_URL +"/courier/calc/getCalcRule";

	public static final String CALC = BASE_URL +"/courier/calc/calc";
	public static final String CREATE_ORDER = BASE_URL +"/courier/order/createOrder";
	public static final String MARK_MERCHANT = BASE_URL +"/api/teamMerchant/markMerchant";

	/**
	 * Fields ending in _TRANS point under /api/courierOrder. The same names without the suffix,
	 * further down, point under /courier/transfer; for example, GET_MERCHANT_ORDERS is
	 * /courier/transfer/getMerchantOrders.
	 */
	public static final String GET_MERCHANT_ORDERS_TRANS = BASE_URL +"/api/courierOrder/getMerchantOrders";
	public static final String COLLECT_MERCHANT_ORDERS_TRANS = BASE_URL +"/api/courierOrder/collectMerchantOrders";
	public static final String COURIER_GET_ORDER_INFO = BASE_URL +"/api/order/courierGetOrderInfo";
	public static final String MARK_ABNORMAL_ORDER = BASE_URL +"/courier/transfer/markAbnormalOrder";
	public static final String CANCEL_ABNORMAL_ORDER = BASE_URL +"/courier/transfer/cancelAbnormalOrder";

	public static final String GET_KEP_ORDER_STAT = BASE_URL +"/api/courierOrder/getKepOrderStat";
	public static final String GET_KEP_ORDERS = BASE_URL +"/api/courierOrder/getKepOrders";
	public static final String COLLECT_KEP_ORDERS = BASE_URL +"/api/courierOrder/collectKepOrders";
	/**
	 * GET_COLLECT_ORDERS_TRANS and GET_COLLECT_ORDERS share the last segment getCollectOrders but
	 * use different prefixes.
	 */
	public static final String GET_COLLECT_ORDERS_TRANS = BASE_URL +"/api/courierOrder/getCollectOrders";
	public static final String SEND_ORDER = BASE_URL +"/api/courierOrder/sendOrder";


	public static final String GET_COURIER_TEMPS = BASE_URL +"/api/notify/getCourierTemps";
	public static final String GET_COURIER_ORDER_STAT = BASE_URL +"/api/courierOrder/getCourierOrderStat";
	public static final String GET_COURIER_ORDERS = BASE_URL +"/api/courierOrder/getCourierOrders";
	/**
	 * The singular ACCEPT_COURIER_ORDER and ACCEPT_MERCHANT_ORDER below are separate paths from
	 * these plural forms.
	 */
	public static final String ACCEPT_COURIER_ORDERS = BASE_URL +"/api/courierOrder/acceptCourierOrders";
	public static final String ACCEPT_MERCHANT_ORDERS = BASE_URL +"/api/courierOrder/acceptMerchantOrders";

	public static final String GET_ORDER_LOG = BASE_URL +"/api/OrderLog/getOrderLog";

	public static final String GET_KEPS = BASE_URL +"/api/station/getKeps";

	public static final String ACCEPT_COURIER_ORDER = BASE_URL +"/api/courierOrder/acceptCourierOrder";
	public static final String ACCEPT_MERCHANT_ORDER = BASE_URL +"/api/courierOrder/acceptMerchantOrder";
	public static final String SEND_NOTIFY_BY_TEL = BASE_URL +"/api/notify/sendNotifyByTel";
	public static final String SEND_VOICE_NOTICE = BASE_URL +"/api/notify/sendVoiceNotice";
	
	public static final String GET_CUSTOMER_NOTIFY_LIST = BASE_URL +"/api/Marketing/getCustomerNotifyList";
	public static final String UPLOAD_TAG = BASE_URL +"/courier/gps/uploadTag";
	public static final String GET_TRANSFER_OBJECTS = BASE_URL +"/courier/order/getTransferObjects";
	public static final String TRANSFER = BASE_URL +"/api/Order/transferOrder";

	/**
	 * This field is declared after COLLECT_MERCHANT_ORDERS_TRANS and friends but uses the
	 * /courier/transfer prefix, as do the fields that follow through CONTACT_CUSTOMER.
	 */
	public static final String GET_MERCHANT_ORDERS = BASE_URL +"/courier/transfer/getMerchantOrders";;
	public static final String GET_TEAM_STATIONS = BASE_URL +"/courier/transfer/getTeamStations";
	public static final String MARK_ORDER_STATION = BASE_URL +"/courier/transfer/markOrderStation";
	public static final String COLLECT_MERCHANT_ORDERS = BASE_URL +"/courier/transfer/collectMerchantOrders";
	public static final String GET_COLLECT_ORDERS = BASE_URL +"/courier/transfer/getCollectOrders";
	public static final String SEND_MERCHANT_CUSTOMER = BASE_URL +"/courier/transfer/sendMerchantCustomer";
	public static final String SEND_MERCHANT_STATION = BASE_URL +"/courier/transfer/sendMerchantStation";

	public static final String GET_STATION_STAT = BASE_URL +"/courier/transfer/getStationStat";
	/**
	 * The field name and the path differ: the segment is getWaitGetOrders.
	 */
	public static final String GET_WAIT_ORDERS = BASE_URL +"/courier/transfer/getWaitGetOrders";
	public static final String COLLECT_STATION_ORDERS = BASE_URL +"/courier/transfer/collectStationOrders";
	public static final String GET_GET_ORDERS = BASE_URL +"/courier/transfer/getGetOrders";
	public static final String SEND_STATION_CUSTOMER = BASE_URL +"/courier/transfer/sendStationCustomer";
	public static final String GET_CUSTOMER_ORDERS = BASE_URL +"/courier/transfer/getCustomerOrders";
	public static final String CONTACT_CUSTOMER = BASE_URL +"/courier/transfer/contactCustomer";

	/**
	 * The CAMPUS_ prefix appears only in the field names. The paths are the same /courier/order
	 * group with 2 appended to the segment.
	 */
	public static final String CAMPUS_GET_REPEAL_ORDERS = BASE_URL +"/courier/order/getRepealOrders2";
	public static final String CAMPUS_GET_OVER_ORDERS = BASE_URL +"/courier/order/getOverOrders2";
	public static final String GET_GROUP_ORDER_COUNT = BASE_URL +"/courier/order/getGroupOrderCount";

	public static final String GET_APPOINT_GROUP_ORDERS = BASE_URL +"/courier/order/getAppointGroupOrders";
	public static final String CALC_IMG_ORDER = BASE_URL +"/courier/calc/calcImgOrder";

	public static final String OVER_IMG_ORDER = BASE_URL +"/courier/order/overImgOrder";
	/**
	 * The group segment here is AccountConfig with a capital A, unlike accountConfig used by
	 * SET_CONFIG and GET_ACCOUNT_CONFIG.
	 */
	public static final String GET_WITHDRAW_TYPE = BASE_URL +"/courier/AccountConfig/getWithdrawType";
	public static final String UPDATE_ABNORMAL_REASON = BASE_URL +"/courier/abnormalOrder/updateAbnormalReson";


	public static final String LIST_SEARCH_SENDING_ORDERS = BASE_URL +"/courier/order/listSearchSendingOrders";

	public static final String GET_COURIER_FILE = BASE_URL +"/courier/courier/getCourierFile";
	public static final String INSERT_COURIER_FILE = BASE_URL +"/courier/courier/insertCourierFile";


	/**
	 * SCAN_COLLECT_ORDER, LIST_COLLECT_ORDERS and BATCH_OVER_ORDERS sit in the /courier/order
	 * group, not the transfer group used by the other collect fields.
	 */
	public static final String SCAN_COLLECT_ORDER = BASE_URL +"/courier/order/scanCollectOrder";
	public static final String LIST_COLLECT_ORDERS = BASE_URL +"/courier/order/listCollectOrders";
	public static final String BATCH_OVER_ORDERS = BASE_URL +"/courier/order/batchOverOrders";


	public static final String GET_STATE_CHECK = BASE_URL +"/courier/courier/getStateCheck";
	public static final String UPDATE_STATE = BASE_URL +"/courier/courier/updateState";

	/**
	 * GET_DEPOSIT through LIST_DEPOSIT_LOGS use the lowercase deposit group. CHECK_PAY_LOG_STATUS
	 * later uses Deposit with a capital D.
	 */
	public static final String GET_DEPOSIT = BASE_URL +"/courier/deposit/getDeposit";
	public static final String GET_DEPOSIT_DESC = BASE_URL +"/courier/deposit/getDepositDesc";
	public static final String GET_APP_PAY_URL = BASE_URL +"/courier/deposit/getAppPayUrl";
	public static final String LIST_DEPOSIT_LOGS = BASE_URL +"/courier/deposit/listDepositLogs";


	public static final String GET_LEVEL_DESC = BASE_URL +"/courier/CourierLevel/getLevelDesc";
	public static final String GET_CYCLE_STAT_DATA = BASE_URL +"/courier/CourierLevel/getCycleStatData";
	public static final String LIST_RANK = BASE_URL +"/courier/CourierLevel/listRank";
	public static final String GET_CYCLE_CHECK_DATA = BASE_URL +"/courier/CourierLevel/getCycleCheckData";



	/**
	 * Most reward and punish fields use the /Courier/CourierRewardPunish prefix with a capital C.
	 * REWARD_PUNISH_CENTER is the one in this group spelled /courier/CourierRewardPunish.
	 */
	public static final String LIST_REWARD_PUNISH_LOGS = BASE_URL +"/Courier/CourierRewardPunish/listRewardPunishLogs";
	public static final String LIST_CAN_APPEAL_PUNISH = BASE_URL +"/Courier/CourierRewardPunish/listCanAppealPunish";
	public static final String GET_APPEAL_LOGS = BASE_URL +"/Courier/CourierRewardPunish/getAppealLogs";
	public static final String GET_LOG = BASE_URL +"/Courier/CourierRewardPunish/getLog";

	public static final String APPEAL_PUNISH = BASE_URL +"/Courier/CourierRewardPunish/appealPunish";

	public static final String REWARD_PUNISH_CENTER = BASE_URL +"/courier/CourierRewardPunish/rewardPunishCenter";

	/**
	 * The field name is singular, but the path segment is listAppeals.
	 */
	public static final String LIST_APPEAL = BASE_URL +"/Courier/CourierRewardPunish/listAppeals";
	public static final String GET_APPEAL_INFO = BASE_URL +"/Courier/CourierRewardPunish/getAppealInfo";
	/**
	 * The annotation only makes the compiler warn at uses. The string is still built and returns
	 * the same value as before.
	 */
	@Deprecated
	public static final String GET_REWARD_PUNISH_RULE = BASE_URL +"/Courier/CourierRewardPunish/getRewardPunishRule";
	/**
	 * This field and the deprecated one above differ only by the getNew prefix in the segment.
	 */
	public static final String GET_NEW_REWARD_PUNISH_RULE = BASE_URL +"/Courier/CourierRewardPunish/getNewRewardPunishRule";

	/**
	 * The field name is singular, but the path segment is getTeamJoinAppeals.
	 */
	public static final String GET_TEAM_JOIN_APPEAL = BASE_URL +"/courier/courier/getTeamJoinAppeals";

	public static final String GET_TODAY_MONEY_STAT = BASE_URL +"/courier/courier/getTodayMoneyStat";

	public static final String LIST_COURIER_RANK = BASE_URL +"/courier/courier/listCourierRank";



	public static final String UPLOAD_PICTURE_PROOF = BASE_URL +"/api/orderExtend/uploadPictureProof";
	public static final String GET_PAY_CODE_IMG = BASE_URL +"/api/orderExtend/getPayCodeImg";

	public static final String GET_TEAM_AGREEMENT = BASE_URL +"/api/TeamCourier/getTeamAgreement";

	/**
	 * Fields named with CENTER use the focusOrder path group, some under /api and some under
	 * /courier. Check each field's prefix rather than assuming one.
	 */
	public static final String CHECK_CENTER_QR_ORDER = BASE_URL +"/api/focusOrder/checkQrOrder";
	public static final String SET_CENTER_ORDER_TEL = BASE_URL +"/courier/focusOrder/setOrderTel";
	/**
	 * The segment createorder is all lowercase and is sent exactly that way.
	 */
	public static final String CREATE_CENTER_ORDER = BASE_URL +"/api/focusOrder/createorder";
	public static final String FINISH_CENTER_ORDER = BASE_URL +"/api/focusOrder/finishOrder";


	public static final String GET_CENTER_ORDER_INFO = BASE_URL +"/api/focusOrder/getOrderInfo";

	public static final String GET_CENTER_ORDER_LIST = BASE_URL +"/courier/focusOrder/getOrderList";

	public static final String GET_CENTER_SITE_ORDER = BASE_URL +"/courier/focusOrder/getSiteOrder";

	public static final String FINISH_ALL_CENTER_ORDER = BASE_URL +"/api/focusOrder/finishAllOrder";


	public static final String OPEN_OTHER_MODE = BASE_URL +"/api/courier/openOtherMode";

	public static final String GET_PARTNER_MODULE = BASE_URL +"/api/Partner/getModule";

	public static final String GET_CENTER_WAIT_MERCHANTS = BASE_URL +"/api/focusOrder/getWaitMerchants";
	public static final String GET_CENTER_MERCHANTS_WAIT_ORDERS = BASE_URL +"/api/focusOrder/getMerchantWaitOrders";
	public static final String GET_CENTER_ORDER_BY_DESCERN_CODE = BASE_URL +"/api/focusOrder/getOrderByDescernCode";


	/**
	 * GET_AUTH_INFO here is under the insuer group. COURIER_GET_AUTH_INFO later ends in the same
	 * getAuthInfo segment but is under /courier/courier.
	 */
	public static final String GET_AUTH_INFO = BASE_URL +"/courier/insuer/getAuthInfo";
	public static final String REAL_NAME_AUTH = BASE_URL +"/courier/insuer/realNameAuth";
	public static final String GET_INSUER_LIST = BASE_URL +"/courier/insuer/getInsuerList";
	public static final String GET_DECLARE_LIST = BASE_URL +"/courier/insuer/getDeclareList";

	public static final String DECLARE_INSURE = BASE_URL +"/courier/insuer/declareInsure";

	public static final String GET_AGREEMENTS = BASE_URL +"/api/TeamAgreement/getAgreements";


	/**
	 * The field name is CANCEL_ACCOUNT, while the path segment is cancelCourierAccount under
	 * /Courier/Courier.
	 */
	public static final String CANCEL_ACCOUNT = BASE_URL +"/Courier/Courier/cancelCourierAccount";

	public static final String UPLOAD_IMG = BASE_URL +"/api/tool/uploadImg";

	/**
	 * GET_ALL_TAG and CHANGE_TAG use /Api/FocusOrder, while the neighboring CONTINUITY_SCAN_CODE
	 * uses /api/focusOrder.
	 */
	public static final String GET_ALL_TAG = BASE_URL +"/Api/FocusOrder/getAllTag";

	public static final String CHANGE_TAG = BASE_URL +"/Api/FocusOrder/changeTag";
	public static final String CONTINUITY_SCAN_CODE = BASE_URL +"/api/focusOrder/continuityScanCode";


	/**
	 * The field names say COLLECTION, while the segments are collectMerchant and
	 * removeCollectMerchant.
	 */
	public static final String COLLECTION_MERCHANT = BASE_URL +"/courier/Order/collectMerchant";
	public static final String REMOVE_COLLECTION_MERCHANT = BASE_URL +"/courier/Order/removeCollectMerchant";
	public static final String SCAN_OVER_ORDER = BASE_URL +"/api/FocusOrder/scanOverOrder";
	public static final String SELF_TAKE_QR_ORDER = BASE_URL +"/api/focusOrder/selfTakeQrOrder";
	public static final String FOCUS_CUSTOMER_GET_NOTIFY = BASE_URL +"/courier/focusOrder/focusCustomerGetNotify";
	public static final String GET_ALL_CENTER_COURIER = BASE_URL +"/api/focusOrder/getAllCourier";
	public static final String TRANSFER_ALL_OUT_ORDER = BASE_URL +"/api/FocusOrder/transferAllOutOrder";
	/**
	 * The field name is singular, but the segment is sendOrdersToCustomer.
	 */
	public static final String SEND_ORDER_TO_CUSTOMER = BASE_URL +"/Api/FocusOrder/sendOrdersToCustomer";
	public static final String GET_ALL_SITE = BASE_URL +"/api/FocusOrder/getAllSite";
	public static final String SEND_ORDERS_TO_SITE = BASE_URL +"/api/FocusOrder/sendOrdersToSite";

	public static final String ORDER_DELAY_APPLY = BASE_URL +"/courier/order/orderDelayApply";

	/**
	 * The field name says PUT_MEAL, while the segment is cancelCupboardMeal. The cupboard fields
	 * switch between Cupboard and cupboard in their group segment.
	 */
	public static final String CANCEL_PUT_MEAL = BASE_URL +"/courier/Cupboard/cancelCupboardMeal";

	/**
	 * The name mentions an open box result, but the segment is getOperateResult.
	 */
	public static final String GET_OPEN_BOX_RESULT = BASE_URL +"/Courier/Cupboard/getOperateResult";

	public static final String LIST_CUPBOARD_BOX = BASE_URL +"/courier/Cupboard/listCupboardBox";

	public static final String GET_NEAR_CUPBOARD_BOX_LIST = BASE_URL +"/courier/cupboard/getNearCupboardBoxList";

	public static final String GET_CUPBOARD_SIZE_NUM = BASE_URL +"/courier/cupboard/getCupboardSizeNum";

	public static final String PUT_CUPBOARD_MEAL = BASE_URL +"/courier/Cupboard/putCupboardMeal";
	public static final String BATCH_COLLECT_ORDERS_BY_TEL_CODE = BASE_URL +"/courier/order/batchCollectOrdersByTelCode";
	public static final String SET_REFRESH_GROUP_ORDER = BASE_URL +"/courier/courier/setRefreshGroupOrder";

	public static final String GET_INSURE_INFO = BASE_URL +"/courier/insuer/getInsureInfo";
	public static final String GET_INSURE_LOG = BASE_URL +"/courier/insuer/getInsureLog";



	/**
	 * This is the only field under the /merchant prefix.
	 */
	public static final String CHECK_OPEN_AD = BASE_URL +"/merchant/merchant/checkOpenAd";
	public static final String UPLOAD_ADVERTISEMENT_COUNT = BASE_URL +"/api/advertisement/uploadAdvertisementCount";


	public static final String GET_COURIER_PUSH_CONFIG = BASE_URL +"/courier/push/getCourierPushConfig";
	public static final String SET_COURIER_PUSH_CONFIG = BASE_URL +"/courier/push/setCourierPushConfig";






	public static final String CHECK_MULTI_TEAM = BASE_URL +"/courier/courier/checkMultiTeam";

	/**
	 * GET_ALL_TOPIC and GET_COURIER_ALIAS_TOPIC join GET_COURIER_TOPIC and GET_COURIER_ALI_TOPIC
	 * near the top of the file as four distinct Subscribe paths.
	 */
	public static final String GET_ALL_TOPIC = BASE_URL +"/api/Subscribe/getCourierAllTopic";
	public static final String GET_COURIER_ALIAS_TOPIC = BASE_URL +"/api/Subscribe/getCourierAliasTopic";
	public static final String SET_COURIER_CONFIG = BASE_URL +"/courier/courier/setCourierConfig";

	public static final String CHECK_PAY_LOG_STATUS = BASE_URL +"/courier/Deposit/checkPayLogStatus";

	public static final String GET_BLACK_APPS = BASE_URL +"/courier/courier/getBlackApps";


	/**
	 * The field name ends in OVER, while the segment is checkOverTimeOrder under the orderSync
	 * group.
	 */
	public static final String CHECK_OVER_TIME_OVER = BASE_URL +"/courier/orderSync/checkOverTimeOrder";


	/**
	 * GET_ROUTE_PATH points to getRoutePlan, and GET_PATH_ORDER points to getOrderInfoByIds. The
	 * names and segments do not match word for word.
	 */
	public static final String GET_ROUTE_PATH = BASE_URL +"/courier/dispatch/getRoutePlan";
	public static final String GET_PATH_ORDER = BASE_URL +"/courier/order/getOrderInfoByIds";
	public static final String RECOGNISE_IMG = BASE_URL +"/courier/insuer/recogniseImgs";
	public static final String CHECK_COURIER_INSURE_FAIL = BASE_URL +"/courier/insuer/checkCourierInsureFail";
	public static final String COURIER_GET_AUTH_INFO = BASE_URL +"/courier/courier/getAuthInfo";


	/**
	 * GET_FAIL_NOTIFY_ORDERS, MANUAL_DEAL_NOTIFY and GET_FAIL_NOTIFY_NUM share the overNotify
	 * group.
	 */
	public static final String GET_FAIL_NOTIFY_ORDERS = BASE_URL +"/courier/overNotify/getFailNotifyOrders";
	public static final String MANUAL_DEAL_NOTIFY = BASE_URL +"/courier/overNotify/manualDealNotify";

	public static final String GET_FAIL_NOTIFY_NUM = BASE_URL +"/courier/overNotify/getFailNotifyNum";


	/**
	 * GET_AGREEMENTS earlier and this field share the TeamAgreement group. GET_TEAM_AGREEMENT uses
	 * the TeamCourier group instead.
	 */
	public static final String GET_TEAM_AUTH = BASE_URL +"/api/TeamAgreement/getTeamAuth";






	//提示协议接口
	public static final String GET_ONE_AGREEMENTS = BASE_URL +"/home/index/statement";


	/**
	 * UPDATE_ACCOUNT uses /Api/Auth, while FORGET_PASSWORD near the top uses /api/Auth.
	 */
	public static final String UPDATE_ACCOUNT = BASE_URL +"/Api/Auth/updateAccount";
	public static final String BIND_ONLINE_ALIPAY = BASE_URL +"/Courier/AccountConfig/bindOnlineAlipay";


	/**
	 * The transfer setting sits under /courier/order, not under the transfer group.
	 */
	public static final String GET_TRANSFER_SET = BASE_URL +"/courier/order/getTransferSet";


	/**
	 * GET_UNION_OPTIONS points to the segment unionOptions, without a get prefix.
	 */
	public static final String GET_UNION_OPTIONS = BASE_URL +"/courier/abnormalOrder/unionOptions";

	public static final String UNION_REPORT = BASE_URL +"/courier/abnormalOrder/unionReport";
	/**
	 * The field name is used as it stands. The path segment is getOrderDistanceByType under the
	 * capitalized Order group, the same group as COLLECTION_MERCHANT.
	 */
	public static final String ORDER_DISTANCE_4_TYPE = BASE_URL +"/courier/Order/getOrderDistanceByType";






}
