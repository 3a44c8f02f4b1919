/*
 * Shows the dialogs for real-name verification status and for agreement consent.
 * showInsuranceAuditDialog picks one of three AlertDialogs, or opens VerifiedActivity directly,
 * based on an auth status that is passed in or read from GlobalVariables.user. Two of those
 * dialogs offer a button back to VerifiedActivity. showAgreement shows an AgreementDialog whose
 * links open AgreementActivity for a chosen agreement type. Its agree button records consent, and
 * its disagree button closes the host activity.
 */
package com.evsatro.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.evsatro.activity.AgreementActivity
import com.evsatro.activity.verified.VerifiedActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Agreement
import com.evsatro.views.AgreementDialog

object DialogUtils {
    //实名认证弹窗
    fun showInsuranceAuditDialog(context: Context, toState: Int = -1, onPositionClick: (() -> Unit)? = null) {
        // A toState of -1 means the status is read from the current user; a null user or auth
        // record gives null, which falls to the else branch. For example, toState = 3 shows the
        // expired dialog regardless of the stored status.
        var isInsuranceStatus = if (toState == -1) GlobalVariables.user?.real_name_auth?.auth_status else toState
        val builder = AlertDialog.Builder(context)
        when (isInsuranceStatus) {
            0 -> {//审核中
                builder.setTitle("认证中")
                // Requires GlobalVariables.user to be non-null; the team phone number is embedded
                // in the HTML message.
                builder.setMessage(Html.fromHtml("<p>实名认证审核中，若有疑问，请联系团队</p><p>团队电话：<font color='#338FFF'>${GlobalVariables.user!!.team.contact_tel}</font></p>"))
                // Only this branch calls onPositionClick, and it runs before the dialog is
                // dismissed.
                builder.setPositiveButton("知道了") { dialog, which ->
                    onPositionClick?.invoke()
                    dialog.dismiss()
                }
                builder.show()


            }

            2 -> {
                builder.setTitle("未通过")
                builder.setMessage(Html.fromHtml("<p>${GlobalVariables.user!!.real_name_auth.desc}，如有疑问请联系团队</p><p>团队电话：<font color='#338FFF'>${GlobalVariables.user!!.team.contact_tel}</font></p>"))
                builder.setPositiveButton("重新认证") { dialog, which ->
                    context.startActivity(Intent(context, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                builder.setNegativeButton("稍后认证") { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }

            3 -> {
                builder.setTitle("已失效")
                builder.setMessage(
                    Html.fromHtml(
                        "<p>您的实名认证资料已失效，请重新认证</p>" + "<p>团队电话：" + "<font color='#338FFF'>" + GlobalVariables.user!!.team.contact_tel + "</font>" + "</p>"
                    )
                )
                builder.setPositiveButton("重新认证") { dialog, which ->
                    context.startActivity(Intent(context, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                builder.setNegativeButton("稍后认证") { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }

            else -> {
                // Covers 1, null and any other value: no dialog is shown and onPositionClick is
                // not called.
                context.startActivity(Intent(context, VerifiedActivity::class.java)) //未认证
            }

        }


    }

    //显示协议对话框
    fun showAgreement(agreements:List<Agreement>,activity: FragmentActivity,isUpdate:Boolean=false,success:(()->Unit)?=null) {
        val dialog = AgreementDialog.newInstance(null)
        dialog.isUpdate=isUpdate
        dialog.setOnClick(object : AgreementDialog.OnClick {
            override fun onClickUserAgreement() {
                val intent = Intent(activity, AgreementActivity::class.java)
                // If several agreements share the type, the last one's extras win; if none match,
                // AgreementActivity starts with no title or type extras.
                agreements.forEach {
                    if (it.agreement_type == "2") {
                        intent.putExtra("title", it.title)
                        intent.putExtra("type", it.agreement_type)
                    }
                }
                activity.startActivity(intent)
            }

            override fun onClickPrivacyPolicy() {
                val intent = Intent(activity, AgreementActivity::class.java)
                agreements.forEach {
                    if (it.agreement_type == "4") {
                        intent.putExtra("title", it.title)
                        intent.putExtra("type", it.agreement_type)
                    }
                }
                activity.startActivity(intent)
            }

            override fun onClickDisclaimerAgreement() {
                val intent = Intent(activity, AgreementActivity::class.java)
                agreements.forEach {
                    if (it.agreement_type == "1") {
                        intent.putExtra("title", it.title)
                        intent.putExtra("type", it.agreement_type)
                    }
                }
                activity.startActivity(intent)
            }

            override fun onAgree() {
                // The flag is saved before the dialog closes and success runs.
                DeviceConfigUtil.putBoolean("showAgreementDialog",true)
                dialog.dismiss()
                success?.invoke()
            }

            override fun onDisagree() {
                // Declining closes the host activity instead of the dialog.
                activity.finish()
            }
        })
        // Shown through the activity's fragment manager under the tag AgreementDialog.
        dialog.show(activity.supportFragmentManager,"AgreementDialog")
    }
}
