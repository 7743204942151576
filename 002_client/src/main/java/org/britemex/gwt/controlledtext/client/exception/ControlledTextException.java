/*
 * Checked exception carrying an optional message and cause, declared by the text service's remote
 * call.
 */
package org.britemex.gwt.controlledtext.client.exception;

import java.io.Serializable;

public class ControlledTextException extends Exception implements Serializable{
	
	private String message;
	
	private static final long serialVersionUID = -417716819778167152L;

	public ControlledTextException() {
		super();
	}

	public ControlledTextException(String message) {
		super(message);
		this.message = message;
	}

	public ControlledTextException(Throwable cause) {
		super(cause);
	}

	public ControlledTextException(String message, Throwable cause) {
		super(message, cause);
		this.message = message;
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		// Returns only a message given to a constructor, so the no-argument and cause-only forms
		// yield null rather than the cause's text.
		return message;
	}
	
}
