/*
 * Names the two kinds of subscriber: one with progress, one custom.
 */
package com.telvonex.android.tjmhjygd.app.main.network

enum class MySubscriberType {
    PROGRESS_SUBSCRIBER,//带进度的订阅者
    CUSTOM_SUBSCRIBER,//自定义订阅者
}
