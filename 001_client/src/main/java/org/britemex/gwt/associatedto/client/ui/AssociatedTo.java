/*
 * Builds a form widget for choosing how a record is associated: four grouped radio buttons pick
 * the type, a text box holds the value, and a label plus a hidden image show validation feedback.
 * The constructor lays out the panels, loads the initial code and value through
 * setAssociatedToInfo, then runs isValid. Radio clicks and focus loss update
 * actualAssociationType, run isValid again, and notify the listener only when the value passes.
 * isValid reads the shared type and text and changes the feedback widgets. getAssociatedToInfo
 * returns the current pair to callers.
 */
package org.britemex.gwt.associatedto.client.ui;

import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusListener;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RadioButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import org.britemex.gwt.associatedto.client.dto.AssociatedToConstants;
import org.britemex.gwt.associatedto.client.dto.AssociatedToInfo;
import org.britemex.gwt.associatedto.client.listener.AssociatedToListener;

public class AssociatedTo extends Composite implements ClickListener,FocusListener {

	private AssociatedToListener listener;

	private HorizontalPanel main = new HorizontalPanel();

	// Panel izquierdo
	private VerticalPanel radioButtonPanel;
	private RadioButton specimenNumberButton;
	private RadioButton observationNumberButton;
	private RadioButton gatheringCodeButton;
	private RadioButton noAssociationButton;

	// Panel central
	private VerticalPanel textPanel;
	private TextBox textInput;
	private Label infoFedBack;
	
	// Panel derecho
	private Image invalidImage = new Image("images/invalid.png");
	
	/**
	 * Holds the type that isValid checks against. The constructor replaces this default through
	 * setAssociatedToInfo.
	 */
	private Integer actualAssociationType = AssociatedToConstants.NO_ASSOCIATION;
	
	public AssociatedTo(Integer language, AssociatedToListener associationListener,Integer associatedToCode, String associatedToValue) {

		this.listener = associationListener;

		//Panel izquierdo
		radioButtonPanel = new VerticalPanel();

		// All four buttons share the group name "associationRadioGroup", so checking one unchecks
		// the others.
		specimenNumberButton = new RadioButton("associationRadioGroup","Número de Espécimen");
		specimenNumberButton.addClickListener(this);
		observationNumberButton = new RadioButton("associationRadioGroup","Número de Observación");
		observationNumberButton.addClickListener(this);
		gatheringCodeButton = new RadioButton("associationRadioGroup", "Id. de Colecta");
		gatheringCodeButton.addClickListener(this);
		noAssociationButton = new RadioButton("associationRadioGroup", "Sin Asociación");
		noAssociationButton.addClickListener(this);

		radioButtonPanel.add(specimenNumberButton);
		radioButtonPanel.add(observationNumberButton);
		radioButtonPanel.add(gatheringCodeButton);
		radioButtonPanel.add(noAssociationButton);

		//Panel Principal

		main.setSpacing(15);
		main.add(radioButtonPanel);

		// Panel central
		textPanel = new VerticalPanel();
		textPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);

		textInput = new TextBox();
		textInput.addFocusListener(this);
		textPanel.add(textInput);
		
		infoFedBack = new Label();
		textPanel.add(infoFedBack);

		main.add(textPanel);

		// Panel derecho
		invalidImage.setVisible(false);
		main.add(invalidImage);

		// The horizontal panel becomes the composite's root widget. The constructor calls
		// initWidget once, after the layout is built.
		initWidget(main);

