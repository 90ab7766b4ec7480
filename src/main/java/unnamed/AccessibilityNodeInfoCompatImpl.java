/*
 * Forwards every NodeInfoCompatBase operation unchanged to the static NodeInfoPlatform method of
 * the same name, passing the node as an untyped Object together with the View, Rect, text, flag or
 * granularity argument, and returning its result. The operations cover tree links (parent, child
 * count, children, source), bounds in the parent and on screen, text fields (class name, content
 * description, package name, text), and state flags (checkable, checked, focusable, focused,
 * visible, accessibility focus, selected, clickable, enabled) with their setters, plus recycle. No
 * state is held here, so behavior and null handling are those of NodeInfoPlatform.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

class AccessibilityNodeInfoCompatImpl extends NodeInfoCompatBase {
    public Object getParent(Object obj) {
        return NodeInfoPlatform.getParent(obj);
    }

    public void setMovementGranularities(Object obj, int i) {
        NodeInfoPlatform.setMovementGranularities(obj, i);
    }

    public void setSource(Object obj, View view) {
        NodeInfoPlatform.setSource(obj, view);
    }

    public int getChildCount(Object obj) {
        return NodeInfoPlatform.getChildCount(obj);
    }

    public void setBoundsInParent(Object obj, Rect rect) {
        NodeInfoPlatform.setBoundsInParent(obj, rect);
    }

    public void getBoundsInParent(Object obj, Rect rect) {
        NodeInfoPlatform.getBoundsInParent(obj, rect);
    }

    public void setBoundsInScreen(Object obj, Rect rect) {
        NodeInfoPlatform.setBoundsInScreen(obj, rect);
    }

    public void getBoundsInScreen(Object obj, Rect rect) {
        NodeInfoPlatform.getBoundsInScreen(obj, rect);
    }

    public CharSequence getClassName(Object obj) {
        return NodeInfoPlatform.getClassName(obj);
    }

    public CharSequence getContentDescription(Object obj) {
        return NodeInfoPlatform.getContentDescription(obj);
    }

    public CharSequence getPackageName(Object obj) {
        return NodeInfoPlatform.getPackageName(obj);
    }

    public CharSequence getText(Object obj) {
        return NodeInfoPlatform.getText(obj);
    }

    public boolean isCheckable(Object obj) {
        return NodeInfoPlatform.isCheckable(obj);
    }

    public boolean isChecked(Object obj) {
        return NodeInfoPlatform.isChecked(obj);
    }

    public boolean isFocusable(Object obj) {
        return NodeInfoPlatform.isFocusable(obj);
    }

    public boolean isFocused(Object obj) {
        return NodeInfoPlatform.isFocused(obj);
    }

    public boolean isVisibleToUser(Object obj) {
        return NodeInfoPlatform.isVisibleToUser(obj);
    }

    public boolean isAccessibilityFocused(Object obj) {
        return NodeInfoPlatform.isAccessibilityFocused(obj);
    }

    public boolean isSelected(Object obj) {
        return NodeInfoPlatform.isSelected(obj);
    }

    public boolean isClickable(Object obj) {
        return NodeInfoPlatform.isClickable(obj);
    }

    public boolean isLongClickable(Object obj) {
        return NodeInfoPlatform.isLongClickable(obj);
    }

    public boolean isEnabled(Object obj) {
        return NodeInfoPlatform.isEnabled(obj);
    }

    public void setClassName(Object obj, CharSequence charSequence) {
        NodeInfoPlatform.setClassName(obj, charSequence);
    }

    public void setContentDescription(Object obj, CharSequence charSequence) {
        NodeInfoPlatform.setContentDescription(obj, charSequence);
    }

    public void setText(Object obj, CharSequence charSequence) {
        NodeInfoPlatform.setText(obj, charSequence);
    }

    public void setCheckable(Object obj, boolean z) {
        NodeInfoPlatform.setCheckable(obj, z);
    }

    public void setChecked(Object obj, boolean z) {
        NodeInfoPlatform.setChecked(obj, z);
    }

    public void setFocusable(Object obj, boolean z) {
        NodeInfoPlatform.setFocusable(obj, z);
    }

    public void setFocused(Object obj, boolean z) {
        NodeInfoPlatform.setFocused(obj, z);
    }

    public void setVisibleToUser(Object obj, boolean z) {
        NodeInfoPlatform.setVisibleToUser(obj, z);
    }

    public void setAccessibilityFocused(Object obj, boolean z) {
        NodeInfoPlatform.setAccessibilityFocused(obj, z);
    }

    public void setSelected(Object obj, boolean z) {
        NodeInfoPlatform.setSelected(obj, z);
    }

    public void setParent(Object obj, View view) {
        NodeInfoPlatform.setParent(obj, view);
    }

    public void addChild(Object obj, View view) {
        NodeInfoPlatform.addChild(obj, view);
    }

    public void recycle(Object obj) {
        NodeInfoPlatform.recycle(obj);
    }
}
