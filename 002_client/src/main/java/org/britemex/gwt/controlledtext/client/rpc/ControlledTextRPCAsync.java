/*
 * Asynchronous GWT counterpart of ControlledTextRPC; results arrive through the passed callback.
 */
package org.britemex.gwt.controlledtext.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface ControlledTextRPCAsync {
	
	public void getTextInfo(String name, AsyncCallback callback);
	
	public void getAllTexts(AsyncCallback callback);

}
