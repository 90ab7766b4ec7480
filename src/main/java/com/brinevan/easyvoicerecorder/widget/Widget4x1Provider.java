/*
 * The 4x1 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget4x1Provider extends AbstractRecorderWidgetProvider {
}
