/*
 * The 2x2For1x1 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget2x2For1x1Provider extends AbstractRecorderWidgetProvider {
}
