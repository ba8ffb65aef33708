package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

/**
 * 应用消息详情列表请求参数
 */
public class MessageDetailListParam {

    private String messageType;
    private boolean dailyGroupFlag;
    private String appUuid;
    private DetailPageBean page;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setDailyGroupFlag(boolean dailyGroupFlag) {
        this.dailyGroupFlag = dailyGroupFlag;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setPage(DetailPageBean page) {
        this.page = page;
    }

    /**
     * 分页
     */
    public static class DetailPageBean {
        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
