/*
 * Asynchronous counterpart used by the client; each call hands its List result to the callback's
 * onSuccess as an Object.
 */
package org.britemex.gwt.taxonomy.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface TaxonSelectorRPCAsync {
	void getTaxonInfo(String taxonName, AsyncCallback callback);
	void getTaxonsInfo(List<String> literalTaxonIds, AsyncCallback callback);
}