		// After the initial pair is loaded, isValid sets the image and feedback label. The
		// listener is not notified during construction.
		setAssociatedToInfo(new AssociatedToInfo(associatedToCode,associatedToValue));
		isValid();

	}

	/**
	 * Resets every button and then checks the one that matches the type. An unrecognised code
	 * leaves no button checked but is still stored, and isValid then reports it invalid with no
	 * message. This method neither validates nor notifies.
	 */
	public void setAssociatedToInfo(AssociatedToInfo ati){
		specimenNumberButton.setChecked(false);
		observationNumberButton.setChecked(false);
		gatheringCodeButton.setChecked(false);
		noAssociationButton.setChecked(false);
		// Only no association disables the text, so a value set after it can be edited again.
		textInput.setEnabled(true);
		
		if (ati.getType().equals(AssociatedToConstants.SPECIMEN_NUMBER))
			specimenNumberButton.setChecked(true);
		else if (ati.getType().equals(AssociatedToConstants.OBSERVATION_NUMBER))
			observationNumberButton.setChecked(true);
		else if (ati.getType().equals(AssociatedToConstants.GATHERING_CODE))
			gatheringCodeButton.setChecked(true);
		else if (ati.getType().equals(AssociatedToConstants.NO_ASSOCIATION)){
			noAssociationButton.setChecked(true);
			textInput.setEnabled(false);
		}

		actualAssociationType = ati.getType();
		textInput.setText(ati.getValue());
	}
	
	/**
	 * Each call returns a new pair with the current text, whether or not that text passed
	 * validation.
	 */
	public AssociatedToInfo getAssociatedToInfo(){
		return new AssociatedToInfo(actualAssociationType,textInput.getText());
	}

	public void onClick(Widget sender) {
		// The cast holds because the shown code registers this listener only on the four radio
		// buttons.
		RadioButton clicked = (RadioButton) sender;
		
		// Choosing no association clears the text because isValid accepts only an empty value for
		// that type. The listener then receives (3, "").
		if (clicked.equals(noAssociationButton)){
			actualAssociationType = AssociatedToConstants.NO_ASSOCIATION;
			textInput.setText("");
			textInput.setEnabled(false);
		} else {
			// The previous text is kept. For example, switching from specimen "12" to observation
			// reports (1, "12").
			textInput.setEnabled(true);
			if (clicked.equals(specimenNumberButton))
				actualAssociationType = AssociatedToConstants.SPECIMEN_NUMBER;
			else if (clicked.equals(observationNumberButton))
				actualAssociationType = AssociatedToConstants.OBSERVATION_NUMBER;
			else if (clicked.equals(gatheringCodeButton))
				actualAssociationType = AssociatedToConstants.GATHERING_CODE;
		}
		// On invalid input the image stays shown and the listener is not called. For example,
		// choosing gathering code while the text is "12" fails with no notification.
		if (isValid())
			listener.onAssociationChange(actualAssociationType,textInput.getText());
	}

	
	public void onFocus(Widget sender) {
	}

	/**
	 * Typing alone never notifies. A valid value is reported each time focus leaves the box, even
	 * if it is unchanged.
	 */
	public void onLostFocus(Widget sender) {
		if (isValid())
			listener.onAssociationChange(actualAssociationType,textInput.getText());
		
	}

	/**
	 * Returns the result and also updates invalidImage and infoFedBack as side effects.
	 */
	private boolean isValid(){
		String associationValue = textInput.getText();
		String feedbackText = "";
		
		boolean valid = false;
		System.out.println("inicia en isValid");

		
		// Realiza la validación según el tipo de asociación
		if (actualAssociationType.equals(AssociatedToConstants.NO_ASSOCIATION)){
			valid = associationValue.equals("");
		} else if (actualAssociationType.equals(AssociatedToConstants.SPECIMEN_NUMBER) ||
				actualAssociationType.equals(AssociatedToConstants.OBSERVATION_NUMBER) ){
			try {
			    // parseInt accepts a sign, as in "-5". It rejects empty text, spaces, decimals and
			    // values beyond int range, such as "3000000000".
			    Integer.parseInt(associationValue);
			    valid = true;
			} catch(NumberFormatException nfe) {
				feedbackText = "Falta un valor numérico.";
			}
		} else if (actualAssociationType.equals(AssociatedToConstants.GATHERING_CODE)) {
			// Using the last ';' lets the name itself contain semicolons. For example, "a;b;42"
			// passes, ";42" fails for its empty name, and "abc;" fails for its missing number.
			int semicolon = associationValue.lastIndexOf(";");
			if (semicolon == -1 || associationValue.substring(0, semicolon).length() == 0)
				feedbackText = "Utilice ';' para separar el nombre del código.";
			else{
				try {
				    Integer.parseInt(associationValue.substring(semicolon+1));
				    valid = true;
				} catch(NumberFormatException nfe) {
					feedbackText = "Falta un valor numérico despues del ';'.";
				}
			}
		}
		
		// When no association has text, valid is false but no branch sets a message, so only the
		// image appears.
		invalidImage.setVisible(!valid);
		infoFedBack.setText(feedbackText);
		return valid;
	}

}
