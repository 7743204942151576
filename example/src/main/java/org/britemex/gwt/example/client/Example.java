/*
 * Entry point that builds one form holding an AssociatedTo, a TextSelector and a TaxonSelector,
 * each preset to a stored record's values. The form also has a row of three thumbnails and a
 * button that writes every current value into the told label. The page is every widget's listener,
 * so each event only rewrites told. Choosing a thumbnail opens a new MediaSlide. Its previous and
 * next arrows step cyclically through the thumbnails list, with shown as the current index. The
 * video thumbnail is played through VideoFLV with the shared video info, and every other thumbnail
 * is shown through ImageBig with its own info.
 */
package org.britemex.gwt.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.britemex.gwt.associatedto.client.dto.AssociatedToConstants;
import org.britemex.gwt.associatedto.client.dto.AssociatedToInfo;
import org.britemex.gwt.associatedto.client.listener.AssociatedToListener;
import org.britemex.gwt.associatedto.client.ui.AssociatedTo;
import org.britemex.gwt.controlledtext.client.dto.TextInfo;
import org.britemex.gwt.controlledtext.client.ui.TextSelector;
import org.britemex.gwt.galleries.client.dto.DisplayInfo;
import org.britemex.gwt.galleries.client.dto.DisplayType;
import org.britemex.gwt.galleries.client.listener.BaseMediaListener;
import org.britemex.gwt.galleries.client.listener.MediaSlideListener;
import org.britemex.gwt.galleries.client.widget.ImageBig;
import org.britemex.gwt.galleries.client.widget.ImageThumbnail;
import org.britemex.gwt.galleries.client.widget.MediaSlide;
import org.britemex.gwt.galleries.client.widget.VideoFLV;
import org.britemex.gwt.taxonomy.client.widget.TaxonSelector;

/**
 * Example page: every widget of the four libraries on one form that edits a stored record, with
 * the RPC widgets on the stub servers mapped in WEB-INF/web.xml.
 */
public class Example implements EntryPoint, ClickListener, AssociatedToListener,
		BaseMediaListener, MediaSlideListener {

	/**
	 * Every thumbnail shows this same picture; only the type and title differ.
	 */
	private static final String PICTURE = "images/media.png";

	private Label told = new Label();
	private AssociatedTo associatedTo;
	private TextSelector textSelector;
	private TaxonSelector taxonSelector;

	/**
	 * Kept in gallery order, so an index here matches the thumbnail's place on screen and is what
	 * show() takes.
	 */
	private List<ImageThumbnail> thumbnails = new ArrayList<ImageThumbnail>();
	/**
	 * Only the slide uses this URL; the video's thumbnail is built from its type and title alone.
	 */
	private DisplayInfo video = new DisplayInfo(DisplayType.VIDEO,
			"videos/garza.flv?calidad=alta&inicio=0", "Vuelo de la garza");
	private MediaSlide slide;
	/**
	 * Index in thumbnails of the media in the slide, kept in the range 0 to size - 1 by show().
	 */
	private int shown;

	public void onModuleLoad() {
		// Only two lines are given, so lines three to eight stay null; "Tipo: " is followed by the
		// enum constant's name.
		video.setInfo("Autor: Ana López", "Tipo: " + video.getType());
		// The stored record's values.
		associatedTo = new AssociatedTo(0, this, AssociatedToConstants.GATHERING_CODE,
				"Juan Pérez;125");
		textSelector = new TextSelector("controlledText");
		textSelector.setSelectedTexts(Arrays.asList(new TextInfo(2, "Manglar")));
		taxonSelector = new TaxonSelector("taxonSelector");
		taxonSelector.setTaxonomy(Arrays.asList("4", "1"));

		HorizontalPanel gallery = new HorizontalPanel();
		addThumbnail(gallery, DisplayType.IMAGE, "Garza blanca");
		// The type is passed so that show() can recognize this thumbnail as the video.
		addThumbnail(gallery, video.getType(), video.getTitle());
		addThumbnail(gallery, DisplayType.AUDIO, "Canto de la garza");

		VerticalPanel page = new VerticalPanel();
		page.add(associatedTo);
		page.add(textSelector);
		page.add(taxonSelector);
		page.add(gallery);
		page.add(new Button("ver valores", this));
		page.add(told);
		RootPanel.get().add(page);
	}

	private void addThumbnail(HorizontalPanel gallery, DisplayType type, String title) {
		DisplayInfo info = new DisplayInfo(type, PICTURE, title);
		// All eight lines are filled, so ImageBig in the slide has a full caption.
		info.setInfo("Autor: Ana López", "Tipo: " + type, "Fecha: 2008-05-14",
				"Lugar: Laguna de Términos", "Licencia: CC BY", "Tamaño: 160x120",
				"Colección: Aves", "Notas: " + title);
		ImageThumbnail thumbnail = new ImageThumbnail(info);
		thumbnail.addMediaListener(this);
		thumbnails.add(thumbnail);
		gallery.add(thumbnail);
	}

	private void show(int index) {
		// The modulo wraps the index around: with three thumbnails, next from index 2 asks for 3
		// and lands on 0. This needs at least one thumbnail, which onModuleLoad provides.
		shown = index % thumbnails.size();
		DisplayInfo info = thumbnails.get(shown).getDisplayInfo();
		// For the video, the stored video info is used instead of the thumbnail's, so the slide
		// gets the real video URL.
		if (info.getType() == DisplayType.VIDEO)
			slide.setMediaWidget(new VideoFLV(video));
		else
			slide.setMediaWidget(new ImageBig(info));
	}

	/**
	 * Runs only for the "ver valores" button, the one widget that registers this page as a click
	 * listener.
	 */
	public void onClick(Widget sender) {
		AssociatedToInfo ati = associatedTo.getAssociatedToInfo();
		String texts = "";
		for (TextInfo ti : textSelector.getSelecetedTexts())
			texts += " " + ti.getId() + "=" + ti.getName();
		told.setText("Asociación: " + ati.getType() + " " + ati.getValue() + "; textos:" + texts
				+ "; taxones: " + taxonSelector.getTaxonomy());
	}

	public void onAssociationChange(Integer associationType, String associationValue) {
		told.setText("Asociación cambiada: " + associationType + " " + associationValue);
	}

	public void onMediaSelected(Widget widget) {
		// The cast holds because only thumbnails register this page as a media listener, in
		// addThumbnail.
		told.setText("Medio elegido: " + ((ImageThumbnail) widget).getDisplayInfo().getTitle());
		// A new slide is made for each selection, and the field is replaced, so the arrows always
		// act on the latest slide.
		slide = new MediaSlide();
		slide.addMediaSlideListener(this);
		show(thumbnails.indexOf(widget));
	}

	public void onEditMediaInfo(String id) {
		told.setText("Editar medio: " + id);
	}

	public void onPreviousClicked() {
		told.setText("Medio anterior");
		// Adding size before subtracting keeps the argument non-negative, so previous from index 0
		// gives 0 + 3 - 1 = 2 and not -1, which Java's % would keep negative.
		show(shown + thumbnails.size() - 1);
	}

	public void onNextClicked() {
		told.setText("Medio siguiente");
		show(shown + 1);
	}

	public void onBrowserEvent(Event event) {
	}
}
