/*
 * Process-wide event bus built on a serialized RxJava PublishSubject. post pushes any object to
 * current subscribers, and toObservable gives a type-filtered stream delivered on the Android main
 * thread. Subscribers see only events posted after they subscribe, and callers dispose their
 * subscriptions through unRegister.
 */
package com.evsatro.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class EventBus private constructor() {
    private var mBus: Subject<Any>? = null

    fun post(any: Any) {
        mBus!!.onNext(any)
    }

    fun toObservable(tClass: Class<Any>): Observable<Any> {
        return mBus!!.ofType(tClass)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun hasObservers(): Boolean {
        return mBus!!.hasObservers()
    }

    fun unRegister(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }

    fun unRegister(vararg disposable: Disposable?) {
        for (item in disposable) {
            if (item != null && !item.isDisposed()) {
                item.dispose()
            }
        }
    }

    companion object {
        /**
         * Created once, on the first getInstance() call, with synchronization guarding the
         * creation.
         */
        private val bus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EventBus()
        }

        fun getInstance() = bus
    }

    /**
     * toSerialized lets post be called from several threads at once.
     */
    init {
        mBus = PublishSubject.create<Any>().toSerialized()
    }
}
