/*
 * A FrameLayout that inflates one layout and fills in a left title, an optional center text, a
 * right-hand content text, an optional clickable action label and an optional image thumbnail.
 * Each public render method sets only the pieces it needs, making each of them visible, and then
 * applies its isGone flag to the root view as its last step. Render methods that call
 * renderLeftRightView pass false to it and then reapply their own flag, so the caller's flag is
 * the one that takes effect. Pieces a render does not set are never hidden here, so they keep
 * whatever visibility they already had.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ViewOrderDetailCommonBinding
import com.evsatro.application.RunFastApplication
import com.evsatro.image.GlideImageEngine
import com.evsatro.util.DisplayUtils
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

/**
 * 描述  通用的文字显示View
 */
class OrderDetailCommonView constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {
    private var viewBinding =
        ViewOrderDetailCommonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 初始化：最基础的两个TextView
     */
    fun renderLeftRightView(leftString: String?, rightString: String?, isGone: Boolean = false) {
        setLeftView(leftString)
        setRightView(rightString)
        setVisible(isGone)
    }

    /**
     * 初始化：中间有个TextView
     */
    fun renderLeftCenterRightView(leftString: String?, centerString: String?, rightString: String?, isGone: Boolean = false) {
        setCenterView(centerString)
        renderLeftRightView(leftString, rightString, false)
        // Caps the title at half the screen width, for example 540 px on a 1080 px wide screen, so
        // it leaves room for the center and right texts.
        setLeftViewMaxWidth(DisplayUtils.screenWidth / 2)
        setVisible(isGone)
    }


    fun renderLeftRightCustomView(leftString: String?, rightString: String?, customString: String?, click: () -> Unit, isGone: Boolean = false) {
        renderLeftRightView(leftString, rightString, false)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    fun renderLeftCustomView(leftString: String?, customString: String?, click: () -> Unit, isGone: Boolean = false) {
        setLeftView(leftString)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    fun renderLeftCustomView(leftString: String?, rightString:String?, customString: String?, click: () -> Unit, isGone: Boolean = false) {
        setLeftView(leftString)
        setRightView(rightString)
        setCustomView(customString, click)
        setVisible(isGone)
    }

    /**
     * Unlike the other render methods, isGone defaults to true here, so the whole view stays
     * hidden unless the caller passes false.
     */
    fun renderLeftImageView(leftString: String?, images: ArrayList<String>?, isGone: Boolean = true) {
        setLeftView(leftString)
        setImageView(images)
        setVisible(isGone)
    }

    /**
     * 初始化左侧的标题
     */
    private fun setLeftView(titleText: String?) {
        viewBinding.tvTitle.visibility = VISIBLE
        viewBinding.tvTitle.text = titleText
    }

    private fun setLeftViewMaxWidth(width: Int) {
        viewBinding.tvTitle.maxWidth = width
    }

    /**
     * 初始化中间的标题
     */
    private fun setCenterView(centerString: String?) {
        viewBinding.tvNum.visibility = VISIBLE
        viewBinding.tvNum.text = centerString
    }

    /**
     * 初始化右侧的标题
     */
    private fun setRightView(rightText: String?) {
        viewBinding.tvContent.visibility = VISIBLE
        viewBinding.tvContent.text = rightText
    }

    /**
     * 初始化特殊的功能按钮
     */
    private fun setCustomView(customText: String?, click: () -> Unit) {
        viewBinding.tvCustom.visibility = VISIBLE
        viewBinding.tvCustom.text = customText
        // Each call attaches the given lambda through throttleClicks, so clicks on the label are
        // throttled rather than passed straight through.
        viewBinding.tvCustom.throttleClicks {
            click()
        }
    }

    private fun setImageView(images: ArrayList<String>?) {
        // A null or empty list returns before the image container is made visible, so no thumbnail
        // is shown.
        if (images.isNullOrEmpty()) return
        viewBinding.rlImage.visibility = VISIBLE
        // Only the first URL is loaded as the thumbnail, using the application instance rather
        // than this view's context.
        Glide.with(RunFastApplication.getAppInstance()).load(images[0]).into(viewBinding.ivImage)
        viewBinding.rlImage.throttleClicks {
            // Tapping the thumbnail opens the full list in portrait at position 0, and tapping an
            // image inside the browser closes it.
            MNImageBrowser.with(context)
                    .setCurrentPosition(0)
                    .setImageEngine(GlideImageEngine()) //图片加载引擎
                    .setImageList(images)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setOnClickListener { activity, imageView, position, url ->
                        MNImageBrowser.finishImageBrowser()
                    }
                    .show(viewBinding.rlImage)
        }
    }

    /**
     * Exposes the right-hand TextView so callers can style it beyond just setting its text.
     */
    val rightTextView: TextView
        get() = viewBinding.tvContent

    /**
     * true makes the whole view GONE and false makes it VISIBLE.
     */
    private fun setVisible(isGone: Boolean) {
        viewBinding.root.visibility = if (isGone) {
            GONE
        } else{
            VISIBLE
        }
    }
}
