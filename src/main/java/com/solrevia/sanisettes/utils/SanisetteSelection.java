/*
 * Holds a list of sanisettes together with an optional selected one. This is most likely for
 * passing both as a single object. The selected sanisette and the flag are set only through the
 * constructors.
 */
package com.solrevia.sanisettes.utils;

import com.solrevia.sanisettes.models.Sanisette;

import java.util.ArrayList;

public class SanisetteSelection {

	private ArrayList sanisettes;
	private Sanisette selected;
	/**
	 * The flag stays false unless the three-argument constructor sets it.
	 */
	private boolean flag = false;

	/**
	 * With this constructor, selected stays null.
	 */
	public SanisetteSelection(ArrayList sanisettes) {
		this.sanisettes = sanisettes;
	}

	public SanisetteSelection(ArrayList sanisettes, Sanisette selected) {
		this.selected = selected;
		this.sanisettes = sanisettes;
	}

	public SanisetteSelection(ArrayList sanisettes, Sanisette selected, boolean flag) {
		this.selected = selected;
		this.sanisettes = sanisettes;
		this.flag = flag;
	}

	public ArrayList getSanisettes() {
		return sanisettes;
	}

	public Sanisette getSelected() {
		return selected;
	}

}
