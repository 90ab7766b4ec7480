/*
 * The 3x1 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget3x1Provider extends AbstractRecorderWidgetProvider {
}
