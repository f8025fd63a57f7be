/*
 * Empty package-private class with no fields or behavior.
 */
package com.jalsato.widget;

class WidgetPlaceholder {}
