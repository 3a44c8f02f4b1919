/*
 * Shares the selected order ids and the on-screen hints with observers through LiveData. Both
 * lists are changed in place and then handed back to their LiveData, because an in-place change
 * alone notifies no observer. addHint keeps one entry per type, ordered by type.
 */
package com.evsatro.normalMode.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsatro.model.MainHint

class OrdersFragmentViewModel : ViewModel(){
    private val _selectOrderIds = MutableLiveData<MutableList<String>>()
    val selectOrderIds: LiveData<MutableList<String>>
        get() = _selectOrderIds

    init {
        _selectOrderIds.value = mutableListOf()
    }

    fun addSelectOrderId(orderId: String) {
        selectOrderIds.value?.add(orderId)
        // setValue notifies observers at once and must run on the main thread; postValue then
        // queues another delivery of the same list.
        _selectOrderIds.value = selectOrderIds.value
        _selectOrderIds.postValue(selectOrderIds.value)
    }

    fun removeSelectOrderId(orderId: String) {
        selectOrderIds.value?.remove(orderId)
        _selectOrderIds.value = selectOrderIds.value
        _selectOrderIds.postValue(selectOrderIds.value)
    }

    fun clearSelectOrderId(){
        selectOrderIds.value?.clear()
        _selectOrderIds.value = selectOrderIds.value
        _selectOrderIds.postValue(selectOrderIds.value)
    }

    fun isSelectOrderId(orderId:String):Boolean{
        return selectOrderIds.value?.contains(orderId)?:false
    }

    private val _hints = MediatorLiveData<MutableList<MainHint>>()
    val hints: MediatorLiveData<MutableList<MainHint>>
        get() = _hints

    /**
     * removeHint is called from inside addHint; the monitor is reentrant, so a thread that already
     * holds it is not blocked.
     */
    @Synchronized
    fun addHint(hint: MainHint) {
        val hs = hints.value ?: mutableListOf()
        var item: MainHint? = hs.find { it.type == hint.type }
        if (item != null) {
            hs.remove(item)
        }
        hs.add(hint)
        // Example: with types [1, 2], adding type 0 gives [0, 1, 2], and the check below then
        // drops type 1, leaving [0, 2].
        if(hs.size>1)hs.sortBy { it.type }
        _hints.value = hs
        _hints.postValue(hs)

        item = hs.find { it.type == 0 }
        if (item != null) {
            // a type 0 hint displaces the type 1 hint
            removeHint(1)
        }
    }

    @Synchronized
    fun removeHint(type: Int) {
        val hs = hints.value ?: mutableListOf()
        try {
            val item: MainHint? = hs.find { it.type == type }
            hs.remove(item)
        } catch (_: Exception) {
        }
        _hints.postValue(hs)
    }
}
