/*
 * Compact tile for one media item: a type icon on the left and, on the right, a 170-pixel image
 * cell over a title and two info lines. The constructor builds the panels, calls initWidget, then
 * hands the URL, title, info1 and info2 to realConstructor. Clicking the image reports this tile
 * to the registered listener.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.DockPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import org.britemex.gwt.galleries.client.dto.DisplayInfo;

/**
 * 
 * Widget used to represent thumbnails for any kind of media supported
 *
 */
public class ImageThumbnail extends BaseMedia implements ClickListener{

	private final int MAX_TITLE_LENGTH = 20;
	private final int MAX_INFO_LENGTH = 25;

	private VerticalPanel rightPanel;
	private HorizontalPanel mainPanel;
	
	private VerticalPanel leftPanel;
	private Image typeImage;
	
	private DockPanel imagePanel;

	private Image mainImage;
	
	private Label title;
	private Label info1;
	private Label info2;


	public ImageThumbnail(DisplayInfo displayInfo) {
		super();
		setDisplayInfo(displayInfo);
		
		// Reads the type from the constructor argument; a null type makes this line throw before
		// any panel is built.
		typeImage = new Image(displayInfo.getType().getImageURL());
		
		leftPanel = new VerticalPanel();
		leftPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
		leftPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_TOP);
		
		leftPanel.add(typeImage);
		
		mainImage = new Image();
		// Only the main image reports clicks; the type icon and the labels do not.
		mainImage.addClickListener(this);
		
		imagePanel = new DockPanel();
		imagePanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		imagePanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		imagePanel.setPixelSize(170, 170);
		imagePanel.add(mainImage, DockPanel.CENTER);
		
		title = new Label();
		info1 = new Label();
		info2 = new Label();
		
		rightPanel = new VerticalPanel();
		rightPanel.setStyleName("imagesRightPanel");
		rightPanel.setPixelSize(170, 220);
		rightPanel.add(imagePanel);
		rightPanel.add(title);
		rightPanel.add(info1);
		rightPanel.add(info2);
	
		mainPanel = new HorizontalPanel();
		mainPanel.add(leftPanel);
		mainPanel.add(rightPanel);
		mainPanel.addStyleName("thumb");
		initWidget(mainPanel);
		
		realConstructor(getDisplayInfo().getUrl(),getDisplayInfo().getTitle(),
				getDisplayInfo().getInfo1(),getDisplayInfo().getInfo2());
	}

	/**
	 * Texts are shown whole; a null title or info leaves its label empty and unstyled, while the
	 * URL is set without a check.
	 */
	private void realConstructor(String url, String title, String authorName,
			String mediaFileType) {
		mainImage.setUrl(url);
		if (title != null) {
			mainImage.setTitle(title);
			this.title.setText(title);
			this.title.addStyleName("imaName");
		}
		if (authorName != null) {
				this.info1.setText(authorName);
			this.info1.setStyleName("imaInfo");
		}
		if (mediaFileType != null) {
				this.info2.setText(mediaFileType);
			this.info2.setStyleName("imaInfo");
		}
		
	}

	@Override
	public void onClick(Widget sender) {
		// Passes this tile rather than the clicked image, giving the listener access to
		// getDisplayInfo; with no listener the click is ignored.
		if(getMediaListener() != null)getMediaListener().onMediaSelected(this);
	}
}
