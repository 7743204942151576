/*
 * Adds each gallery widget to the page and checks it through the DOM. Images are found by the end
 * of their URL, and texts are the inner text of every div joined with "|". The test is both
 * listeners: selected keeps the last widget reported as chosen, and heard collects the slide's
 * arrow clicks in order. gwtTearDown empties the root panel so each test starts from a blank page.
 * image() searches the whole document, which the slide test needs because it never adds the slide
 * itself.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import org.britemex.gwt.galleries.client.dto.DisplayInfo;
import org.britemex.gwt.galleries.client.dto.DisplayType;
import org.britemex.gwt.galleries.client.listener.BaseMediaListener;
import org.britemex.gwt.galleries.client.listener.MediaSlideListener;

public class GalleriesTest extends GWTTestCase implements BaseMediaListener, MediaSlideListener {

	private String heard = "";
	private Widget selected;

	public String getModuleName() {
		return "org.britemex.gwt.galleries.Galleries";
	}

	protected void gwtTearDown() {
		RootPanel.get().clear();
	}

	public void onMediaSelected(Widget widget) {
		selected = widget;
	}

	public void onEditMediaInfo(String id) {
	}

	public void onPreviousClicked() {
		heard += "previous ";
	}

	public void onNextClicked() {
		heard += "next ";
	}

	public void onBrowserEvent(Event event) {
	}

	private static DisplayInfo info(DisplayType type, String url, String title) {
		DisplayInfo info = new DisplayInfo(type, url, title);
		// All eight lines are filled, so each expectation shows how many lines a widget displays:
		// the thumbnail shows two, and ImageBig and VideoFLV show all eight.
		info.setInfo("autor", "tipo", "i3", "i4", "i5", "i6", "i7", "i8");
		return info;
	}

	private static void click(Element element) {
		// A synthetic click is dispatched because an img element offers no click() of its own.
		element.dispatchEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
	}

	/** The image whose URL ends with name, anywhere on the page. */
	private static ImageElement image(String name) {
		NodeList<ImageElement> images = Document.get().getElementsByTagName("img").cast();
		for (int i = 0; i < images.getLength(); i++) {
			if (images.getItem(i).getSrc().endsWith(name))
				return images.getItem(i);
		}
		// Gives null when no image matches, so assertNull(image(...)) proves the image is gone
		// from the page.
		return null;
	}

	private static String texts(Widget widget) {
		NodeList<Element> labels = widget.getElement().getElementsByTagName("div");
		// Every div counts, in document order and with a trailing "|", so the expected strings
		// follow the widgets' layout.
		String texts = "";
		for (int i = 0; i < labels.getLength(); i++)
			texts += labels.getItem(i).getInnerText() + "|";
		return texts;
	}

	public void testImageThumbnail() {
		ImageThumbnail thumbnail = new ImageThumbnail(info(DisplayType.AUDIO, "a.png", "Canto"));
		thumbnail.addMediaListener(this);
		RootPanel.get().add(thumbnail);
		// An AUDIO thumbnail shows the sound emblem, while the media's own URL stays on a second
		// image.
		assertNotNull(image("images/emblem-sound.png"));
		assertEquals("Canto|autor|tipo|", texts(thumbnail));
		// Clicking the media image reports the thumbnail itself, not the image.
		click(image("a.png"));
		assertSame(thumbnail, selected);
	}

	public void testImageBigCutsLongTexts() {
		String longText = "";
		for (int i = 0; i < 200; i++)
			longText += "x";
		DisplayInfo info = info(DisplayType.IMAGE, "big.png", longText);
		info.setInfo(longText, "tipo", "i3", "i4", "i5", "i6", "i7", "i8");
		RootPanel.get().add(new ImageBig(info));
		// A 200-character title and first line are both cut to their first 189 characters; the
		// other lines are short and appear whole.
		String cut = longText.substring(0, 189);
		assertEquals(cut + "|" + cut + "|tipo|i3|i4|i5|i6|i7|i8|", texts(RootPanel.get()));
		assertNotNull(image("big.png"));
	}

	public void testVideoFLVEscapesTheURL() {
		VideoFLV video = new VideoFLV(info(DisplayType.VIDEO, "v.flv?a=1&b=\"2\"", "Vuelo"));
		RootPanel.get().add(video);
		// The second param carries the player config, and the expected value shows the URL's '&'
		// and quotes unchanged.
		Element flashvars = video.getElement().getElementsByTagName("param").getItem(1);
		assertEquals("config={autoPlay: true, videoFile: 'v.flv?a=1&b=\"2\"'}",
				flashvars.getAttribute("value"));
		// Other divs come before the captions, so only the end of the text is compared.
		assertTrue(texts(video).endsWith("Vuelo|autor|tipo|i3|i4|i5|i6|i7|i8|"));
	}

	public void testMediaSlide() {
		MediaSlide slide = new MediaSlide();
		slide.addMediaSlideListener(this);
		// The arrows exist as soon as the slide is constructed and report in click order.
		click(image("images/next.gif"));
		click(image("images/prev.gif"));
		assertEquals("next previous ", heard);
		assertNotNull(image("images/loading.gif"));
		// Setting a second media widget replaces the first one and the loading image, while the
		// arrows stay.
		slide.setMediaWidget(new ImageBig(info(DisplayType.IMAGE, "one.png", "uno")));
		slide.setMediaWidget(new ImageBig(info(DisplayType.IMAGE, "two.png", "dos")));
		assertNull(image("images/loading.gif"));
		assertNull(image("one.png"));
		assertNotNull(image("two.png"));
		assertNotNull(image("images/next.gif"));
		// The slide places two widgets on the root panel by itself, and the first one is a
		// DialogBox.
		assertEquals(2, RootPanel.get().getWidgetCount());
		// A click on the background closes the media dialog, and with it the background.
		Element background = ((DialogBox) RootPanel.get().getWidget(0)).getWidget().getElement();
		background.dispatchEvent(
				Document.get().createMouseDownEvent(0, 0, 0, 0, 0, false, false, false, false, 1));
		assertEquals(0, RootPanel.get().getWidgetCount());
	}
}
