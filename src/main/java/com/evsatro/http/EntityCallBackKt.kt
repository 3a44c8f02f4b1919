/*
 * Wraps a lambda as an EntityCallBack or EntityArrayCallBack, so callers pass a closure instead of
 * subclassing. Each onCallBack forwards its success flag and Body unchanged. JvmName fixes the
 * Java class name as EntityCallBackKt.
 */
@file:JvmName("EntityCallBackKt")

package com.evsatro.http

import com.evsatro.model.Body

fun <U>getEntity(clazz:Class<U>,callBack:(Boolean,Body<U>) -> Unit):EntityCallBack<U>{
    return object :EntityCallBack<U>(clazz){
        override fun onCallBack(isSuccess: Boolean, response: Body<U>) {
            callBack.invoke(isSuccess,response)
        }
    }
}
fun <U>getArrayEntity(clazz:Class<U>,callBack:(Boolean,Body<List<U>>) -> Unit):EntityArrayCallBack<U>{
    return object :EntityArrayCallBack<U>(clazz){
        override fun onCallBack(isSuccess: Boolean, response: Body<List<U>>) {
            callBack.invoke(isSuccess,response)
        }

    }
}
