package org.britemex.gwt.galleries.client.dto;

import java.io.Serializable;

/**
 * What a media widget shows: the type, the media URL, a title and up to eight info lines.
 */
public class DisplayInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private DisplayType type;
	private String url;
	private String title;
	private String info1;
	private String info2;
	private String info3;
	private String info4;
	private String info5;
	private String info6;
	private String info7;
	private String info8;

	/**
	 * GWT RPC needs a no-argument constructor.
	 */
	public DisplayInfo() {
	}

	/**
	 * All info lines stay null until setInfo is called.
	 */
	public DisplayInfo(DisplayType type, String url, String title) {
		this.type = type;
		this.url = url;
		this.title = title;
	}

	/**
	 * Sets the info lines in order; lines not given stay null.
	 */
	public void setInfo(String... info) {
		// Each call replaces all eight lines. setInfo("a", "b") sets info1 and info2 and leaves
		// info3 to info8 null. More than eight arguments throw ArrayIndexOutOfBoundsException.
		String[] lines = new String[8];
		for (int i = 0; i < info.length; i++)
			lines[i] = info[i];
		info1 = lines[0];
		info2 = lines[1];
		info3 = lines[2];
		info4 = lines[3];
		info5 = lines[4];
		info6 = lines[5];
		info7 = lines[6];
		info8 = lines[7];
	}

	public DisplayType getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getInfo1() {
		return info1;
	}

	public String getInfo2() {
		return info2;
	}

	public String getInfo3() {
		return info3;
	}

	public String getInfo4() {
		return info4;
	}

	public String getInfo5() {
		return info5;
	}

	public String getInfo6() {
		return info6;
	}

	public String getInfo7() {
		return info7;
	}

	public String getInfo8() {
		return info8;
	}
}
