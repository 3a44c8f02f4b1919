package com.evsatro.bean

import com.qpg.distributor.R

/**
 * 通用的，标题-内容子item的数据
 */
class ItemCommonMenuBean(
        var title: String? = null,
        var titleColorRes: Int = R.color.color_323233,
        var content: String? = null,
        var contentColorRes: Int = R.color.color_323233
)
