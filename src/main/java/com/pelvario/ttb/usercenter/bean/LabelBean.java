/*
 * Empty type with no fields or methods and no base class beyond Object.
 */
package com.pelvario.ttb.usercenter.bean;

public class LabelBean {
}
