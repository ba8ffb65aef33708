package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.util.List;

/**
 * 应用消息详情列表
 */
public class MessageDetailListEntity {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * 一组待办消息
     */
    public static class DataBean {
        private List<MessageDetailListBean> todoList;

        public List<MessageDetailListBean> getTodoList() {
            return todoList;
        }

        public void setTodoList(List<MessageDetailListBean> todoList) {
            this.todoList = todoList;
        }
    }

    /**
     * 单条消息
     */
    public static class MessageDetailListBean {
        public String uuid;
        private String title;
        private String content;
        private String createTime;
        /**
         * 0未读 1已读
         */
        private String status;
        private String appRedirectUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAppRedirectUrl() {
            return appRedirectUrl;
        }

        public void setAppRedirectUrl(String appRedirectUrl) {
            this.appRedirectUrl = appRedirectUrl;
        }
    }
}
