/*
 * Shows an about screen with the app version, a contact-support dialog, a list of agreements and,
 * for some teams, a team-authorisation entry. initView binds the views and click handlers,
 * initVariables attaches the adapter, and fetchData fills the list. fetchData first shows
 * agreements cached in SharedPreferences, then asks the server for fresh agreements and for the
 * team's authorisation status. The inner Adapter reads the activity's agreements field directly,
 * so each update replaces that list and calls notifyDataSetChanged. fetchData dereferences adapter
 * with !!, so initVariables must run before it.
 */
package com.evsatro.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Agreement
import com.evsatro.model.TeamAuthBean
import com.evsatro.util.CommonUtils
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class AboutUsActivity : BaseActivity() {
    private var btnBack: ImageButton? = null
    private var tvTitle: TextView? = null

    /**
     * Shared with the inner Adapter and replaced as a whole, never changed in place. Its empty
     * start gives an item count of zero until the cache or the server fills it.
     */
    private var agreements: List<Agreement> = arrayListOf()
    private var recyclerView: RecyclerView? = null
    private var adapter: Adapter? = null
    private var tvVersion: TextView? = null
    private var llContactKf: LinearLayout? = null

    override fun initView() {
        setContentView(R.layout.activity_about_us)

        btnBack = findViewById(R.id.btn_back)
        btnBack?.setOnClickListener {
            finish()
        }

        tvTitle = findViewById(R.id.tv_title)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        tvVersion=findViewById(R.id.tv_version)
        llContactKf=findViewById(R.id.ll_contact_kf)
        llContactKf?.setOnClickListener {
            // The phone number is read from the global user when the row is clicked, not when the
            // view is built, so it reflects the team data at that moment.
            SimpleDialog.Builder().setTitle("联系客服").setMessage(GlobalVariables.user.team.contact_tel)
                .setPositiveButton(
                    "联系"
                ) { dialog -> CommonUtils.call(this, GlobalVariables.user.team.contact_tel) }
                .show(this)
        }
        tvTitle?.text = "关于我们"
    }

    override fun initVariables() {
        // The !! means this needs initView to have bound tv_version first.
        tvVersion!!.text=CommonUtils.getVerName()
        adapter = Adapter()
        recyclerView!!.adapter = adapter
    }

    override fun fetchData() {
        // Show the cached agreements first, then refresh them from the server
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("agreements"))) {
            // The cached value is the raw data array string that getAgreements stores, so both
            // paths parse it the same way into Agreement objects.
            agreements =
                JSON.parseArray(SharedPreferenceUtil.getString("agreements"), Agreement::class.java)
            adapter!!.notifyDataSetChanged()
        }
        // Both requests start together and each callback updates the screen on its own, with no
        // ordering between them.
        getAgreements()
        getTeamAuth()
    }

    private fun getTeamAuth() {
        // Tagged with the activity class and scoped to the current user's team_id.
        OkHttpUtils.get().url(UrlConstants.GET_TEAM_AUTH)
            .headers(CommonUtils.getHeader())
            .tag(AboutUsActivity::class.java)
            .addParams("team_id", GlobalVariables.user.team_id)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(jsonObject: JSONObject?, id: Int) {
                    if (null != jsonObject) {
                        val code = jsonObject.getIntValue("code")
                        // Any response code other than 200 is ignored, and the team row stays as
                        // the layout defines it.
                        if (code == 200) {
                            // A missing data object or a failed conversion is caught here and
                            // dropped, so the team row is not shown.
                            try {
                                val data = jsonObject.getJSONObject("data")
                                val bean =
                                    data.toJavaObject(TeamAuthBean::class.java)
                                // The status is compared as the string "1". Any other value leaves
                                // the row hidden from this code.
                                if(bean.status == "1"){
                                    val llTeam=findViewById<View>(R.id.llTeam)
                                    llTeam.visibility=View.VISIBLE
                                    llTeam.setOnClickListener {
                                        startActivity(Intent(this@AboutUsActivity,TeamAuthActivity::class.java).apply {
                                            // The raw data object is passed on as a JSON string,
                                            // not the parsed bean, so TeamAuthActivity gets every
                                            // field the server sent.
                                            this.putExtra("data",data.toJSONString())
                                        })
                                    }
                                    val ivLogoImage=findViewById<ImageView>(R.id.ivLogoImage)
                                    Glide.with(this@AboutUsActivity).load(CommonUtils.getImageUrl(bean.photo)).circleCrop().into(ivLogoImage)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                // Network errors are ignored, so the cached list, if there was one, stays on
                // screen.
                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }

    private fun getAgreements() {
        // Asks for agreements of type "1" for the user's team, with is_content set to "1".
        OkHttpUtils.get().url(UrlConstants.GET_AGREEMENTS).headers(CommonUtils.getHeader())
            .tag(AboutUsActivity::class.java)
            .addParams("type", "1")
            .addParams("team_id", GlobalVariables.user.team_id)
            .addParams("is_content", "1")
            .build()
            .execute(object : JSONCallBack() {

                override fun onResponse(jsonObject: JSONObject?, id: Int) {
                    jsonObject?.let {
                        val code = jsonObject.getIntValue("code")
                        if (code == 200) {
                            val data = jsonObject.getString("data")
                            // Stores the raw string before parsing, in the same form that
                            // fetchData reads back on the next visit.
                            SharedPreferenceUtil.putString("agreements", data)
                            // Replaces the list the adapter reads, and the following notify
                            // refreshes every row.
                            agreements = JSON.parseArray(data, Agreement::class.java)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_agreement, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position indexes whichever list agreements points to at bind time.
            val item = agreements[position]
            holder.tvTitle.text = item.title
            holder.itemView.setOnClickListener {
                startActivity(
                    Intent(
                        this@AboutUsActivity,
                        AgreementActivity::class.java
                    ).apply {
                        putExtra("type", item.agreement_type)
                        putExtra("title", item.title)
                        // An id of "0" adds no id extra. For example, an item with id "0" opens
                        // AgreementActivity with only type and title, while id "12" also passes
                        // "12".
                        if (item.id != "0") {
                            putExtra("id", item.id)
                        }
                    })
            }
        }

        override fun getItemCount(): Int {
            // Reads the current list, so it stays consistent with the index used in
            // onBindViewHolder after each replacement.
            return agreements.size
        }


    }

}
