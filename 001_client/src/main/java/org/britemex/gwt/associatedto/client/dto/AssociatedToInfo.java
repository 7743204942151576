package org.britemex.gwt.associatedto.client.dto;

/**
 * An association type (see AssociatedToConstants) with its text value.
 */
public class AssociatedToInfo {
	private Integer type;
	private String value;

	/**
	 * Both values are stored as given, with no check against the constants and no null check.
	 */
	public AssociatedToInfo(Integer type, String value) {
		this.type = type;
		this.value = value;
	}

	public Integer getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
