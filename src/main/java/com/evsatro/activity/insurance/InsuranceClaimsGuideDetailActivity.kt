/*
 * Shows one claim-material guide: it sets the header title, lets the back button finish the
 * screen, and fills the title and content views from the "title" and "content" intent extras that
 * the guide list puts in.
 */
package com.evsatro.activity.insurance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.runfastpeisong.databinding.ActivityInsuranceClaimsGuideDetailBinding

class InsuranceClaimsGuideDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInsuranceClaimsGuideDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.tvTitle.text = "材料指南"
        binding.include.btnBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text = intent.getStringExtra("content")
    }
}
