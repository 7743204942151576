package org.britemex.gwt.controlledtext.client.dto;

import java.io.Serializable;

/**
 * A controlled text: its id and its name. Travels by GWT RPC.
 */
public class TextInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	/**
	 * GWT RPC needs a no-argument constructor. It leaves id at 0 and name null.
	 */
	public TextInfo() {
	}

	public TextInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
