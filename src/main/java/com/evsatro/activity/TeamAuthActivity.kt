/*
 * Displays a team's qualification details, which arrive as a JSON string in the intent extra
 * "data" and are parsed with fastjson into a TeamAuthBean. The name, address and phone fill text
 * views, and Glide loads the business image into the image view. The back button finishes the
 * activity.
 */
package com.evsatro.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ActivityTeamAuthBinding
import com.evsatro.model.TeamAuthBean

class TeamAuthActivity : AppCompatActivity() {
    val binding by lazy { ActivityTeamAuthBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rlHead.btnBack.setOnClickListener { finish() }
        val teamAuthBean =
            intent.getStringExtra("data")?.let { JSONObject.parseObject(it, TeamAuthBean::class.java) }
        // Without the extra, every field and the header title keep their layout defaults.
        if (teamAuthBean != null) {
            binding.tvName.text = teamAuthBean.team_name
            binding.tvAdd.text = teamAuthBean.address
            binding.tvTel.text = teamAuthBean.tel
            binding.rlHead.tvTitle.text = "团队资质"
            Glide.with(this).load(teamAuthBean.business_img).into(binding.ivImage)
        }
    }
}
