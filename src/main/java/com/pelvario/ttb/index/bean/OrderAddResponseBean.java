/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.pelvario.ttb.index.bean;

public class OrderAddResponseBean {

}
