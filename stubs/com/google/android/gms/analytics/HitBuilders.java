/*
 * Stand-in for Google Analytics' HitBuilders (not available here): each builder gives the fields of
 * its hit.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			final Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			return hit;
		}
	}

	public static class ExceptionBuilder {
		private String description = "";

		public ExceptionBuilder setDescription(final String description) {
			this.description = description;
			return this;
		}

		public Map<String, String> build() {
			final Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "exception");
			hit.put("&exd", description);
			return hit;
		}
	}
}
