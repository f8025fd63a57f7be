/*
 * Mutable event payload that pairs a string tag with an optional object; the one-argument
 * constructor leaves data null. data is public and also has accessors, and receivers must cast
 * getData() to whatever type the sender stored.
 */
package com.pelvario.baselibrary.constants;

/**
 * 广播数据模型
 */
public final class TaggedData {

    /**
     * 设置标记
     *
     * @param tag 广播标记
     */
    public TaggedData(String tag) {
        this.tag = tag;
    }

    public TaggedData(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    /**
     * 广播标记
     */
    private String tag;

    /**
     * 广播数据
     */
    public Object data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
