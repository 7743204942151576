package org.britemex.gwt.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.ArrayList;
import java.util.List;

import org.britemex.gwt.controlledtext.client.dto.TextInfo;
import org.britemex.gwt.controlledtext.client.rpc.ControlledTextRPC;

/**
 * Stand-in for the application's controlled-text server: looks the names up in a short list kept
 * in memory.
 */
public class ControlledTextRPCImpl extends RemoteServiceServlet implements ControlledTextRPC {

	private static final long serialVersionUID = 1L;

	private static final TextInfo[] TEXTS = { new TextInfo(1, "Bosque tropical"),
			new TextInfo(2, "Manglar"), new TextInfo(3, "Matorral xerófilo"),
			new TextInfo(4, "Pastizal") };

	public TextInfo getTextInfo(String name) {
		for (TextInfo ti : TEXTS) {
			if (ti.getName().equals(name))
				return ti;
		}
		return null;
	}

	public List<String> getAllTexts() {
		List<String> names = new ArrayList<String>();
		for (TextInfo ti : TEXTS)
			names.add(ti.getName());
		return names;
	}
}
