/*
 * Callbacks for media widgets: onMediaSelected receives the widget itself, onEditMediaInfo an
 * identifier string.
 */
package org.britemex.gwt.galleries.client.listener;

import com.google.gwt.user.client.EventListener;
import com.google.gwt.user.client.ui.Widget;

/**
 * Listener for media widget
 *
 */
public interface BaseMediaListener extends EventListener {
	public void onMediaSelected(Widget widget);
	public void onEditMediaInfo(String id);
}
