/*
 * Lists insurance claim material guides and opens a detail screen for the one tapped. The data
 * list holds five fixed entries, each pairing a literal title with text from a string resource.
 * The inner adapter reads that list for its row count and titles. A row click starts
 * InsuranceClaimsGuideDetailActivity with the entry's title and content as the "title" and
 * "content" extras. All view setup happens in onCreate, and the BaseActivity hooks are left empty.
 */
package com.evsatro.activity.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.ActivityInsuranceClaimsGuideBinding
import com.example.runfastpeisong.databinding.HolderInsuranceClaimsGuideBinding
import com.evsatro.base.BaseActivity
import com.qpg.distributor.R

class InsuranceClaimsGuideActivity : BaseActivity() {
    /**
     * Inflated on first use in onCreate; the same instance supplies the root view and every view
     * set up there.
     */
    private val binding by lazy { ActivityInsuranceClaimsGuideBinding.inflate(layoutInflater) }

    inner class InsuranceBean(val title: String, val content: String)

    /**
     * Lazy, so the string resources are read on first access from the adapter rather than during
     * construction; its size of five is the adapter's item count.
     */
    val data: ArrayList<InsuranceBean> by lazy {
        arrayListOf(
            InsuranceBean("意外伤害身故理赔材料", getString(R.string.insurance_claims_guide1)),
            InsuranceBean("意外伤害残疾理赔材料", getString(R.string.insurance_claims_guide2)),
            InsuranceBean("意外伤害医疗理赔材料", getString(R.string.insurance_claims_guide3)),
            InsuranceBean(
                "个人责任（第三者财产：包含第三者宠物治疗或死亡损失）理赔材料",
                getString(R.string.insurance_claims_guide4)
            ),
            InsuranceBean(
                "个人责任(第三者人身伤害)理赔材料",
                getString(R.string.insurance_claims_guide5)
            ),
        )
    }

    override fun initVariables() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.include.tvTitle.text = "材料指南"
        binding.include.btnBack.setOnClickListener {
            finish()
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = InsuranceClaimsGuideAdapter()
    }

    /**
     * Left empty because the title, back button and list are all set up in onCreate.
     */
    override fun initView() {
    }


    override fun fetchData() {
    }

    inner class InsuranceClaimsGuideAdapter
        : RecyclerView.Adapter<InsuranceClaimsGuideAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: HolderInsuranceClaimsGuideBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                HolderInsuranceClaimsGuideBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvTitle.text = data[position].title
            // The click reads data at the position bound here; data is never changed, so that
            // position stays valid.
            holder.binding.root.setOnClickListener {
                startActivity(
                    Intent(this@InsuranceClaimsGuideActivity, InsuranceClaimsGuideDetailActivity::class.java)
                        .putExtra("title", data[position].title)
                        .putExtra("content", data[position].content)
                )
            }
        }
    }

}
