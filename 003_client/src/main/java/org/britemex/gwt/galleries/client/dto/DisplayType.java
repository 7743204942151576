/*
 * Ties each file type to the icon path shown for it; thumbnails read that path through getImageURL
 * to draw their type badge.
 */
package org.britemex.gwt.galleries.client.dto;

/**
 * Enumerated to define types of files available
 *
 */
public enum DisplayType {
	
	IMAGE("images/emblem-camera.png"),
	VIDEO("images/emblem-multimedia.png"),
	AUDIO("images/emblem-sound.png"),
	EDIT("images/stock_edit.png");
	private String imageURL;
	
	private DisplayType(String imageURL){
		this.imageURL = imageURL;
	}
	
	public String getImageURL() {
		return imageURL;
	}
}
