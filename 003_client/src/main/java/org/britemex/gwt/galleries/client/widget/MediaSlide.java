/*
 * Viewer shown as soon as it is constructed: a full-window backdrop dialog and a centered dialog
 * holding previous and next arrows around a loading image. setMediaWidget later swaps the loading
 * image for a media widget, arrow clicks go to the single MediaSlideListener, and closing the
 * media dialog also hides the backdrop.
 */
package org.britemex.gwt.galleries.client.widget;

import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.DockPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupListener;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import org.britemex.gwt.galleries.client.listener.MediaSlideListener;

/**
 * Slide widget used to display media with previous and next controls
 *
 */
public class MediaSlide extends Composite implements PopupListener, ClickListener{
	
	private DialogBox background;
	private DialogBox mediaDialogBox;
	private DockPanel mainPanel;
	private Image next;
	private Image prev;
	private MediaSlideListener mediaSlideListener = null;
	
	public MediaSlide(){
		super();

		// The auto-hide flag lets a click outside close the dialog; its size is fixed to the
		// window at construction and does not follow resizes.
		background = new DialogBox(true);
		background.setSize(
				Window.getClientWidth() + "px", 
				Window.getClientHeight() + "px");
		background.addStyleName("opacar-pantalla");
		
		background.setWidget(new VerticalPanel());
		background.center();
		background.show();

		
		mediaDialogBox = new DialogBox(true);
		mediaDialogBox.setText("Multimedia Management System");
		
		mainPanel = new DockPanel();
		next = new Image("images/next.gif");
		next.addClickListener(this);
		mainPanel.add(next,DockPanel.EAST);
		prev = new Image("images/prev.gif");
		prev.addClickListener(this);
		mainPanel.add(prev, DockPanel.WEST);
		
		//mientras carga el medio
		Image loading = new Image("images/loading.gif");
		mainPanel.add(loading,DockPanel.CENTER);

		mediaDialogBox.setWidget(mainPanel);
		mediaDialogBox.center();
		mediaDialogBox.show();
		
		mediaDialogBox.addPopupListener(this);
	}

	@Override
	public void onPopupClosed(PopupPanel sender, boolean autoClosed) {
		background.hide();
	}
	
	public void addMediaSlideListener(MediaSlideListener mediaSlideListener){
		this.mediaSlideListener = mediaSlideListener;
	}

	@Override
	public void onClick(Widget sender) {
		if(mediaSlideListener != null){
			if(sender.equals(next))mediaSlideListener.onNextClicked();
			else if(sender.equals(prev))mediaSlideListener.onPreviousClicked();
		}
		
	}

	public void setMediaWidget(BaseMedia mediaWidget) {
		// Removes the last-added child, which must be the centre widget: at first next, prev and
		// loading give a count of 3, so index 2, the loading image, goes; the new widget is then
		// added last so the next call removes it.
		mainPanel.remove(mainPanel.getWidgetCount()-1);
		mainPanel.add(mediaWidget,DockPanel.CENTER);
		mediaDialogBox.center();
	}
}
