/*
 * Checked exception carrying an optional message; getMessage returns only a message passed to a
 * constructor, never text taken from the cause.
 */
package org.britemex.gwt.galleries.client.exception;

import java.io.Serializable;

/**
 * Class to manage errors remotely
 *
 */
public class GalleriesRPCException extends Exception implements Serializable {

	private static final long serialVersionUID = -417716819778167152L;
	// custom message
  private String message;
  
  // default no-argument constructor
  public GalleriesRPCException() {
    super();
  }
  
  public GalleriesRPCException(String msg) {
    super(msg);
    this.message = msg;
  }
  
  public GalleriesRPCException(Throwable cause) {
    super(cause);
  }
  
  public GalleriesRPCException(String msg, Throwable t) {
    super(msg, t);
    this.message = msg;
  }

  /**
   * Returns null after the no-argument or cause-only constructors, since only the String
   * constructors set this field.
   */
  @Override
  public String getMessage() {
    return this.message;
  }

}
