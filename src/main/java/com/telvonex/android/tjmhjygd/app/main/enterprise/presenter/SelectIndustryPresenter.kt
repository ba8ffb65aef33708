/*
 * Loads the two levels of industry classification for SelectIndustryView and hands the lists back
 * to it. Each load builds a request from the inherited api and wraps an anonymous onNext listener
 * in a level-specific SubscriberListener, so errors it does not handle reach the view. It then
 * subscribes through either the progress or the custom pipeline, chosen by a hard-coded subscriber
 * type. Level 1 always takes the custom pipeline, and level 2 the progress pipeline.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import android.content.Context

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1Param
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2Param
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.base.BasePresenter
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable

class SelectIndustryPresenter: BasePresenter<SelectIndustryView>() {

    /**
     * Requests the top-level classes: grade level 1, with no name filter and no parent id.
     */
    fun getLevelOneClassify(){
        val level1Classify: Observable<BaseResponse<List<IndustryLevel1>>> = api.getLevel1Classify(
            IndustryLevel1Param(
                classifyName = null,
                gradeLevel = 1,
                parentClassifyId = null
            )
        )
        // Fixed to CUSTOM_SUBSCRIBER, so only the custom branch below runs here.
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(t: Any?) {
                // A null result returns early, so onLevel1Result only gets a non-null list.
                // Generic erasure means the cast checks only that t is a List.
                view?.run { onLevel1Result(t as List<IndustryLevel1>? ?: return) }
            }
        }
        // 未被监听器处理的错误交给界面统一处理
        val subscriberListener = LevelOneSubscriberListener(listener, this)
        // Requires an attached view: the !! throws when view is null, even on the custom path,
        // which does not use the context.
        val attachContext = view!!.getAttachContext()
        // The else branch covers any other MySubscriberType and subscribes nothing.
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                level1Classify.compose(LevelOneTransformer)
                    .subscribeWith(MyProgressSubscriber<Any>(subscriberListener, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                level1Classify.compose(LevelOneCustomTransformer)
                    .subscribeWith(MyCustomSubscriber<Any>(subscriberListener))
            else -> {}
        }
    }


    /**
     * Delegates unchanged to getLevel2Classify2.
     */
    fun getLevel2Classify(context: Context, param: IndustryLevel2Param ){
        getLevel2Classify2(context, param)
    }

    fun getLevel2Classify2(context: Context, param: IndustryLevel2Param){
        // Only the id and classifyName of param are sent.
        val level2Classify2: Observable<BaseResponse<List<IndustryLevel2>>> =
            api.getLevel2Classify2(param.id, param.classifyName)
        // Fixed to PROGRESS_SUBSCRIBER, so the request runs through Level2Transformer with a
        // progress subscriber.
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(t: Any?) {
                // A null result returns early, and the cast checks only that t is a List.
                view?.run { onLevel2Result(t as List<IndustryLevel2>? ?: return) }
            }
        }
        // 未被监听器处理的错误交给界面统一处理
        val subscriberListener = Level2SubscriberListener(listener, this)
        // The progress branch is taken, so both the view and its attach context must be non-null,
        // or the !! operators throw.
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                level2Classify2.compose(Level2Transformer)
                    .subscribeWith(MyProgressSubscriber<Any>(subscriberListener, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                level2Classify2.compose(Level2CustomTransformer)
                    .subscribeWith(MyCustomSubscriber<Any>(subscriberListener))
            else -> {}
        }
    }
}
