/*
 * Carries one pushed message as plain fields with getters and setters; it is Serializable so it
 * can travel as the intent extra that CIMEventBroadcastReceiver reads back.
 */
package com.torromex.okrt.android.cimSocket.model;

import java.io.Serializable;

/**
 * CIM 推送的一条消息
 */
public class Message implements Serializable {

    /**
     * Fixed so that data serialized with this class reads back while the fields stay compatible;
     * changing it makes reading earlier data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and timestamp read 0 until set, while every String field reads null, so callers must
     * check for null before using them.
     */
    private long id;

    /** 消息类型 */
    private String action;

    private String title;

    private String content;

    private String sender;

    private String receiver;

    /** content 的格式，如 json、text */
    private String format;

    private String extra;

    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
