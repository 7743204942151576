/*
 * Synchronous GWT remote service contract: look up one text's details by name, or list every
 * available text name.
 */
package org.britemex.gwt.controlledtext.client.rpc;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

import org.britemex.gwt.controlledtext.client.dto.TextInfo;
import org.britemex.gwt.controlledtext.client.exception.ControlledTextException;

public interface ControlledTextRPC extends RemoteService {
	
	/**
	 * Signals a failed lookup with ControlledTextException, which GWT carries back to the client.
	 */
	public TextInfo getTextInfo(String name) throws ControlledTextException;
	
	public List<String> getAllTexts();

}
