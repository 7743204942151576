/*
 * Callback that receives an association type code and its text value whenever a change passes
 * validation.
 */
package org.britemex.gwt.associatedto.client.listener;

import com.google.gwt.user.client.EventListener;

public interface AssociatedToListener extends EventListener {
	public void onAssociationChange(Integer associationType, String associationValue);
}
