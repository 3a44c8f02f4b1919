/*
 * Shows a two-tab pager for transferring an order either to a courier or to a group, driven by
 * JSON strings from the launching intent. The data extra is split into raw couriers and groups
 * strings, and each is handed to its fragment in a Bundle together with order_id. The transferData
 * extra goes into the shared TransferActivityViewModel. The search box and page switches reach the
 * fragments only through EventBus messages. fetchData depends on initVariables having already read
 * the intent extras into the fields.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.databinding.ActivityTransferBinding
import com.evsatro.base.BaseActivity
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.fragments.TransferCourierFragment
import com.evsatro.normalMode.fragments.TransferGroupFragment
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.qpg.distributor.R

import org.greenrobot.eventbus.EventBus

class TransferActivity : BaseActivity(), View.OnClickListener {
    val binding by lazy {
        ActivityTransferBinding.inflate(layoutInflater)
    }
    private var data: String? = ""
    private var transferData: String? = ""
    private var order_id: String? = ""
    /**
     * This ViewModel is scoped to the activity, and fetchData stores transferData in it. A missing
     * extra becomes an empty string, which makes the ViewModel's transfer method return without
     * sending anything.
     */
    val viewModel: TransferActivityViewModel by viewModels()

    override fun initView() {
        // binding is lazy, so this first access inflates the layout, and every later use of
        // binding gets the same instance.
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(this)
    }

    override fun initVariables() {
        data = intent.getStringExtra("data")
        transferData = intent.getStringExtra("transferData")
        order_id = intent.getStringExtra("order_id")

        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The event key ends with the current tab index, e.g. "TransferSearch0" on the
                // courier tab and "TransferSearch1" on the group tab. This lets each page tell its
                // own search text apart.
                EventBus.getDefault().post(MessageEvent("TransferSearch"+binding.tabLayout.currentTab,s.toString()))
            }
        })

        //页面切换清空输入框和单选搜索框
        binding.pager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Clearing the text triggers afterTextChanged, so an empty search event is posted
                // before the clear-check event.
                binding.etSearch.setText("")
                EventBus.getDefault().post(MessageEvent("transfer.clearCheck"))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun fetchData() {
        // data must hold a JSON object with couriers and groups fields. Each field is read as raw
        // JSON text and passed on without being parsed here.
        val obj = JSON.parseObject(data)
        val couriers = obj.getString("couriers")
        val groups = obj.getString("groups")
        viewModel.transferData = transferData ?: ""

        val bundle1 = Bundle()
        bundle1.putString("couriers",couriers)
        bundle1.putString("order_id",order_id)

        val bundle2 = Bundle()
        bundle2.putString("groups",groups)
        bundle2.putString("order_id",order_id)

        // The order in which the tabs are added fixes the indices used in the search event key:
        // courier page 0, group page 1.
        val adapter = FragmentPagerItemAdapter(
            supportFragmentManager, FragmentPagerItems.with(this)
                .add("转单到人", TransferCourierFragment::class.java,bundle1)
                .add("转单到群", TransferGroupFragment::class.java,bundle2)
                .create())

        binding.pager.setAdapter(adapter)
        binding.tabLayout.setViewPager(binding.pager)
        binding.tabLayout.setTabPadding(0f)
    }

    override fun onClick(v: View) {
        when(v.id){
            // Opens the rules screen and passes the same transferData string, from which
            // TransferInfoActivity reads its transfer_rule list.
            R.id.btn_back ->{
                val intent = Intent(this, TransferInfoActivity::class.java)
                intent.putExtra("transferData",transferData)
                startActivity(intent)
            }
        }
    }

}
