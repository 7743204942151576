/*
 * GWT widget for building a list of chosen texts, each kept as a name and numeric id. The
 * constructor lays out a loading image, add and remove buttons and a list box, then asks the
 * server for all text names with this object as callback. When that reply arrives, or fails,
 * onSuccess swaps the image for a suggest box fed with the names. Adding, by button or Enter,
 * resolves the typed name through getTextInfo and appends the returned name and id.
 * setSelectedTexts and getSelecetedTexts move TextInfo lists in and out of the list box.
 */
package org.britemex.gwt.controlledtext.client.ui;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.KeyboardListener;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.MultiWordSuggestOracle;
import com.google.gwt.user.client.ui.SuggestBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import org.britemex.gwt.controlledtext.client.dto.TextInfo;
import org.britemex.gwt.controlledtext.client.rpc.ControlledTextRPC;
import org.britemex.gwt.controlledtext.client.rpc.ControlledTextRPCAsync;

public class TextSelector extends Composite
                          implements ClickListener, 
                                     KeyboardListener, 
                                     AsyncCallback {
	
	/**
	 * Proxy shared by the initial name load and every later getTextInfo lookup.
	 */
	private ControlledTextRPCAsync rpc;

	private HorizontalPanel main;
	private VerticalPanel left;
	private VerticalPanel center;
	
	private Image loading;
	/**
	 * Stays null until the name list reply is handled, yet the add path reads it.
	 */
	private SuggestBox input;
	
	private Button add;
	private Button del;
	
	/**
	 * Each item shows the text name and stores its id as the item value, which getSelecetedTexts
	 * parses back.
	 */
	private ListBox visibleSelectedTexts;
	
	/**
	 * 
	 * @param RPCEntryPoint The entry point where the controlled text selector retrieve the controlled text elements.
	 */
	public TextSelector(String RPCEntryPoint) {
		
		rpc = (ControlledTextRPCAsync) GWT.create(ControlledTextRPC.class);
		ServiceDefTarget endpoint = (ServiceDefTarget) rpc;
		// The service URL is the module base URL plus the argument, e.g. a base ending in
		// "/module/" with "texts" gives ".../module/texts".
		endpoint.setServiceEntryPoint(GWT.getModuleBaseURL() + RPCEntryPoint);
		
		main = new HorizontalPanel();
		main.setSpacing(10);
		main.setVerticalAlignment(HorizontalPanel.ALIGN_MIDDLE);
		main.setHorizontalAlignment(HorizontalPanel.ALIGN_CENTER);
		
		left = new VerticalPanel();
		left.setSpacing(10);
		loading = new Image("images/loading.gif");
		left.add(loading);
		main.add(left);
		

		center = new VerticalPanel();
		center.setSpacing(10);
		add = new Button("agregar",this);
		center.add(add);
		del = new Button("eliminar",this);
		center.add(del);
		main.add(center);
		
		visibleSelectedTexts = new ListBox();
		visibleSelectedTexts.setVisibleItemCount(4);
		main.add(visibleSelectedTexts);
		
		initWidget(main);
		
		// Only the name load uses this object as callback; lookups use their own callback.
		rpc.getAllTexts(this);
		
		
	}

	/**
	 * A failed load is alerted and still swaps in the suggest box, without suggestions.
	 */
	public void onFailure(Throwable caught) {
		Window.alert("Error: "+caught.getMessage());
		onSuccess(new ArrayList());
	}

	public void onSuccess(Object result) {
		
		MultiWordSuggestOracle suggestions = new MultiWordSuggestOracle();
		// The reply is taken to be a list of names as returned by getAllTexts.
		suggestions.addAll((List)result);
		
		input = new SuggestBox(suggestions);
		input.addKeyboardListener(this);
		
		// Removing the image before adding the box leaves only the suggest box in the left column.
		loading.removeFromParent();
		
		left.add(input);
		
	}

	public void onClick(Widget sender) {
		// This listener is only registered on the add and delete buttons, so the cast holds.
		Button clicked = (Button)sender;
		if(clicked.equals(add)){
			String text = input.getText();
			if(checkInput(text))
				insertText(text);
			
		}
		else if(clicked.equals(del)){
			int selected = visibleSelectedTexts.getSelectedIndex();
			// getSelectedIndex gives -1 when nothing is selected, so nothing is removed then.
			if(selected >= 0)
				visibleSelectedTexts.removeItem(selected);
		}
		
	}
	
	private void insertText(String text) {
		
		// A failed lookup clears the input; a null result adds nothing and keeps the typed text.
		rpc.getTextInfo(text, new AsyncCallback() {
			public void onFailure(Throwable caught) {
				Window.alert("Error: "+caught.getMessage());
				input.setText("");
			}
			public void onSuccess(Object result) {
				TextInfo ti = (TextInfo)result;
				if(ti != null){
					// No duplicate check, so adding the same name twice gives two entries.
					visibleSelectedTexts.addItem(ti.getName(), String.valueOf(ti.getId()));
					input.setText("");
				}
			}
		});

	}

	private boolean checkInput(String inputText) {
		// Only the empty string is rejected; a space-only entry still goes to the server.
		if(inputText.length() == 0) //empty
			return false;
		return true;
	}

	public void onKeyDown(Widget sender, char keyCode, int modifiers) {		
	}
	
	public void onKeyPress(Widget sender, char keyCode, int modifiers) {
	}

	public void onKeyUp(Widget sender, char keyCode, int modifiers) {
		// Releasing Enter in the suggest box acts like pressing the add button.
		if(keyCode == KeyboardListener.KEY_ENTER)
			onClick(add);
	}


	/**
	 * Appends to the entries already shown; it does not clear them first.
	 */
	public void setSelectedTexts(List<TextInfo> textInfoList) {
		for(TextInfo ti:textInfoList){
			visibleSelectedTexts.addItem(ti.getName(), String.valueOf(ti.getId()));
		}
		
	}
	
	public List<TextInfo> getSelecetedTexts(){
		List<TextInfo> textInfoList = new ArrayList<TextInfo>();
		for(int i=0;i<visibleSelectedTexts.getItemCount();i++){
			String name = visibleSelectedTexts.getItemText(i);
			String id = visibleSelectedTexts.getValue(i);
			// Ids round-trip as decimal strings, e.g. id 7 stored as "7" parses back to 7.
			TextInfo ti = new TextInfo(Integer.parseInt(id), name);
			textInfoList.add(ti);
		}
		return textInfoList;
	}

}
