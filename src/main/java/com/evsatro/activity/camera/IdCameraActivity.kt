/*
 * Activity that only inflates the activity_id_camera layout and has no logic of its own beyond
 * that.
 */
package com.evsatro.activity.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qpg.distributor.R

class IdCameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_camera)
    }


}
