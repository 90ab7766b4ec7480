/*
 * The 2x2 home-screen widget.
 */
package com.brinevan.easyvoicerecorder.widget;

public class Widget2x2Provider extends AbstractRecorderWidgetProvider {
}
