/*
 * Holds a single message type for a grouped-message request.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

/**
 * 分组消息请求参数
 */
public class MessageGroupParam {
    public String messageType;
}
