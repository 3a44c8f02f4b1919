/*
 * Lists the exception records handed over by the launching screen, under a top bar with a title
 * and a back button.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import com.example.runfastpeisong.databinding.ActivityMoreExceptionBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.normalMode.fragments.ExceptionNorAdapter
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.util.throttleClicks

/**
 * content:  More exceptions
 */
class MoreExceptionActivity : BaseViewBindActivity<ActivityMoreExceptionBinding>(){
    override fun getViewBinding(inflater: LayoutInflater): ActivityMoreExceptionBinding {
        return ActivityMoreExceptionBinding.inflate(inflater)
    }

    override fun initView() {
        // The caller must put a serializable ArrayList of Abnormal_order_log under the
        // exceptionList key; if the extra is missing, this cast throws.
        val exceptionList = intent.getSerializableExtra("exceptionList") as ArrayList<Abnormal_order_log>
        binding.viewTop.btnBack.throttleClicks{finish()}
        binding.viewTop.tvTitle.text = "异常记录"
        binding.lvException.adapter = ExceptionNorAdapter(this, exceptionList)
    }
}
