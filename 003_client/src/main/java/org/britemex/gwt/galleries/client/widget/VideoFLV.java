/*
 * Shows a FLV video through an embedded FlowPlayerDark.swf Flash object, 350 by 250 pixels, beside
 * a 200-pixel column of a title and eight info labels. The constructor stores the DisplayInfo in
 * its own field, builds the object markup from the escaped URL, then creates the labels and panels
 * and calls initWidget.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.britemex.gwt.galleries.client.dto.DisplayInfo;

/**
 * Reproductor de videos FLV con FlowPlayer
 *
 */
public class VideoFLV extends BaseMedia {
	private HorizontalPanel mainPanel;
	private VerticalPanel infoPanel;
	private HTMLPanel videoPanel;
	/**
	 * Separate from the BaseMedia field: the constructor never calls setDisplayInfo, so
	 * getDisplayInfo returns null unless set elsewhere, while getMediaInfoFull returns this one.
	 */
	private DisplayInfo displayInfo;
	
	private Label title;
	private Label info1;
	private Label info2;
	private Label info3;
	private Label info4;
	private Label info5;
	private Label info6;
	private Label info7;
	private Label info8;

	public VideoFLV(DisplayInfo displayInfo) {
		super();
		setMediaInfoFull(displayInfo);
		String videoObject = 
			"<object data=\"FlowPlayerDark.swf\" width=\"350\" height=\"250\" type=\"application/x-shockwave-flash\">"
			+	"<param name=\"movie\" value=\"FlowPlayerDark.swf\" />"
			+	"<param name=\"flashvars\" value=\"config={autoPlay: true, videoFile: '"+escapeAttribute(displayInfo.getUrl())+"'}\" />"
			+"</object>";
		videoPanel = new HTMLPanel(videoObject);
		videoPanel.setPixelSize(350, 250);
		
		// Labels take the getter values as given, with no truncation or null check.
		title = new Label(displayInfo.getTitle());
		info1 = new Label(displayInfo.getInfo1());
		info2 = new Label(displayInfo.getInfo2());
		info3 = new Label(displayInfo.getInfo3());
		info4 = new Label(displayInfo.getInfo4());
		info5 = new Label(displayInfo.getInfo5());
		info6 = new Label(displayInfo.getInfo6());
		info7 = new Label(displayInfo.getInfo7());
		info8 = new Label(displayInfo.getInfo8());
		
		
		infoPanel = new VerticalPanel();
		infoPanel.setPixelSize(200, 250);
		infoPanel.addStyleName("imagesWidget");
		infoPanel
				.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		infoPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
		infoPanel.add(title);
		infoPanel.add(info1);
		infoPanel.add(info2);
		infoPanel.add(info3);
		infoPanel.add(info4);
		infoPanel.add(info5);
		infoPanel.add(info6);
		infoPanel.add(info7);
		infoPanel.add(info8);
		
		mainPanel = new HorizontalPanel();
		mainPanel.setPixelSize(550, 250);
		mainPanel.setBorderWidth(2);
		mainPanel.addStyleName("imagesWidget");
		mainPanel.add(videoPanel);
		mainPanel.add(infoPanel);
		
		initWidget(mainPanel);
	}

	// escapes HTML special characters so the value stays inside the attribute
	private static String escapeAttribute(String value) {
		// A null URL stays null, and the string concatenation in the constructor writes it as the
		// text null. The ampersand is replaced first so entities made by later steps are not
		// escaped again; for example < becomes &lt;, not &amp;lt;.
		if (value == null) return null;
		return value.replace("&", "&amp;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}

	public DisplayInfo getMediaInfoFull() {
		return displayInfo;
	}

	public void setMediaInfoFull(DisplayInfo displayInfo) {
		this.displayInfo = displayInfo;
	}
}
