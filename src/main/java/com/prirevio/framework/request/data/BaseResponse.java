/*
 * Holds one server reply: a numeric code, two separate message fields, a state string, a generic
 * payload and a dataType tag set by JsonFormatParser. BaseRequestBusiness reads code, state, msg
 * and data to decide between success and error. toString and getNewJsonStrin build the same
 * brace-wrapped text from data, code, message, msg and dataType only.
 */
package com.prirevio.framework.request.data;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int code;
    public String message;
    public String msg;
    public String state;
    public T data;
    /**
     * Set by JsonFormatParser to 0, 1 or 2 to tell which path produced data.
     */
    public int dataType;
    public String sign;
    public long currentTime;
    public boolean result;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewJsonStrin(){
        return "{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                ", dataType=" + dataType +
                '}';
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // JsonFormatParser calls this on a still-empty response, so it then yields {data=null,
        // code=0, message='null', msg='null', dataType=0}.
        return "{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                ", dataType=" + dataType +
                '}';
    }
}
