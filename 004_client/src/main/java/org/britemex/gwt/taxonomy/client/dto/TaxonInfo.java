package org.britemex.gwt.taxonomy.client.dto;

import java.io.Serializable;

/**
 * A taxon: its id, its name and the name of its kingdom. Travels by GWT RPC.
 */
public class TaxonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The fields are public as well as having getters, and other code reads taxonName and taxonId
	 * directly.
	 */
	public String taxonId;
	public String taxonName;
	public String kingdomName;

	/**
	 * GWT RPC needs a no-argument constructor.
	 */
	public TaxonInfo() {
	}

	public TaxonInfo(String taxonId, String taxonName, String kingdomName) {
		this.taxonId = taxonId;
		this.taxonName = taxonName;
		this.kingdomName = kingdomName;
	}

	public String getTaxonId() {
		return taxonId;
	}

	public String getTaxonName() {
		return taxonName;
	}

	public String getKingdomName() {
		return kingdomName;
	}
}
