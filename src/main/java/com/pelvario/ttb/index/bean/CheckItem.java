/*
 * Mutable holder for one item: a name, a date, a device id, a quantity, a surplus quantity and a
 * description. Every field uses a reference type, so each stays null until it is set.
 */
package com.pelvario.ttb.index.bean;

public class CheckItem {

    private String name ;
    private String date ;
    /**
     * A boxed Long, so the getter can return null and unboxing it to a long would then throw.
     */
    private Long devId ;
    private Integer quantity ;
    /**
     * Also boxed, so it can be null when no value has been set.
     */
    private Integer surplusQuantity ;
    private String desc ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(Integer surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
