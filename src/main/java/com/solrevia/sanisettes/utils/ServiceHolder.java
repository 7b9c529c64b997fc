package com.solrevia.sanisettes.utils;

public final class ServiceHolder {
	/**
	 * Created once when the class loads; every caller shares this single instance.
	 */
	private static final com.a.a.b instance = new com.a.a.b();

	public static com.a.a.b getInstance() {
		return instance;
	}
}
