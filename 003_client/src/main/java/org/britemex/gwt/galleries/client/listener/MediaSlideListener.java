package org.britemex.gwt.galleries.client.listener;

import com.google.gwt.user.client.EventListener;

/**
 * Listener for Media Slide Widget
 *
 */
public interface MediaSlideListener extends EventListener {
	/**
	 * Fired only when a listener is registered on the slide.
	 */
	public void onPreviousClicked();
	public void onNextClicked();
}
