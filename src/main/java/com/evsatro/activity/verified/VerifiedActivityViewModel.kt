/*
 * Holds the verification screen's state: four observable strings that start empty, and several
 * plain fields whose changes notify no observers.
 */
package com.evsatro.activity.verified

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VerifiedActivityViewModel : ViewModel() {

    val realName = MutableLiveData<String>("")
    val idCard = MutableLiveData<String>("")
    val startTime = MutableLiveData<String>("")
    val expireTime = MutableLiveData<String>("")

    /**
     * postValue can be called from any thread; observers get the value later on the main thread,
     * and if several posts come before dispatch, only the last one is delivered.
     */
    fun setRealName(real_name: String) {
        realName.postValue(real_name)
    }

    fun setIdCard(id_card: String) {
        idCard.postValue(id_card)
    }

    fun setStartTime(start_time: String) {
        startTime.postValue(start_time)
    }

    fun setExpireTime(expire_time: String) {
        expireTime.postValue(expire_time)
    }

    var id_card_fornt = ""
    var id_card_back = ""
    var clearId = true
    var clearName = true
    var clearTime = true
    var status = 0
    var isSuccess = false

}
