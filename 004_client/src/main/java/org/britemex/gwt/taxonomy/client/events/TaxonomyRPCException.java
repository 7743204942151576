package org.britemex.gwt.taxonomy.client.events;

import java.io.Serializable;

/**
 * Just an auxiliar exception to manage errores of RPC execution for this widget.
 * 
 */
public class TaxonomyRPCException extends Exception implements Serializable{
	
	private String message;	
	private static final long serialVersionUID = -417716819778167152L;

	public TaxonomyRPCException(){		
	}
	
	public TaxonomyRPCException(String msg){
		super(msg);
		this.message = msg;
	}
	
	public TaxonomyRPCException(Throwable cause){
		super(cause);
	}
	
	public TaxonomyRPCException(String msg, Throwable cause){
		super(msg, cause);
		this.message = msg;
	}
	
	/**
	 * Returns only the message given to a constructor, so an exception built from a cause alone
	 * reports null.
	 */
	public String getMessage(){
		return this.message;
	}
}
