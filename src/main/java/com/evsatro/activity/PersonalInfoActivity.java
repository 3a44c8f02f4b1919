/*
 * Drives a courier's profile-editing screen: it shows the cached user's avatar, name, sex, phone,
 * frequent address and account-binding state, lets these be changed, and submits them with a
 * province/city/county choice. Loading begins in fetchData, which either reads the user from
 * GlobalVariables or fetches it first; loadUserInfo then posts message 1 to mHandler, which
 * downloads the area tree once. That response is handed back through message 2 to MyAsyncTask,
 * which fills the province spinner. Each spinner's listener builds the next level's list and
 * adapter. The id and name fields they set are what save() checks and sends. Address and avatar
 * changes arrive as EventBus events, and leaving the screen is blocked while the cached user has
 * no stored address.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.normalMode.activities.SearchAddressActivity;
import com.evsatro.pic.ChoosePic;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * @description 个人信息页面
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;            //标题
    private CircleImageView ivAvatar;    //头像
    private EditText etNickName;         //昵称
    private TextView tvSex;              //性别
    private TextView tvTel;              //手机号
    private Spinner spinnerProvince;     //省
    private Spinner spinnerCity;        //市
    private Spinner spinnerCounty;      //区
    private TextView tvCommonAddress;   //地址
    private TextView tvIsBinding;       //是否绑定
    private CardView cardFileInfo;      //文件信息
    private TextView tvFileInfo;        //文件信息描述
    private Button btnSave;              //保存

    /**
     * Snapshot of GlobalVariables' user taken in loadUserInfo; the setAddress and handler code
     * read the global user directly instead.
     */
    private User user;          //配送员信息
    private ChoosePic mChoosePic;           //照片选择工具类
    private String user_name = "";          //用户姓名
    private String tel = "";                //配送员手机号
    private String address = "";          //常用区域
    private String tag = "";                //常用标签
    private String sex = "";                //性别(1：男，2：女)
    private String avatarUrl = "";          //头像地址
    private String strProvince = "";        //省
    private String strCity = "";            //市
    private String strCounty = "";          //区
    /**
     * Main-thread handler created in initHandler; message 1 starts the area request, 2 builds the
     * province spinner from the response, and 20 re-applies the saved selections.
     */
    private Handler mHandler;   //地区
    /**
     * Maps display name to area id (the reverse of the server's id-to-name province object); each
     * level also holds a placeholder name mapped to "".
     */
    private HashMap<String, String> provinceMap;    //省Map
    private HashMap<String, String> cityMap;        //市Map
    private HashMap<String, String> countyMap;      //区Map
    /**
     * Display names in spinner order; index 0 is always the placeholder entry added before
     * parsing.
     */
    private ArrayList<String> provinceList;         //省列表
    private ArrayList<String> cityList;             //市列表
    private ArrayList<String> countyList;           //区列表
    /**
     * Ids of the currently selected areas, written by the spinner listeners and sent by save();
     * the placeholder selection yields "".
     */
    private String provinceId;                      //省Id
    private String cityId;                          //市Id
    private String countyId;                        //区Id
    /**
     * Index in each list whose name equals the cached user's province, city or area name; used by
     * messages 2 and 20 to preselect the spinners. When nothing matches, the previous value stays
     * (0 at first, the placeholder).
     */
    private int provinceTag, cityTag, countyTag;    //省市区标志
    /**
     * Request code passed to doHttp in save() and matched in onHttpRequest.
     */
    private final int UPDATE_COURIER = 1;           //修改配送员信息

    /**
     * Raw area response, cleared on every message 1 and set when the area request succeeds.
     */
    private String areaInfoResult = "";

    /**
     * Set on the first message 1 so the area request is sent at most once per activity instance.
     */
    private boolean isone = false;      //请求一次地区


    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy; the two @Subscribe methods
        // below depend on it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_personal_info);
        btnBack = findViewById(R.id.btn_back);    //返回键
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);      //标题
        ivAvatar = findViewById(R.id.iv_avatar);    //头像
        ivAvatar.setOnClickListener(this);
        etNickName = findViewById(R.id.et_nick_name);   //昵称
        tvSex = findViewById(R.id.tv_sex);      //性别
        tvSex.setOnClickListener(this);
        tvTel = findViewById(R.id.tv_tel);      //手机号
        spinnerProvince = findViewById(R.id.spinner_province);    //省
        spinnerCity = findViewById(R.id.spinner_city);
        spinnerCounty = findViewById(R.id.spinner_county);
        tvCommonAddress = findViewById(R.id.tv_common_address);   //常用区域
        tvCommonAddress.setOnClickListener(this);
        tvIsBinding = findViewById(R.id.tv_is_binding);     //是否绑定公众号
        cardFileInfo = findViewById(R.id.card_file_info);   //文件信息
        cardFileInfo.setOnClickListener(this);
        btnSave = findViewById(R.id.btn_save);      //保存
        btnSave.setOnClickListener(this);

        tvFileInfo = findViewById(R.id.tv_file_info);   //文件信息

        tvTitle.setText("编辑资料");
    }


    @Override
    protected void initVariables() {
        // mHandler must exist before loadUserInfo posts message 1 to it, otherwise that call would
        // hit a null handler.
        initHandler();
        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 0);
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        countyList = new ArrayList<>();
        provinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
    }


    @Override
    protected void fetchData() {
        // Either fills the form from the cached user or, if none is cached, fetches it first; the
        // file-status request runs independently.
        loadUserInfo();     //加载用户信息
        getFiles();
    }

    /**
     * 获取文件信息
     */
    private void getFiles() {
        // Fetches the courier's file status to colour the status text and decide whether the
        // file-info card is shown.
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_FILE).headers(CommonUtils.getHeader()).tag(FileInfoActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int requestId) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Only code 200 is treated as success; any other code shows the server's message.
                if (response.getIntValue("code") == 200) {
                    JSONObject dataObject = response.getJSONObject("data");
                    String attestation = dataObject.getString("attestation");
                    // Attestation "1" shows the unverified text in red and "2" the verified text
                    // in grey; other values leave the text unchanged.
                    if ("1".equals(attestation)) {
                        tvFileInfo.setTextColor(getResources().getColor(R.color.text_red));
                        tvFileInfo.setText("未认证");
                    } else if ("2".equals(attestation)) {
                        tvFileInfo.setTextColor(getResources().getColor(R.color.text_grey));
                        tvFileInfo.setText("已认证");
                    }
                    // "1" shows the file-info card and "-1" hides it; other values keep the
                    // layout's default visibility.
                    String teamSetField = dataObject.getString("team_set_field");
                    if ("1".equals(teamSetField)) {
                        cardFileInfo.setVisibility(View.VISIBLE);
                    } else if ("-1".equals(teamSetField)) {
                        cardFileInfo.setVisibility(View.GONE);
                    }

                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });

    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // Loads the user when none is cached; network errors and non-200 codes are silently
        // ignored, so the form then stays empty.
        OkHttpUtils.get().url(UrlConstants.GET_INFO).headers(CommonUtils.getHeader()).tag(PersonalInfoActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int requestId) {

            }

            @Override
            public void onResponse(JSONObject response, int requestId) {
                if (response == null) {
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    // The user is stored both in memory and as raw JSON in shared preferences,
                    // along with its state, before the form is filled.
                    User user = JSON.parseObject(response.getString("data"), User.class);
                    GlobalVariables.INSTANCE.setUser(user);
                    GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                    SharedPreferenceUtil.putString("user", response.getString("data"));
                    SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                    // The global user is now set, so this second call fills the form instead of
                    // requesting again.
                    loadUserInfo();
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Without a cached user, getInfo runs and calls back into this method once it succeeds.
        if (GlobalVariables.INSTANCE.getUser() == null) {
            getInfo();
            return;
        }
        // Message 1 starts the one-time area download that builds the spinners.
        mHandler.sendEmptyMessageAtTime(1, 700);
        this.user = GlobalVariables.INSTANCE.getUser();
        ImageLoader.loadImageFromHttp(this, user.getPhoto(), R.drawable.avatar_default, this.ivAvatar);   //头像
        avatarUrl = this.user.getPhoto();
        user_name = user.getUser_name();
        etNickName.setText(user.getUser_name());    //昵称
        // Only "1" and "2" are recognised; any other value leaves sex empty, which makes save()
        // reject the form until a sex is picked.
        switch (user.getSex()) {      //性别
            case "1":
                tvSex.setText("男");
                sex = "1";
                break;
            case "2":
                tvSex.setText("女");
                sex = "2";
                break;
        }
        tvTel.setText(user.getTel());               //手机号
        tel = user.getTel();
        tvCommonAddress.setText(user.getAddress());      //常用区域
        address = user.getAddress();
        tag = user.getTag();
        // A bind_wx value of "1" shows bound in green; anything else shows unbound in red.
        tvIsBinding.setText(user.getBind_wx().equals("1") ? "已绑定" : "未绑定");    //是否绑定公众号
        tvIsBinding.setTextColor(user.getBind_wx().equals("1") ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.text_red));
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject response) {
        super.onHttpRequest(requestCode, response);
        // A null response or a non-200 code ends handling with a toast; only a successful
        // UPDATE_COURIER closes the screen.
        if (response == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        int code = response.getIntValue("code");
        if (code != 200) {
            CommonUtils.toast(response.getString("message"));
            return;
        }
        if (requestCode == UPDATE_COURIER) {
            CommonUtils.toast("配送员信息修改成功！");
            // Broadcasts a "getUserInfo" event so that subscribers can reload the user before this
            // screen closes.
            EventBus.getDefault().post(new MessageEvent("getUserInfo"));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:         //返回
                // Leaving is refused while the cached user's stored address is null or empty. The
                // check reads GlobalVariables, not the address field, so picking an address here
                // does not lift it until the user data is refreshed.
                if (GlobalVariables.INSTANCE.getUser() != null && (GlobalVariables.INSTANCE.getUser().getAddress() == null || GlobalVariables.INSTANCE.getUser().getAddress().isEmpty())) {
                    CommonUtils.toast("请完善资料");
                } else {
                    finish();
                }
                break;
            case R.id.iv_avatar:        //头像
                mChoosePic.getPic();
                break;
            case R.id.tv_sex:           //性别
                // Dialog positions map to the codes sent to the server: 0 becomes "1" and 1
                // becomes "2".
                final String[] sex = {"男", "女"};
                new AlertDialog.Builder(this).setItems(sex, (dialog, which) -> {
                    tvSex.setText(sex[which]);
                    switch (which) {
                        case 0:
                            this.sex = "1";
                            break;
                        case 1:
                            this.sex = "2";
                            break;
                    }
                }).show();
                break;
            case R.id.tv_common_address:    //常用地址
                // strCity is only filled by the city spinner listener, so address search needs the
                // area data loaded and a city selected. The chosen city name is passed to the
                // search screen, and setAddress(MessageEvent) is what fills address and tag.
                if (strCity.isEmpty()) {
                    CommonUtils.toast("请选择城市");
                    return;
                }
                Intent addressIntent = new Intent(this, SearchAddressActivity.class);
                addressIntent.putExtra("city", strCity);
                addressIntent.putExtra("from", "PersonalInfoActivity");
                startActivity(addressIntent);
                break;
            case R.id.card_file_info:   //文件信息
                Intent fileIntent = new Intent(this, FileInfoActivity.class);
                startActivity(fileIntent);
                break;
            case R.id.btn_save:         //保存
                save();
                break;

        }
    }

    /**
     * 保存信息
     */
    private void save() {
        // The nickname is re-read from the field at save time; the other values come from fields
        // kept up to date by the listeners and events.
        user_name = etNickName.getText().toString().trim();
        // County is required only when the county list holds more than the placeholder. For a city
        // with no counties, the list is ["区/县"] (size 1), so an empty countyId passes. With three
        // counties, leaving the placeholder selected gives countyId "" and the form is rejected.
        if (user_name.isEmpty() || tel.isEmpty() || strProvince.isEmpty() || strCity.isEmpty() || strCounty.isEmpty() ||
                provinceId == null || provinceId.isEmpty() || cityId == null || cityId.isEmpty() || (countyList.size() > 1 && (countyId == null || countyId.isEmpty())) ||
                address.isEmpty() || tag.isEmpty() || sex.isEmpty()) {
            CommonUtils.toast("请将信息填写完整");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_name", user_name);
            map.put("sex", sex);
            map.put("tel", tel);
            map.put("province", provinceId);
            map.put("city", cityId);
            // The county id is sent under the key "area".
            map.put("area", countyId);
            map.put("photo", avatarUrl);
            map.put("address", address);
            map.put("tag", tag);
            CommonUtils.tag("TAG", map.toString());
            doHttp(UPDATE_COURIER, HttpMethod.POST, UrlConstants.UPDATE_COURIER, map, PersonalInfoActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is 0, so cancelled picker results are not forwarded to the
        // photo picker.
        if (resultCode != 0) {
            mChoosePic.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void initHandler() {
        synchronized (this) {
            // Bound to the main looper so that the spinner and view work done in handleMessage
            // always runs on the UI thread.
            mHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // Without a network connection only a toast is shown, and isone stays
                            // false, so a later message 1 can still try again.
                            if (HttpGetUtils.isOpenNetwork(PersonalInfoActivity.this)) {
                                areaInfoResult = "";
                                if (isone) {
                                    return;
                                }
                                isone = true;
                                OkHttpUtils.get()
                                        .url(UrlConstants.GET_AREA_INFO)
                                        .headers(CommonUtils.getHeader())
                                        .tag(PersonalInfoActivity.class)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onResponse(String response, int id) {
                                                // The raw string is sent on through message 2 and
                                                // not parsed here; a failed request leaves the
                                                // spinners unfilled.
                                                areaInfoResult = response;
                                                setSpinner(areaInfoResult);
                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int id) {

                                            }
                                        });
                            } else {
                                CommonUtils.toast("当前没有网络连接，请连接网络后重试！");
                            }
                            break;
                        // The task parses the provinces and sets the province adapter. The
                        // selections then follow in stages: province now, city after 500 ms and
                        // county after 1000 ms. This gives each parent's listener time to build
                        // the child adapter before its index is applied.
                        case 2:
                            String json = (String) msg.obj;
                            new MyAsyncTask(json).execute();
                            spinnerProvince.setSelection(provinceTag, false);
                            spinnerProvince.postInvalidate();
                            new Handler().postDelayed(() -> {
                                spinnerCity.setSelection(cityTag, false);
                                spinnerCity.postInvalidate();
                            }, 500);
                            new Handler().postDelayed(() -> {
                                spinnerCounty.setSelection(countyTag, false);
                                spinnerCounty.postInvalidate();
                            }, 1000);
                            break;
                        // Sent by setAddress() 300 ms after the province adapter is set, and
                        // re-applies the three saved indices once provinceTag has been computed.
                        case 20:
                            spinnerProvince.setSelection(provinceTag, false);
                            spinnerProvince.postInvalidate();
                            new Handler().postDelayed(() -> {
                                spinnerCity.setSelection(cityTag, false);
                                spinnerCity.postInvalidate();
                            }, 500);
                            new Handler().postDelayed(() -> {
                                spinnerCounty.setSelection(countyTag, false);
                                spinnerCounty.postInvalidate();
                            }, 1000);
                            break;
                    }
                }
            };
        }
    }

    /**
     * 设置地区
     *
     * @param json 省市区json
     */
    private void setSpinner(String json) {
        // Hands the response back to the handler as message 2, so that spinner building runs on
        // the main looper.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = json;
        mHandler.sendMessage(msg);
    }

    /**
     * 省市区解析
     *
     * @param json 省json
     */
    private void shengShi(String json) {
        // The placeholder is added first, so index 0 always maps to an empty id.
        provinceMap.put("省份", "");
        provinceList.add("省份");
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String jsonKey = iterator.next().toString();
                String jsonValue = jsonObject.getString(jsonKey);
                // The server object is keyed by id with the name as value, so the pair is stored
                // reversed for lookup by the selected name. A duplicate name overwrites the map
                // entry but appears twice in the list.
                provinceMap.put(jsonValue, jsonKey);
                provinceList.add(jsonValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置位置
     */
    private void setAddress() {
        // Finds the index of the cached user's province name, with the last match winning, then
        // schedules message 20 to apply it.
        if (provinceList != null && !provinceList.isEmpty()) {
            for (int i = 0; i < provinceList.size(); i++) {
                if (GlobalVariables.INSTANCE.getUser().getProvince_name().equals(provinceList.get(i))) {
                    provinceTag = i;
                }
            }
        }

        mHandler.sendEmptyMessageDelayed(20, 300);
    }

    /**
     * Builds the cascading province/city/county spinners from the area response. All parsing is
     * done in onPreExecute and onPostExecute, which run on the main thread; doInBackground does
     * nothing.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        private String areaResult;

        public MyAsyncTask(String areaResult) {
            this.areaResult = areaResult;
        }

        @Override
        protected void onPreExecute() {
            // The province list is cleared and rebuilt only for a parsed response with code 200; a
            // JSON error leaves the lists as they were.
            if (areaResult != "") {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(areaResult.toString());
                    if (json.getInt("code") == 200) {
                        if (provinceList != null) {
                            provinceList.clear();
                        }
                        org.json.JSONObject dataObject = json.getJSONObject("data");
                        org.json.JSONObject provinceBody = dataObject.getJSONObject("province");
                        String provinceString = provinceBody.toString();
                        shengShi(provinceString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter wraps provinceList itself, so the list must be fully filled before this
            // point.
            ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(PersonalInfoActivity.this, android.R.layout.simple_spinner_item, provinceList);
            provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerProvince.setAdapter(provinceAdapter);
            spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The selected name is looked up in provinceMap to get its id; the
                        // placeholder gives "".
                        String strId = provinceMap.get(provinceList.get(position));
                        provinceId = "";
                        provinceId = strId;
                        strProvince = "";
                        strProvince = provinceList.get(position);
                        // The city list is rebuilt from scratch on every province change, starting
                        // with its own placeholder.
                        if (cityList != null) {
                            cityList.clear();
                        }
                        cityMap.put("城市", "");
                        cityList.add("城市");
                        org.json.JSONObject jsonObject = new org.json.JSONObject(areaResult);
                        org.json.JSONObject object = jsonObject.getJSONObject("data");
                        org.json.JSONObject cityObject = object.getJSONObject("city");
                        // The city object is keyed by province id. The placeholder's empty id has
                        // no entry, so the lookup throws, and the catch below leaves the city
                        // spinner unchanged.
                        JSONArray cityArray = cityObject.getJSONArray(strId);
                        if (cityArray != null) {
                            for (int i = 0; i < cityArray.length(); i++) {
                                String city = cityArray.getJSONObject(i).getString("area_name");
                                String cityId = cityArray.getJSONObject(i).getString("area_id");
                                cityMap.put(city, cityId);
                                cityList.add(city);
                            }
                            // cityTag becomes the index of the cached user's city name in the new
                            // list, for the delayed selection in messages 2 and 20.
                            if (cityList != null && !cityList.isEmpty()) {
                                for (int i = 0; i < cityList.size(); i++) {
                                    if (GlobalVariables.INSTANCE.getUser().getCity_name().equals(cityList.get(i))) {
                                        cityTag = i;
                                    }
                                }
                            }

                            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(PersonalInfoActivity.this,
                                    android.R.layout.simple_spinner_item, cityList);
                            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCity.setAdapter(cityAdapter);
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // A city change resets the county list, id and name, so a
                                    // county from an earlier city is never kept.
                                    if (countyList != null) {
                                        countyList.clear();
                                    }
                                    countyId = "";
                                    strCounty = "";
                                    // The local strCity shadows the field; the field is set
                                    // explicitly just below, since the address button checks it.
                                    String strCity = cityList.get(position);
                                    cityId = "";
                                    cityId = cityMap.get(strCity);
                                    PersonalInfoActivity.this.strCity = "";
                                    PersonalInfoActivity.this.strCity = strCity;
                                    countyMap.put("区/县", "");
                                    countyList.add("区/县");
                                    try {
                                        // Counties are read from the same city object, keyed by
                                        // the selected city's id; optJSONArray returns null for a
                                        // missing key, so the placeholder city just yields an
                                        // empty county list.
                                        JSONArray jsonArray = cityObject.optJSONArray(cityMap.get(strCity));
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String county = jsonArray.getJSONObject(i).getString("area_name");
                                                String countyId = jsonArray.getJSONObject(i).getString("area_id");
                                                if (county != null && !county.isEmpty()) {
                                                    countyList.add(county);
                                                }
                                                // A county with an empty id is listed but not
                                                // mapped, so selecting it gives a null countyId,
                                                // which save() rejects when counties exist.
                                                if (countyId != null && !countyId.isEmpty()) {
                                                    countyMap.put(county, countyId);
                                                }
                                            }
                                        }
                                        // countyTag becomes the index of the cached user's area
                                        // name, found the same way as cityTag.
                                        if (countyList != null && !countyList.isEmpty()) {
                                            for (int i = 0; i < countyList.size(); i++) {
                                                if (GlobalVariables.INSTANCE.getUser().getArea_name().equals(countyList.get(i))) {
                                                    countyTag = i;
                                                }
                                            }
                                        }

                                        if (countyList == null || countyList.isEmpty()) {
                                            countyId = "0";
                                        }

                                        ArrayAdapter<String> countyAdapter = new ArrayAdapter<String>(PersonalInfoActivity.this,
                                                android.R.layout.simple_spinner_item, countyList);
                                        countyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerCounty.setAdapter(countyAdapter);
                                        spinnerCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Stores both the id and the display name; selecting
                                                // the placeholder sets countyId to "" and strCounty
                                                // to the placeholder text.
                                                countyId = countyMap.get(countyList.get(position));
                                                strCounty = countyList.get(position);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Runs after the province adapter and listener are in place, so the saved province
            // index can be applied.
            setAddress();
        }
    }

    /**
     * 设置常用地址
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(MessageEvent event) {
        // Both subscribers receive every MessageEvent, so each one filters on its own action
        // string. Here s1 is the displayed address and s2 the tag, and both are required by
        // save().
        if (event.action.equals("PersonalInfoActivity.setAddress")) {
            this.tvCommonAddress.setText(event.s1);
            this.address = event.s1;
            this.tag = event.s2;
        }
    }

    /**
     * 设置头像
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAvatar(MessageEvent event) {
        // s1 becomes the avatar URL sent by save(), and the bitmap is shown directly without
        // reloading from that URL.
        if (event.action.equals("PersonalInfoActivity.setAvatar")) {
            this.avatarUrl = event.s1;
            this.ivAvatar.setImageBitmap(event.bitmap);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this class, which include the area, user-info and
        // save requests.
        OkHttpUtils.getInstance().cancelTag(PersonalInfoActivity.class);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back button: system back is blocked while the cached user
        // has no stored address.
        if (GlobalVariables.INSTANCE.getUser() != null && (GlobalVariables.INSTANCE.getUser().getAddress() == null || GlobalVariables.INSTANCE.getUser().getAddress().isEmpty())) {
            CommonUtils.toast("请完善资料");
        } else {
            super.onBackPressed();
        }

    }
}
