package org.britemex.gwt.stubs.client;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.Arrays;

import org.britemex.gwt.taxonomy.client.widget.TaxonSelector;

public class TaxonSelectorTest extends StubServersTestCase {

	private TaxonSelector selector;

	public String getModuleName() {
		return "org.britemex.gwt.stubs.TaxonomyServer";
	}

	protected void gwtSetUp() {
		super.gwtSetUp();
		selector = add("taxonSelector");
	}

	private static TaxonSelector add(String entryPoint) {
		TaxonSelector selector = new TaxonSelector(entryPoint);
		RootPanel.get().add(selector);
		return selector;
	}

	private static void enter(TaxonSelector selector, String name) {
		InputElement.as(selector.getElement().getElementsByTagName("input").getItem(0)).setValue(name);
	}

	public void testAddsTheOneMatch() {
		enter(selector, "Quercus");
		click("agregar");
		await(() -> assertEquals("Quercus [reino: Plantae]=1|", items(list(0))), () -> finishTest());
	}

	public void testSeveralMatchesAreChosenInADialog() {
		enter(selector, "Morus");
		click("agregar");
		await(() -> assertEquals("Morus [reino: Plantae]=2|Morus [reino: Animalia]=3|", items(list(1))), () -> {
			list(1).setSelectedIndex(1);
			click("seleccionar");
			assertEquals("Morus [reino: Animalia]=3|", items(list(0)));
			assertNull(list(1));
			click("agregar");
			await(() -> assertNotNull(list(1)), () -> {
				click("cancelar");
				assertNull(list(1));
				assertEquals("Morus [reino: Animalia]=3|", items(list(0)));
				finishTest();
			});
		});
	}

	public void testNoMatchGivesAnEmptyDialogThatSelectCloses() {
		enter(selector, "Pinus");
		click("agregar");
		await(() -> assertNotNull(list(1)), () -> {
			click("seleccionar");
			assertNull(list(1));
			assertEquals("", items(list(0)));
			finishTest();
		});
	}

	public void testEmptyInputAndServerErrorsAreAlerted() {
		click("agregar");
		assertEquals("Error: debe ingresar el nombre de un taxón. |", alerts());
		selector.setTaxonomy(Arrays.asList("1", "9"));
		await(() -> assertTrue(alerts().contains("|Error: No existe el taxón 9|")), () -> {
			enter(add("noServer"), "Quercus");
			click("agregar");
			await(() -> assertTrue(alerts().contains("|Error: 404")), () -> {
				assertEquals("", items(list(0)));
				finishTest();
			});
		});
	}

	public void testRemovesSelected() {
		selector.setTaxonomy(Arrays.asList("1", "4"));
		await(() -> assertEquals(2, list(0).getLength()), () -> {
			list(0).setSelectedIndex(0);
			click("eliminar");
			assertEquals("Panthera [reino: Animalia]=4|", items(list(0)));
			finishTest();
		});
	}

	public void testSetTaxonomy() {
		selector.setTaxonomy(Arrays.asList("3", "1"));
		await(() -> assertEquals("Morus [reino: Animalia]=3|Quercus [reino: Plantae]=1|", items(list(0))), () -> {
			assertEquals(Arrays.asList("3", "1"), selector.getTaxonomy());
			finishTest();
		});
	}
}
