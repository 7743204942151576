/*
 * Integer codes naming each kind of association; AssociatedTo compares them with equals, so only
 * their values matter.
 */
package org.britemex.gwt.associatedto.client.dto;

public class AssociatedToConstants {
    public static Integer SPECIMEN_NUMBER = new Integer(0);
    public static Integer OBSERVATION_NUMBER = new Integer(1);
    public static Integer GATHERING_CODE = new Integer(2);
    public static Integer NO_ASSOCIATION = new Integer(3);
}
