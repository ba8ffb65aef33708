/*
 * Holds an event's integer code and optional payload of type T, plus an optional EventCallback
 * that is set and read separately; toString shows the code and data but not the callback.
 */
package com.telvonex.android.tjmhjygd.common.model

import com.telvonex.android.tjmhjygd.common.EventCallback

/**
 * 事件响应模型
 */
class EventMessage<T> {
    @JvmField
    var code = 0
    @JvmField
    var data: T? = null
    /**
     * Null until setEventCallback is called; neither constructor sets it.
     */
    private var eventCallback: EventCallback? = null

    constructor(code: Int) {
        this.code = code
    }

    constructor(code: Int, data: T?) {
        this.code = code
        this.data = data
    }

    fun setEventCallback(eventCallback: EventCallback) {
        this.eventCallback = eventCallback
    }

    fun getEventCallback(): EventCallback? {
        return eventCallback
    }

    override fun toString(): String {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}'
    }
}
