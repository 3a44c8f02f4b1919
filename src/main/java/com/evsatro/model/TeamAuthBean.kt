/*
 * Serializable holder for a team's verification details; every field starts null except tel, which
 * starts empty.
 */
package com.evsatro.model

import java.io.Serializable

class TeamAuthBean : Serializable {
    //团队名称
    var team_name: String? = null

    //法人身份证照片
    var photo: String? = null

    //营业执照照片
    var business_img: String? = null

    //地址
    var address: String? = null

    //电话
    var tel: String = ""

    //审核状态
    var status: String? = null
}
