package org.britemex.gwt.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.ArrayList;
import java.util.List;

import org.britemex.gwt.taxonomy.client.dto.TaxonInfo;
import org.britemex.gwt.taxonomy.client.events.TaxonomyRPCException;
import org.britemex.gwt.taxonomy.client.rpc.TaxonSelectorRPC;

/**
 * Stand-in for the application's taxonomy server: looks the taxa up in a short list kept in
 * memory, where "Morus" names both a plant and an animal genus.
 */
public class TaxonSelectorRPCImpl extends RemoteServiceServlet implements TaxonSelectorRPC {

	private static final long serialVersionUID = 1L;

	private static final TaxonInfo[] TAXA = { new TaxonInfo("1", "Quercus", "Plantae"),
			new TaxonInfo("2", "Morus", "Plantae"), new TaxonInfo("3", "Morus", "Animalia"),
			new TaxonInfo("4", "Panthera", "Animalia"), new TaxonInfo("5", "Amanita", "Fungi") };

	public List<TaxonInfo> getTaxonInfo(String taxonName) {
		List<TaxonInfo> found = new ArrayList<TaxonInfo>();
		for (TaxonInfo taxon : TAXA) {
			if (taxon.taxonName.equals(taxonName))
				found.add(taxon);
		}
		return found;
	}

	public List<TaxonInfo> getTaxonsInfo(List<String> literalTaxonIds) throws TaxonomyRPCException {
		List<TaxonInfo> found = new ArrayList<TaxonInfo>();
		for (String id : literalTaxonIds) {
			found.add(findById(id));
		}
		return found;
	}

	private TaxonInfo findById(String id) throws TaxonomyRPCException {
		for (TaxonInfo taxon : TAXA) {
			if (taxon.taxonId.equals(id))
				return taxon;
		}
		throw new TaxonomyRPCException("No existe el taxón " + id);
	}
}
