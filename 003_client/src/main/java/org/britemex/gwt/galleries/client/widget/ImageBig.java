/*
 * Large view of one media item: a 480-pixel square image cell beside a 200-pixel column of a title
 * and eight info labels, 680 by 480 in all. The constructor stores the DisplayInfo, builds and
 * nests the panels, calls initWidget, then loads the image URL and passes the title and info1 to
 * info8 to setTexts. setTexts can also be called later to replace the texts on the same labels.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.user.client.ui.DockPanel;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.britemex.gwt.galleries.client.dto.DisplayInfo;

/**
 * Panel class to display a certain amount of information and an image
 * 
 */
public class ImageBig extends BaseMedia {
	/**
	 * The title and first two info texts of 190 characters or more are cut to their first 189; for
	 * example a 250-character title shows characters 0 to 188, and so does one of exactly 190.
	 */
	private final int MAX_TITLE_LENGTH = 190;
	private final int MAX_INFO_LENGTH = 190;

	private HorizontalPanel mainPanel;

	private VerticalPanel infoPanel;
	private DockPanel imagePanel;

	private Image image;
	private Label title;
	private Label info1;
	private Label info2;
	private Label info3;
	private Label info4;
	private Label info5;
	private Label info6;
	private Label info7;
	private Label info8;

	public ImageBig(DisplayInfo displayInfo) {
		super();
		setDisplayInfo(displayInfo);
		image = new Image();

		imagePanel = new DockPanel();
		imagePanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		imagePanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		imagePanel.setPixelSize(480, 480);
		imagePanel.add(image, DockPanel.CENTER);

		title = new Label();
		info1 = new Label();
		info2 = new Label();
		info3 = new Label();
		info4 = new Label();
		info5 = new Label();
		info6 = new Label();
		info7 = new Label();
		info8 = new Label();

		infoPanel = new VerticalPanel();
		infoPanel.setPixelSize(200, 480);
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
		mainPanel.setPixelSize(680, 480);
		mainPanel.setBorderWidth(2);
		mainPanel.addStyleName("imagesWidget");
		mainPanel.add(imagePanel);
		mainPanel.add(infoPanel);

		initWidget(mainPanel);

		// Runs after initWidget and needs a non-null DisplayInfo; a null one would throw
		// NullPointerException at this first getter call.
		image.setUrl(getDisplayInfo().getUrl());

		setTexts(getDisplayInfo().getTitle(), getDisplayInfo().getInfo1(),
				getDisplayInfo().getInfo2(), getDisplayInfo().getInfo3(),
				getDisplayInfo().getInfo4(), getDisplayInfo().getInfo5(),
				getDisplayInfo().getInfo6(), getDisplayInfo().getInfo7(),
				getDisplayInfo().getInfo8());

	}

	/**
	 * Método que define las cadenas de descripción textual para el objeto
	 * multimedia serializado
	 * 
	 * @param title
	 *            : título del objeto multimedia
	 * @param authorName
	 *            : nombre del autor
	 * @param mediaFileType
	 *            : tipo de archivo
	 * @param accessTypeMedia
	 *            : tipo de acceso
	 **/
	public void setTexts(String title, String authorName,
			String mediaFileType, String accessTypeMedia, String info4,
			String info5, String info6, String info7, String info8) {
		// A null title leaves the label and the image tooltip as they were; otherwise the tooltip
		// always gets the full, uncut title.
		if (title != null) {
			image.setTitle(title);
			if (title.length() < MAX_TITLE_LENGTH) {
				this.title.setText(title);
			} else
				this.title.setText(title.substring(0, MAX_TITLE_LENGTH - 1));
			// addStyleName keeps any existing styles, while the info labels below use
			// setStyleName, which replaces them.
			this.title.addStyleName("imaName");
		}
		// The second to fourth parameters fill info1, info2 and info3 by position, whatever their
		// names.
		if (authorName != null) {
			if (authorName.length() < MAX_INFO_LENGTH)
				this.info1.setText(authorName);
			else
				this.info1.setText(authorName.substring(0, MAX_INFO_LENGTH - 1));

			this.info1.setStyleName("imaInfo");
		}
		if (mediaFileType != null) {
			if (mediaFileType.length() < MAX_INFO_LENGTH)
				this.info2.setText(mediaFileType);
			else
				this.info2.setText(mediaFileType.substring(0, MAX_INFO_LENGTH - 1));
			this.info2.setStyleName("imaInfo");
		}
		// info3 to info8 take their text as given, with no null check or length limit, and always
		// get the imaInfo style.
		this.info3.setText(accessTypeMedia);
		this.info3.setStyleName("imaInfo");
		this.info4.setText(info4);
		this.info4.setStyleName("imaInfo");
		this.info5.setText(info5);
		this.info5.setStyleName("imaInfo");
		this.info6.setText(info6);
		this.info6.setStyleName("imaInfo");
		this.info7.setText(info7);
		this.info7.setStyleName("imaInfo");
		this.info8.setText(info8);
		this.info8.setStyleName("imaInfo");

	}

}
