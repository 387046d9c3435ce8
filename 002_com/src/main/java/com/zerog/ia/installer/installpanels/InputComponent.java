package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

import java.util.Vector;

/**
 * Base for one input widget group in a grid bag; the constructor calls buildComponents, so
 * subclass fields are not yet initialized when it runs.
 */
public abstract class InputComponent extends ZGGridBagContainer {
	public InputComponent(String[] messages) {
		buildComponents(messages);
	}

	// subclasses will do this
	public abstract void buildComponents(String[] messages);
	public abstract void setLabels(String[] messages);
	public abstract void setDefaultSelections(EntryAtom[] entries);

	/**
	 * Returns a new Vector each call; subclasses fill it with one element per choice or field, in
	 * display order.
	 */
	public final Vector getSelections() {
		Vector v = new Vector();
		collectSelections(v);
		return v;
	}


	//adds the state of the user's selections to the given vector
	public abstract void collectSelections(Vector targetVector);
	public abstract void selectByValues(String[] values);

	/**
	 Returns whether value is one of the given values.
	**/
	public final boolean containsValue(String[] values, String value) {
		for (int j = 0; j < values.length; j++) {
			// Calls equals on value, so a null value throws; null entries in values only fail to
			// match.
			if (value.equals(values[j])) return true;
		}
		return false;
	}
}
