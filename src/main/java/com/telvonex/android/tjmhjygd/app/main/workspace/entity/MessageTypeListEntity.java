/*
 * Summary row for one message group: count, latest content and time as strings, plus its app and
 * template.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

/**
 * 消息状态列表分组消息信息接收类
 */
public class MessageTypeListEntity {
    public String msgCount;
    public String latestMsgContent;
    public String latestMsgTime;
    public String appIcon;
    public String appName;
    public String appCode;
    public String templateNo;
    public String appUuid;


}
