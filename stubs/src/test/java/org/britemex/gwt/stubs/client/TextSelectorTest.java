package org.britemex.gwt.stubs.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.Arrays;
import java.util.List;

import org.britemex.gwt.controlledtext.client.dto.TextInfo;
import org.britemex.gwt.controlledtext.client.ui.TextSelector;

public class TextSelectorTest extends StubServersTestCase {

	private TextSelector selector;

	public String getModuleName() {
		return "org.britemex.gwt.stubs.ControlledTextServer";
	}

	protected void gwtSetUp() {
		super.gwtSetUp();
		selector = new TextSelector("controlledText");
		RootPanel.get().add(selector);
	}

	/** The suggest box, once the names have arrived. */
	private InputElement input() {
		NodeList<Element> inputs = selector.getElement().getElementsByTagName("input");
		assertEquals(1, inputs.getLength());
		return InputElement.as(inputs.getItem(0));
	}

	private void keyUp(int keyCode) {
		input().dispatchEvent(Document.get().createKeyUpEvent(false, false, false, false, keyCode));
	}

	public void testLoadsAllNames() {
		assertTrue(selector.getElement().getElementsByTagName("img").getItem(0).getAttribute("src")
				.endsWith("images/loading.gif"));
		await(() -> input(), () -> {
			assertEquals(0, selector.getElement().getElementsByTagName("img").getLength());
			input().setValue("Ma");
			keyUp('A');
			String suggested = Document.get().getBody().getInnerText();
			assertTrue(suggested.contains("Manglar"));
			assertTrue(suggested.contains("Matorral xerófilo"));
			assertFalse(suggested.contains("Pastizal"));
			finishTest();
		});
	}

	public void testAddsByNameWithButtonOrEnter() {
		await(() -> input(), () -> {
			input().setValue("Pastizal");
			click("agregar");
			await(() -> assertEquals("Pastizal=4|", items(list(0))), () -> {
				input().setValue("Manglar");
				keyUp(KeyCodes.KEY_ENTER);
				await(() -> assertEquals("Pastizal=4|Manglar=2|", items(list(0))), () -> {
					assertEquals("", input().getValue());
					finishTest();
				});
			});
		});
	}

	public void testEmptyAndUnknownNamesAreNotAdded() {
		await(() -> input(), () -> {
			click("agregar");
			input().setValue("Nada");
			click("agregar");
			await(() -> assertEquals("", items(list(0))), () -> {
				input().setValue("Manglar");
				click("agregar");
				await(() -> assertEquals("Manglar=2|", items(list(0))), () -> {
					assertEquals("", alerts());
					finishTest();
				});
			});
		});
	}

	public void testFailedLoadIsAlertedAndLeavesABoxWithoutSuggestions() {
		selector = new TextSelector("noServer");
		RootPanel.get().add(selector);
		await(() -> assertTrue(alerts().startsWith("Error: 404")), () -> {
			assertEquals(0, selector.getElement().getElementsByTagName("img").getLength());
			input().setValue("Pastizal");
			click("agregar");
			await(() -> assertTrue(alerts().lastIndexOf("Error: ") > 0), () -> finishTest());
		});
	}

	public void testRemovesSelected() {
		selector.setSelectedTexts(Arrays.asList(new TextInfo(1, "Bosque tropical"), new TextInfo(2, "Manglar")));
		list(0).setSelectedIndex(0);
		click("eliminar");
		assertEquals("Manglar=2|", items(list(0)));
	}

	public void testSelectedTexts() {
		selector.setSelectedTexts(Arrays.asList(new TextInfo(3, "Matorral xerófilo"), new TextInfo(1, "Bosque tropical")));
		assertEquals("Matorral xerófilo=3|Bosque tropical=1|", items(list(0)));
		List<TextInfo> texts = selector.getSelecetedTexts();
		assertEquals(2, texts.size());
		assertEquals(3, texts.get(0).getId());
		assertEquals("Matorral xerófilo", texts.get(0).getName());
		assertEquals(1, texts.get(1).getId());
		assertEquals("Bosque tropical", texts.get(1).getName());
	}
}
