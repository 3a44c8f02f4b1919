/*
 * Shows a static explanation screen. The view binding is inflated lazily on its first access in
 * onCreate, the header title is set, and tapping the back button finishes the activity.
 */
package com.evsatro.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.runfastpeisong.databinding.ActivityPathInfoBinding

class PathInfoActivity : AppCompatActivity() {
    val banding by lazy { ActivityPathInfoBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(banding.root)
        banding.hand.tvTitle.text = "说明"
        banding.hand.btnBack.setOnClickListener {
            finish()
        }
    }
}
