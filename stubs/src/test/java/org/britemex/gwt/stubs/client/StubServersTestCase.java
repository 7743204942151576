package org.britemex.gwt.stubs.client;

import com.google.gwt.dom.client.ButtonElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Drives the RPC widgets through their DOM against the stub servers, waiting for the answers.
 */
public abstract class StubServersTestCase extends GWTTestCase {

	protected void gwtSetUp() {
		catchAlerts();
	}

	protected void gwtTearDown() {
		RootPanel.get().clear();
	}

	/** Window.alert calls $wnd.alert: keep its messages instead of showing them. */
	protected static native void catchAlerts() /*-{
		$wnd.alerts = "";
		$wnd.alert = function(message) { $wnd.alerts += message + "|"; };
	}-*/;

	protected static native String alerts() /*-{
		return $wnd.alerts;
	}-*/;

	/** Runs then once check passes, checking again every 100 ms until the test times out. */
	protected void await(final Runnable check, final Runnable then) {
		delayTestFinish(20000);
		new Timer() {
			public void run() {
				try {
					check.run();
				} catch (AssertionError notYet) {
					schedule(100);
					return;
				}
				then.run();
			}
		}.schedule(100);
	}

	/** Clicks the button with this text, the last one on the page where several have it. */
	protected static void click(String text) {
		NodeList<Element> buttons = Document.get().getElementsByTagName("button");
		for (int i = buttons.getLength() - 1; i >= 0; i--) {
			if (buttons.getItem(i).getInnerText().equals(text)) {
				ButtonElement.as(buttons.getItem(i)).click();
				return;
			}
		}
		fail("no button " + text);
	}

	/** The list's items as "text=value" joined with "|". */
	protected static String items(SelectElement list) {
		String items = "";
		for (int i = 0; i < list.getLength(); i++)
			items += list.getOptions().getItem(i).getText() + "=" + list.getOptions().getItem(i).getValue() + "|";
		return items;
	}

	protected static SelectElement list(int index) {
		return SelectElement.as(Document.get().getElementsByTagName("select").getItem(index));
	}
}
