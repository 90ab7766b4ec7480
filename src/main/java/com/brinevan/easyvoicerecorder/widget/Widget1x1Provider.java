/*
 * The 1x1 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget1x1Provider extends AbstractRecorderWidgetProvider {
}
