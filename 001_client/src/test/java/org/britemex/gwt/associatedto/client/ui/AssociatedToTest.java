/*
 * Drives the AssociatedTo widget through its DOM and checks what it shows and what it reports. The
 * tests treat inputs 0 to 3 as the radio buttons for the association types, input 4 as the value
 * box, and the first img as the validation marker. The test is the widget's listener. Each change
 * the widget reports overwrites heard with "type:value", so a heard that is null or unchanged
 * means nothing was reported.
 */
package org.britemex.gwt.associatedto.client.ui;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.UIObject;

import org.britemex.gwt.associatedto.client.dto.AssociatedToConstants;
import org.britemex.gwt.associatedto.client.dto.AssociatedToInfo;
import org.britemex.gwt.associatedto.client.listener.AssociatedToListener;

public class AssociatedToTest extends GWTTestCase implements AssociatedToListener {

	/**
	 * Stays null until the widget reports a change, which the first assertNull in
	 * testChooseAssociation depends on.
	 */
	private String heard;
	private AssociatedTo widget;

	public String getModuleName() {
		return "org.britemex.gwt.associatedto.AssociatedTo";
	}

	public void onAssociationChange(Integer associationType, String associationValue) {
		heard = associationType + ":" + associationValue;
	}

	public void onBrowserEvent(Event event) {
	}

	private InputElement input(int index) {
		return InputElement.as(widget.getElement().getElementsByTagName("input").getItem(index));
	}

	private void create(Integer type, String value) {
		widget = new AssociatedTo(0, this, type, value);
		RootPanel.get().add(widget);
	}

	/** Types text into the box and leaves it. */
	private void enter(String text) {
		// The text is set between focus and blur, so the widget sees the box left with new text,
		// as it would after typing.
		input(4).focus();
		input(4).setValue(text);
		input(4).blur();
	}

	private boolean markerShown() {
		return UIObject.isVisible(widget.getElement().getElementsByTagName("img").getItem(0));
	}

	/**
	 * The marker must be visible and the text must appear anywhere in the widget, so
	 * assertFeedback("") checks only the marker.
	 */
	private void assertFeedback(String feedback) {
		assertTrue(markerShown());
		assertTrue(widget.getElement().getInnerText().contains(feedback));
	}

	public void testChooseAssociation() {
		create(AssociatedToConstants.NO_ASSOCIATION, "");
		assertFalse(markerShown());
		input(0).click();
		assertFeedback("Falta un valor numérico.");
		assertNull(heard);
		enter("12");
		assertFalse(markerShown());
		assertEquals("0:12", heard);
		// Choosing the fourth type reports "3:" at once, and the box is emptied and disabled.
		input(3).click();
		assertEquals("3:", heard);
		assertEquals("", input(4).getValue());
		assertTrue(input(4).isDisabled());
	}

	public void testFromCode() {
		create(AssociatedToConstants.GATHERING_CODE, "Ana;7");
		assertTrue(input(2).isChecked());
		assertFalse(markerShown());
		widget.setAssociatedToInfo(new AssociatedToInfo(AssociatedToConstants.NO_ASSOCIATION, ""));
		assertTrue(input(4).isDisabled());
		widget.setAssociatedToInfo(new AssociatedToInfo(AssociatedToConstants.OBSERVATION_NUMBER, "5"));
		assertTrue(input(1).isChecked());
		assertFalse(input(4).isDisabled());
		AssociatedToInfo ati = widget.getAssociatedToInfo();
		assertEquals(AssociatedToConstants.OBSERVATION_NUMBER, ati.getType());
		assertEquals("5", ati.getValue());
	}

	public void testValidation() {
		// Even with no association chosen, the value "x" makes the marker appear at creation.
		create(AssociatedToConstants.NO_ASSOCIATION, "x");
		assertFeedback("");
		input(2).click();
		assertFeedback("Utilice ';' para separar el nombre del código.");
		// An empty name before the ';' gets the same message as a missing ';'.
		enter(";7");
		assertFeedback("Utilice ';' para separar el nombre del código.");
		enter("a;b");
		assertFeedback("Falta un valor numérico despues del ';'.");
		// "a;b;7" is accepted, so a ';' may appear inside the name as long as a number follows the
		// last one.
		enter("a;b;7");
		assertFalse(markerShown());
		assertEquals("2:a;b;7", heard);
		// The value "a;b;7" is not a number, so it fails under type 0, and heard keeps the last
		// valid report.
		input(0).click();
		assertFeedback("Falta un valor numérico.");
		assertEquals("2:a;b;7", heard);
	}
}
