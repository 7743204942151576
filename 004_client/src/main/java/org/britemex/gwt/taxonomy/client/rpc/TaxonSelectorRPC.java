/*
 * Server-side service contract for looking up taxon records, either by one taxon name or by a list
 * of taxon ids.
 */
package org.britemex.gwt.taxonomy.client.rpc;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

import org.britemex.gwt.taxonomy.client.dto.TaxonInfo;
import org.britemex.gwt.taxonomy.client.events.TaxonomyRPCException;

public interface TaxonSelectorRPC extends RemoteService{
	/**
	 * Returns a list because one name can yield several entries, which the client settles with a
	 * selection dialog.
	 */
	public List<TaxonInfo> getTaxonInfo(String taxonName) throws TaxonomyRPCException;
	public List<TaxonInfo> getTaxonsInfo(List<String> literalTaxonIds) throws TaxonomyRPCException;
}
