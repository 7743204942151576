/*
 * Composite widget for building a list of taxa by name. Pressing agregar checks the typed name and
 * asks the server for matching taxa. A single match is appended directly, and otherwise a
 * MultipleTaxonSelector opens and its choice returns through onTaxonSelected. eliminar removes the
 * selected row. setTaxonomy loads rows from stored ids, and getTaxonomy reads back each row's id,
 * so the list's item values are the state that every path shares.
 */
package org.britemex.gwt.taxonomy.client.widget;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import org.britemex.gwt.taxonomy.client.dto.TaxonInfo;
import org.britemex.gwt.taxonomy.client.events.TaxonListener;
import org.britemex.gwt.taxonomy.client.rpc.TaxonSelectorRPC;
import org.britemex.gwt.taxonomy.client.rpc.TaxonSelectorRPCAsync;

public class TaxonSelector extends Composite implements ClickListener, TaxonListener{
	
	//RPC services
	private TaxonSelectorRPCAsync rpc;
	
	//panels
	private HorizontalPanel main = new HorizontalPanel();
	private VerticalPanel left = new VerticalPanel();
	private VerticalPanel center = new VerticalPanel();
	
	//widgets
	private TextBox input = new TextBox();
	private Button search = new Button("buscar", this);
	private Button add = new Button("agregar", this);
	private Button del = new Button("eliminar", this);
	private ListBox taxons = new ListBox();
	
	/**
	 * Constructor
	 * 
	 * @param RPCEntryPoint  - the relative path to the service that will have logic access to persistence layer
	 */

    public TaxonSelector(String RPCEntryPoint) {

		rpc = (TaxonSelectorRPCAsync) GWT.create(TaxonSelectorRPC.class);				
		ServiceDefTarget endpoint = (ServiceDefTarget) rpc;        
        // RPCEntryPoint is appended to the module base URL with no separator added, so it must be
        // a path relative to the module.
        endpoint.setServiceEntryPoint(GWT.getModuleBaseURL() + RPCEntryPoint);        
        
		//main panel        
        this.main.setSpacing(10);
        this.main.setVerticalAlignment(HorizontalPanel.ALIGN_MIDDLE);
        this.main.setHorizontalAlignment(HorizontalPanel.ALIGN_CENTER);

		//left panel
        this.left.setSpacing(10);
		this.left.add(this.input);
		// The search button stays disabled; its click branch only shows a placeholder alert.
		this.search.setEnabled(false);
		this.left.add(this.search);
		
		this.main.add(left);
				
		//center panel
		this.center.setSpacing(10);
		this.center.add(this.add);
		this.center.add(this.del);
		this.main.add(this.center);	
		
		
		//right		
		this.taxons.setVisibleItemCount(4);
		this.main.add(this.taxons);
		        
		//main panel	        
		initWidget(this.main);       
	}

	public void onClick(Widget sender) {
		
		Button clicked = (Button) sender;		
		
		if(clicked.equals(this.search)){
			//search is not implemented yet
			Window.alert("to do");
		}else if(clicked.equals(this.add)){
			String taxonName = this.input.getText();			
			
			// An empty name stops here with an alert and no server call; text made only of spaces
			// still passes.
			if(checkInput(taxonName)){
				preAddTaxon(taxonName);
			}
			
		}else if(clicked.equals(this.del)){
			int selected = this.taxons.getSelectedIndex();
			if(selected >= 0){
				this.taxons.removeItem(selected);
			}
		}		
	}

	private boolean checkInput(String inputText) {		
		if(inputText.length() == 0){
			Window.alert("Error: debe ingresar el nombre de un taxón. ");
			return false;
		}
		return true;
	}


	/**
	 * Requests the matches for the name; the list changes only later, when the reply reaches
	 * onSuccess.
	 */
	private void preAddTaxon(String taxonName) {
		this.rpc.getTaxonInfo(taxonName, new AsyncCallback(){

			public void onFailure(Throwable caught) {
				Window.alert("Error: "+caught.getMessage());				
			}

			public void onSuccess(Object result) {
				List taxonsInfo = (List) result;
				// Exactly one match is added directly; any other count, including zero, opens the
				// selection dialog, which then has no rows when there are zero matches.
				if(taxonsInfo.size() == 1){
					addTaxon((TaxonInfo) taxonsInfo.get(0));
				}
				else{
					manageMultipleTaxons(taxonsInfo);
				}
			}			
		});		
	}
	
	/**
	 * Builds the same "name [reino: kingdom]" text as the dialog, so rows look alike however they
	 * were added; the id is the item value that getTaxonomy returns.
	 */
	private void addTaxon(TaxonInfo taxon) {
			String textToShow = taxon.getTaxonName() + " [reino: "+taxon.getKingdomName()+"]";
			this.taxons.addItem(textToShow, taxon.getTaxonId());		
	}

	private void manageMultipleTaxons(List taxonsList) {
		MultipleTaxonSelector mts = new MultipleTaxonSelector(taxonsList, this);
		mts.show();
	}
	
	/**
	 * Called by the dialog's ok button; the text arrives already formatted, so it is added as is.
	 */
	public void onTaxonSelected(String textToShow, String taxonId){
		this.taxons.addItem(textToShow, taxonId);
	}

	/**
	 * Appends to the current rows rather than replacing them, adding results in the order the
	 * server returns them.
	 */
	public void setTaxonomy(List<String> literalTaxonIds){
		this.rpc.getTaxonsInfo(literalTaxonIds, new AsyncCallback(){

			public void onFailure(Throwable caught) {
				Window.alert("Error: "+caught.getMessage());				
			}

			public void onSuccess(Object result) {
				List taxonsInfo = (List) result;
				for(int i = 0; i < taxonsInfo.size(); i++){
					addTaxon((TaxonInfo) taxonsInfo.get(i));					
				}				
			}			
		});
	}

	/**
	 * Returns the ids in row order, duplicates included, and only for replies that have already
	 * arrived.
	 */
	public List<String> getTaxonomy(){
		List<String> taxonomy = new ArrayList<String>();
		for(int i = 0; i < this.taxons.getItemCount(); i++){
			taxonomy.add(this.taxons.getValue(i));
		}		
		return taxonomy;		
	}
}
