/*
 * Dialog that lists several taxa matching one name and lets the user pick one. The constructor
 * builds a message label, a four-row list of "name [reino: kingdom]" entries keyed by taxon id,
 * and two buttons that both send their clicks to onClick. Pressing ok passes the selected row's
 * text and id to the supplied TaxonListener, and either button then hides the dialog. The caller
 * must call show() after construction for the dialog to appear.
 */
package org.britemex.gwt.taxonomy.client.widget;

import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

import org.britemex.gwt.taxonomy.client.dto.TaxonInfo;
import org.britemex.gwt.taxonomy.client.events.TaxonListener;

public class MultipleTaxonSelector extends DialogBox  implements ClickListener{

	private VerticalPanel main = new VerticalPanel();
	private HorizontalPanel buttons = new HorizontalPanel();
	
	//widget members
	private String msg = "Existe más de 1 taxón asociado al nombre de taxon. Por favor seleccione el más adecuado.";
	private ListBox taxons = new ListBox();
	private Button ok = new Button("seleccionar", this);
	private Button cancel = new Button("cancelar", this);
	
	//listener
	private TaxonListener listener;
	
	
	/**
	 * taxonsInfoList must hold TaxonInfo objects; each element is cast, so any other type fails
	 * with a ClassCastException.
	 */
	public MultipleTaxonSelector(List taxonsInfoList, TaxonListener taxonListener){
		this.listener = taxonListener;
		
		//appearance
		main.setHorizontalAlignment(HorizontalPanel.ALIGN_CENTER);
		main.setSpacing(10);
		main.setStyleName("LoginBox-Panel");
		
		//message
		Label text = new Label(this.msg);
		main.add(text);
		
		//taxons
		for (int i = 0; i< taxonsInfoList.size(); i++){
			TaxonInfo item = (TaxonInfo) taxonsInfoList.get(i);
			String display = item.taxonName + " [reino: "+item.kingdomName+"]";
			// The listener receives this display text unchanged, so the main list shows the same
			// "name [reino: kingdom]" format; the taxon id is stored as the item value.
			this.taxons.addItem(display, item.taxonId);
		}
		this.taxons.setVisibleItemCount(4);
		// Preselects the first row so that pressing ok straight away picks it.
		this.taxons.setSelectedIndex(0);
		main.add(taxons);
		
		//buttons
		this.buttons.setSpacing(10);
		this.buttons.setHorizontalAlignment(HorizontalPanel.ALIGN_CENTER);
		this.buttons.setVerticalAlignment(HorizontalPanel.ALIGN_MIDDLE);
		this.buttons.add(this.ok);
		this.buttons.add(this.cancel);
		
		main.add(this.buttons);
		
		setText("Selección de Taxonomía");
        		
		setWidget(main);
		
	}
		
	/**
	 * Both buttons close the dialog; only ok, with a row selected, notifies the listener.
	 */
	public void onClick(Widget sender) {
		Button clicked = (Button)sender;
		if(clicked.equals(this.ok)){
			int selectedIndex = this.taxons.getSelectedIndex();
			if(selectedIndex >= 0)
				this.listener.onTaxonSelected(this.taxons.getItemText(selectedIndex), this.taxons.getValue(selectedIndex));
		}		
		this.hide();
	}

}
