/*
 * Carries a list of message UUIDs with a template number and a type, behind getters and setters;
 * unlike the Serializable params here, it does not implement Serializable.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.util.List;

public class DoneToReadParam {

    /**
     * The setter keeps the caller's list itself, so later changes to that list show up here.
     */
    private List<String> messageUuidS;
    private String templateNo;
    private String type;

    public List<String> getMessageUuidS() {
        return messageUuidS;
    }

    public void setMessageUuidS(List<String> messageUuidS) {
        this.messageUuidS = messageUuidS;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public void setTemplateNo(String templateNo) {
        this.templateNo = templateNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
