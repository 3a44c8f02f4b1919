/*
 * Carries an action string plus an optional payload between components. Each constructor fills
 * only the fields it takes and leaves the rest at their defaults (0, false or null), with one
 * exception noted below.
 */
package com.evsatro.model;

import android.graphics.Bitmap;

public class MessageEvent {
	public int i;
	public String action;
	public Bitmap bitmap;
	public String s1;
	public String s2;


	public MessageEvent(String action, String s1, String s2,
			                Bitmap bitmap) {
		super();
		this.action = action;
		this.s1 = s1;
		this.s2 = s2;
		this.bitmap = bitmap;
	}

	/**
	 * Unlike the other constructors that omit s2, this one sets it to an empty string, so code
	 * reading s2 after this form never sees null.
	 */
	public MessageEvent(String action, String s1, Bitmap bitmap) {
		super();
		this.action = action;
		this.s1 = s1;
		this.s2 ="";
		this.bitmap = bitmap;
	}

	public MessageEvent(String action, Bitmap bitmap) {
		super();
		this.action = action;
		this.bitmap = bitmap;
	}

	public MessageEvent(String action, int i) {
		super();
		this.action = action;
		this.i = i;
	}

	public boolean b;

	public MessageEvent(String action) {
		super();
		this.action = action;
	}

	public MessageEvent(String action, boolean b) {
		super();
		this.action = action;
		this.b = b;
	}

	public MessageEvent(String action,boolean b, String s1) {
		super();
		this.action = action;
		this.b = b;
		this.s1 = s1;
	}

	public MessageEvent(String action, String s1, String  s2) {
		super();
		this.action = action;
		this.s1 = s1;
		this.s2 = s2;
	}

	/**
	 * A bare null as the second argument matches both this and the Bitmap form, so the call will
	 * not compile without a cast.
	 */
	public MessageEvent(String action, String s1) {
		super();
		this.action = action;
		this.s1 = s1;
	}
}
