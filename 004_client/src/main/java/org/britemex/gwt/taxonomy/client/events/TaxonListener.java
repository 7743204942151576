/*
 * Callback that receives a chosen taxon's display text and id value.
 */
package org.britemex.gwt.taxonomy.client.events;

import com.google.gwt.user.client.EventListener;

public interface TaxonListener extends EventListener{
	public void onTaxonSelected(String text, String value);
}
