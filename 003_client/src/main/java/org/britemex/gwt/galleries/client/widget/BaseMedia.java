/*
 * Common base for the media widgets, holding one listener and the DisplayInfo a subclass renders;
 * ImageThumbnail reads the listener on click.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.user.client.ui.Composite;

import org.britemex.gwt.galleries.client.dto.DisplayInfo;
import org.britemex.gwt.galleries.client.listener.BaseMediaListener;

public class BaseMedia extends Composite{
	private BaseMediaListener mediaListener = null;
	private DisplayInfo displayInfo = null;
	
	/**
	 * Replaces any earlier listener rather than adding one, so it behaves the same as
	 * setMediaListener.
	 */
	public void addMediaListener(BaseMediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public BaseMediaListener getMediaListener() {
		return mediaListener;
	}

	public void setMediaListener(BaseMediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public DisplayInfo getDisplayInfo() {
		return displayInfo;
	}

	public void setDisplayInfo(DisplayInfo displayInfo) {
		this.displayInfo = displayInfo;
	}
	
}
