/*
 * The 2x1 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget2x1Provider extends AbstractRecorderWidgetProvider {
}
