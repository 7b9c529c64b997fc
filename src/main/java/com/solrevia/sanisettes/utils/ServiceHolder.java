/*
 * Keeps one Otto event bus for the whole process, created when the class loads. Every caller of
 * getInstance gets that same bus.
 */
package com.solrevia.sanisettes.utils;

public final class ServiceHolder {
	private static final com.squareup.otto.Bus instance = new com.squareup.otto.Bus();

	public static com.squareup.otto.Bus getInstance() {
		return instance;
	}
}
