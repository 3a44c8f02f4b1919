/*
 * Builds the popup windows for choosing a fee, picking a delivery person or delivery team, and
 * transferring an order. Each constructor inflates its own layout and dims the host activity to
 * 0.3 alpha. Its dismiss listener, where one is set, restores the alpha to 1. Choices are handed
 * on in three ways: the fee is written under the "qian" preference key, a picked name goes through
 * a delayed static call on SelfEntryActivity, and a transfer is posted to the server from a worker
 * thread. The fee, person and transfer paths share the window's fields, so each instance serves
 * one of these uses.
 */
package com.evsatro.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.SelfEntryActivity;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Couriers;
import com.evsatro.model.Groups;
import com.evsatro.model.TuanduiMerchant;
import com.evsatro.model.Tuanduidata;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.qpg.distributor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {
    private View conentView;
    private Context mContext;
    /**
     * Last amount typed into the fee box, or 0 when the box is empty or not a number; 0 also means
     * nothing has been entered yet.
     */
    private float feiyong = (float) 0.0;
    private SharedPreferences msPreferences;
    private HorizontalScrollView hs_activity_tabbar;
    private LinearLayout ll_activity_tabbar_content;
    private float mCurrentCheckedRadioLeft;
    private RadioGroup myRadioGroup;
    private String qunid;
    private String tuanduiid;
    private String peisongyuanid;

    /**
     * Names currently shown in the delivery person grid, filtered from allMerchants by the search
     * box; the grid adapter holds this same list.
     */
    private ArrayList<String> showMerchants = new ArrayList<>();
    private ArrayList<String> allMerchants = new ArrayList<>();
    private String channel;
    //费用选择弹出框
    public MyPopWindow(final Activity context, boolean isshow) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.activity_mypopwindow, null);

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w * 4 / 5);
        // 设置弹出窗体的高
        this.setHeight(w * 4 / 5);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.update();
        backgroundAlpha(context, 0.3f);
        // Parses on every edit so the manual confirm button can read the latest value without
        // touching the EditText.
        final EditText editText = (EditText) conentView.findViewById(R.id.pop_edittext);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    feiyong = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    feiyong = 0;
                }
            }
        });

        TextView new_shoudong = (TextView) conentView.findViewById(R.id.pop_shoudong);
        new_shoudong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed "0" is rejected the same way as an empty or non-numeric box. A valid
                // amount is saved, reset to 0 for the next use, and the popup closes.
                if (feiyong != 0) {
                    msPreferences.edit().putFloat("qian" , feiyong).commit();
                    feiyong = 0;
                    dismiss();
                } else {
                    ToastUtils.INSTANCE.toast("请填写金额");
                }
            }
        });
        // Assigned after the click listener above, which is fine because the preferences are only
        // read when a click happens, after construction has finished.
        msPreferences = context.getSharedPreferences("runfastpeisong", Context.MODE_PRIVATE);
        View new_pop_1 = conentView.findViewById(R.id.pop_1);
        new_pop_1.setOnClickListener(this);
        View new_pop_2 = conentView.findViewById(R.id.pop_2);
        new_pop_2.setOnClickListener(this);
        View new_pop_3 = conentView.findViewById(R.id.pop_3);
        new_pop_3.setOnClickListener(this);
        View new_pop_4 = conentView.findViewById(R.id.pop_4);
        new_pop_4.setOnClickListener(this);
        View new_pop_5 = conentView.findViewById(R.id.pop_5);
        new_pop_5.setOnClickListener(this);
        View new_pop_6 = conentView.findViewById(R.id.pop_6);
        new_pop_6.setOnClickListener(this);
        View new_pop_7 = conentView.findViewById(R.id.pop_7);
        new_pop_7.setOnClickListener(this);
        View new_pop_8 = conentView.findViewById(R.id.pop_8);
        new_pop_8.setOnClickListener(this);
        View new_pop_9 = conentView.findViewById(R.id.pop_9);
        new_pop_9.setOnClickListener(this);
        View new_pop_10 = conentView.findViewById(R.id.pop_10);
        new_pop_10.setOnClickListener(this);
        // This is the same EditText as above, so both watchers run on each edit. This one also
        // saves every valid partial value, such as 1 and then 12 while typing "12", to "qian"
        // straight away.
        EditText editText1 = (EditText) conentView.findViewById(R.id.pop_edittext);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    msPreferences.edit().putFloat("qian" , Float.parseFloat(s.toString())).commit();
                } catch (NumberFormatException e) {
                    // 输入为空或不是数字时不保存
                }
            }
        });
        if (isshow)
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context,1f);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, dp 40 gives 40 * 2 + 0.5 = 80.5, which
     * truncates to 80.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * With isPeisongyuan true it shows a searchable grid of delivery person names. With false it
     * shows a plain grid of team names without a transparent background. In both cases a tap on a
     * name is passed to SelfEntryActivity.setPeisongyuan, with the flag telling which kind of name
     * it is.
     */
    public MyPopWindow(final Activity context, ArrayList<String> peisongyuan, boolean isPeisongyuan, boolean isshow) {
        if (isPeisongyuan) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.peisongyuan_popwindow, null);

            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w * 4 / 5);
            // 设置弹出窗体的高
            this.setHeight(w * 4 / 5);
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            this.setOutsideTouchable(true);
            this.update();
            backgroundAlpha(context, 0.3f);
            // Copies are kept so the caller's list is not changed by the search filter.
            allMerchants.addAll(peisongyuan);
            showMerchants.addAll(allMerchants);
            //指派搜索
            GridView gridView = (GridView) conentView.findViewById(R.id.peisongyuan_gridview);
            // A one-element array lets the anonymous TextWatcher below replace the adapter, since
            // a captured local must be effectively final.
            final GridviewAdapter[] userAdapter = {new GridviewAdapter(showMerchants, context.getBaseContext(), true)};
            gridView.setAdapter(userAdapter[0]);
            MaterialEditText editText = (MaterialEditText) conentView.findViewById(R.id.et_search);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rebuilds the shown list from the full list on each edit. An empty query
                    // matches every name. For example, with names "Zhang" and "Wang", the query
                    // "ang" keeps both and "Zh" keeps only "Zhang".
                    showMerchants.clear();
                    for (String name : allMerchants) {
                        if (name.contains(s)) {
                            showMerchants.add(name);
                        }
                    }
                    userAdapter[0] = new GridviewAdapter(showMerchants, context.getBaseContext(), true);
                    gridView.setAdapter(userAdapter[0]);
                }
            });
            if (isshow) {
                this.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(context, 1f);
                    }
                });
            }

        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.peisongtuan_popwindow, null);

            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w * 4 / 5);
            // 设置弹出窗体的高
            this.setHeight(w * 4 / 5);
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.update();
            backgroundAlpha(context, 0.3f);
            GridView gridView = (GridView) conentView.findViewById(R.id.peisongyuan_gridview);
            // The caller's list is used directly here, because this grid has no filter.
            gridView.setAdapter(new GridviewAdapter(peisongyuan, context.getBaseContext(), false));

            if (isshow) {
                this.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(context, 1f);
                    }
                });
            }

        }
    }

    /**
     * Builds a horizontal row of RadioButton tabs, one per title, inside
     * ll_activity_tabbar_content. That field and hs_activity_tabbar must already be set before
     * this is called. Each button keeps its title as a tag.
     */
    private void initGroup(final View view, final ArrayList<String> titleList, final Context context) {
        // 初始化RadioGroup
        myRadioGroup = new RadioGroup(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Dp2Px(context, 40), ViewGroup.LayoutParams.WRAP_CONTENT);
        myRadioGroup.setLayoutParams(lp);
        myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);// 设置排列方向
        ll_activity_tabbar_content.addView(myRadioGroup);

        // 初始化RadioButton
        for (int i = 0; i < titleList.size(); i++) {
            final String itemText = titleList.get(i); // 取出标签项内容

            RadioButton rb = new RadioButton(context); // 创建RadioButon
            rb.setButtonDrawable(android.R.color.transparent);
            rb.setBackgroundResource(R.drawable.textviewcheck);//此处动态设置RadioButton的选择器
            rb.setTextColor(Color.WHITE);
            // Width 80dp, height MATCH_PARENT (-1), weight 17.
            RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(Dp2Px(context, 80), -1, 17f);

            rlp.setMargins(0, 0, Dp2Px(context, 10), 0);
            rb.setLayoutParams(rlp);
            rb.setTextSize(13f);
            rb.setGravity(Gravity.CENTER);
            rb.setText(itemText);
            rb.setTag(itemText);

            myRadioGroup.addView(rb);
        }
        // The listener is registered before the first tab is checked below, so checking it also
        // runs this code and loads that team's delivery people.
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();// 被选中的单选按钮的ID
                RadioButton radioButton = (RadioButton) view.findViewById(checkedRadioButtonId);
                channel = (String) radioButton.getTag();// 取出按钮中保存的内容
                mCurrentCheckedRadioLeft = radioButton.getLeft();// 取得左距离，即X坐标
                int leftDistance = Dp2Px(context, 140);//偏移,让选中项居中显示
                // Scrolls so the chosen tab sits about 140dp from the left edge. For example, at
                // density 2 a tab whose left edge is 600px scrolls to 600 - 280 = 320.
                hs_activity_tabbar.smoothScrollTo((int) mCurrentCheckedRadioLeft - leftDistance, 0);
                String trim = "";
                // Finds the index of the checked child and maps its title through peisongTuanMap
                // to a team id. That id then selects the team data from tuanduiMap.
                for (int i = 0; i < SelfEntryActivity.peisongtuanList.size(); i++) {
                    if (checkedId == myRadioGroup.getChildAt(i).getId()) {
                        trim = SelfEntryActivity.peisongTuanMap.get(titleList.get(i));
                    }
                }
                Tuanduidata tuanduidata = SelfEntryActivity.tuanduiMap.get(trim);
                tuanduiid = trim;
                setPeiSongId(tuanduidata);

            }
        });

        if (!titleList.isEmpty()) {
            myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
            String trim = SelfEntryActivity.peisongTuanMap.get(titleList.get(0));
            tuanduiid = SelfEntryActivity.peisongTuanMap.get(trim);
        }
    }

    private ArrayList<String> peisongyuanList = new ArrayList<>();
    private HashMap<String, String> peisongYuanMap = new HashMap<>();

    /**
     * Rebuilds the name-to-id map and the id list from the team's merchants. A repeated name keeps
     * only the last id in the map, while the list keeps every id.
     */
    private void setPeiSongId(Tuanduidata tuanduidata) {
        peisongyuanList.clear();
        peisongYuanMap.clear();
        ArrayList<TuanduiMerchant> merchant = tuanduidata.getMerchant();

        for (int i = 0; i < merchant.size(); i++) {
            TuanduiMerchant tuanduiMerchant = merchant.get(i);
            peisongYuanMap.put(tuanduiMerchant.getMerchant_name(), tuanduiMerchant.getMerchant_id());
            peisongyuanList.add(tuanduiMerchant.getMerchant_id());

        }

    }

    //转单
    private String transfer_id = "";
    private String group_id = "";

    /**
     * The transfer popup is 5/6 of the screen in each dimension. transfers must be a JSON object
     * with "couriers" and "groups" arrays, and order is the id of the order to transfer.
     */
    public MyPopWindow(Activity context, String transfers, String order) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.zhuandan_popwindow, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w * 5 / 6);
        // 设置弹出窗体的高
        this.setHeight(h * 5 / 6);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.update();
        backgroundAlpha(context, 0.3f);
        GridView gv_courier = (GridView) conentView.findViewById(R.id.gv_courier);
        GridView gv_group = (GridView) conentView.findViewById(R.id.gv_group);
        TextView tv_courier = (TextView) conentView.findViewById(R.id.tv_courier);
        TextView tv_group = (TextView) conentView.findViewById(R.id.tv_group);
        JSONObject transfer = JSON.parseObject(transfers);
        String couriers = transfer.getString("couriers");
        List<Couriers> list = JSON.parseArray(couriers, Couriers.class);
        List<Couriers> couriers1 = new ArrayList<>(list);
        // An empty list hides both its grid and its heading, so only the kinds of target that
        // exist are offered.
        if (couriers1.size() == 0) {
            gv_courier.setVisibility(View.GONE);
            tv_courier.setVisibility(View.GONE);
        }
        String groups = transfer.getString("groups");
        final List<Groups> list2 = JSON.parseArray(groups, Groups.class);
        List<Groups> groups1 = new ArrayList<>(list2);
        if (groups1.size() == 0) {
            gv_group.setVisibility(View.GONE);
            tv_group.setVisibility(View.GONE);
        }
        final ZhuandanAdapter adapter = new ZhuandanAdapter(couriers1, context);
        final ZhuandanAdapter adapter2 = new ZhuandanAdapter(groups1, context);
        gv_courier.setAdapter(adapter);
        gv_group.setAdapter(adapter2);
        // Choosing a courier clears any group selection in both the UI and the ids, so the request
        // carries only one target.
        gv_courier.setOnItemClickListener((parent, view, position, id) -> {
            adapter.check(position);
            adapter2.check(-1);
            transfer_id = list.get(position).getCourier_id();
            group_id = "";
            CommonUtils.tag("idididid", transfer_id + "\n" + group_id);
        });

        gv_group.setOnItemClickListener((parent, view, position, id) -> {
            adapter2.check(position);
            adapter.check(-1);
            transfer_id = "";
            group_id = list2.get(position)
                    .getGroup_id();
            CommonUtils.tag("idididid", transfer_id + "\n" + group_id);

        });
        final Button button = (Button) conentView.findViewById(R.id.zhuandan_button);
        button.setOnClickListener(v -> {
            // Network work runs off the main thread. Looper.prepare gives this thread a message
            // queue for the toast calls made on it, and Looper.loop then runs that queue.
            new Thread(() -> {
                Looper.prepare();
                if (HttpGetUtils.isOpenNetwork(context)) {
                    String shopgetzhuandan = UrlConstants.BASE_URL + "/Api/Order/transferOrder";
                    String urlResponsePost = HttpGetUtils.getURLResponsePost(shopgetzhuandan, "transfer_id=" + transfer_id + "&group_id=" + group_id + "&order_id=" + order);
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(urlResponsePost);
                        int code = jsonObject.getInt("code");
                        // Only code 200 counts as success, and it closes the calling activity. Any
                        // other code shows the server's "message" field.
                        if (code == 200) {
                            ToastUtils.INSTANCE.toast("转单成功");
                            context.finish();
                        } else {
                            ToastUtils.INSTANCE.toast(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.INSTANCE.toast("没有网络连接，请连接网络");
                }
                Looper.loop();
            }).start();

            // Runs on the click (main) thread. The popup closes 100 ms after the request starts,
            // without waiting for the response.
            Handler handler = new Handler();
            handler.postDelayed(this::dismiss, 100);
        });
        this.setOnDismissListener(() -> backgroundAlpha(context, 1f));
    }

    /**
     * Acts as a toggle: it shows the popup centred over the given view's window when hidden, and
     * dismisses it when already showing.
     */
    public void showPopWindow(View pv) {
        try {
            if (!isShowing()) {
                //设置弹出窗体显示的位置
                this.showAtLocation(pv, Gravity.CENTER, 0, 0);
            } else {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the alpha of the whole activity window. Passing 0.3 dims the content behind the popup,
     * and 1 restores it.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each preset button pop_1 to pop_10 saves its own number as the fee, so pop_7 stores 7.0.
        // An id not in the switch would store 0.
        float f = 0.0f;
        switch (v.getId()) {
            case R.id.pop_1:
                f = 1;
                break;
            case R.id.pop_2:
                f = 2;
                break;
            case R.id.pop_3:
                f = 3;
                break;
            case R.id.pop_4:
                f = 4;
                break;
            case R.id.pop_5:
                f = 5;
                break;
            case R.id.pop_6:
                f = 6;
                break;
            case R.id.pop_7:
                f = 7;
                break;
            case R.id.pop_8:
                f = 8;
                break;
            case R.id.pop_9:
                f = 9;
                break;
            case R.id.pop_10:
                f = 10;
                break;
        }
        msPreferences.edit().putFloat("qian" , f).commit();
        dismiss();
    }

    public class GridviewAdapter extends BaseAdapter {
        private Context mcontext;
        private ArrayList<String> peisongyuanStrings;

        private boolean ispeisongY;

        /**
         * Replaces the contents of the list the adapter already holds, instead of switching to a
         * new list, so anything else sharing that list sees the change too.
         */
        public void setStrings(ArrayList<String> peisongyuanStrings) {
            this.peisongyuanStrings.clear();
            this.peisongyuanStrings.addAll(peisongyuanStrings);
        }

        public GridviewAdapter(ArrayList<String> peisongyuan, Context context, boolean ispeisongY1) {
            peisongyuanStrings = peisongyuan;
            mcontext = context;
            ispeisongY = ispeisongY1;
        }

        @Override
        public int getCount() {
            return peisongyuanStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return peisongyuanStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = View.inflate(mcontext, R.layout.peisongitem, null);
            Button viewById = (Button) inflate.findViewById(R.id.peisong_button);
            viewById.setText(peisongyuanStrings.get(position));
            // The popup is dismissed first. The selection is then delivered 50 ms later through a
            // Handler on the clicking (main) thread.
            viewById.setOnClickListener(v -> {
                MyPopWindow.this.dismiss();
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    SelfEntryActivity.setPeisongyuan(peisongyuanStrings.get(position),ispeisongY,true);
                }, 50);

            });
            return inflate;
        }
    }

    public class ZhuandanAdapter extends BaseAdapter {
        private List<? extends Object> mDatas;
        private Context mcontext;

        public ZhuandanAdapter(List<? extends Object> data, Context context) {
            mDatas = data;
            mcontext = context;
        }

        /**
         * Index of the checked row; -1 means no row is checked.
         */
        private int check = -1;
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = View.inflate(mcontext, R.layout.zhuandanitem, null);
            CheckBox hong = (CheckBox) inflate.findViewById(R.id.zhuandan_check);
            Object mData = mDatas.get(position);
            // Items can be Couriers or Groups, shown by courier name or group name. Any other type
            // leaves the checkbox text as it is in the layout.
            if (mData instanceof Couriers) {
                hong.setText(((Couriers) mData).getCourier_name());
            } else if (mData instanceof Groups) {
                hong.setText(((Groups) mData).getGroup_name());
            }
            if (position == check) {
                hong.setChecked(true);
            } else {
                hong.setChecked(false);
            }

            return inflate;
        }

        /**
         * Marks one row as checked, or none with -1, and redraws the grid so every other row is
         * unchecked.
         */
        public void check(int position) {
            check = position;
            notifyDataSetChanged();
        }
    }

}
