/*
 * Describes one news site: its website, a display name, and two keys used by the update protocol.
 * One key names the request key sent to the server and the other names the JSON array of that
 * site's articles. Five fixed instances cover the supported sites. Equality and hashing use only
 * the name, so two instances with the same name match as one source whatever their keys.
 */
package com.seldevio.newsfeed;

import java.io.Serializable;

public class NewsSource implements Serializable
{
	private static final long serialVersionUID = -169738066425071252L;
	private static final String GHANAWEB_CURRENT_KEY = "ghanawebCurrentKey";
	private static final String LATEST_GHANAWEB_NEWS_JSON_KEY = "ghanawebLatestNews";
	private static final String CITI_CURRENT_KEY = "citiCurrentKey";
	private static final String LATEST_CITI_NEWS_JSON_KEY = "citiLatestNews";
	private static final String PEACE_CURRENT_KEY = "peaceCurrentKey";
	private static final String LATEST_PEACE_NEWS_JSON_KEY = "peaceFMLatestNews";
	private static final String JOY_CURRENT_KEY = "joyCurrentKey";
	private static final String LATEST_JOY_NEWS_JSON_KEY = "seldeVioLatestNews";
	private static final String BBC_CURRENT_KEY = "bbcCurrentKey";
	private static final String LATEST_BBC_NEWS_JSON_KEY = "bbcLatestNews";

	public static final NewsSource GHANAWEB = new NewsSource("http://www.ghanaweb.com", "GHANA WEB", GHANAWEB_CURRENT_KEY, LATEST_GHANAWEB_NEWS_JSON_KEY);
	public static final NewsSource CITI = new NewsSource("http://www.citifmonline.com", "CITI FM", CITI_CURRENT_KEY, LATEST_CITI_NEWS_JSON_KEY);
	public static final NewsSource PEACEFM = new NewsSource("http://www.peacefmonline.com", "PEACE FM", PEACE_CURRENT_KEY, LATEST_PEACE_NEWS_JSON_KEY);
	public static final NewsSource SELDEVIO = new NewsSource("http://www.myjoyonline.com", "JOY FM", JOY_CURRENT_KEY, LATEST_JOY_NEWS_JSON_KEY);
	public static final NewsSource BBC = new NewsSource("http://www.bbc.com", "BBC", BBC_CURRENT_KEY, LATEST_BBC_NEWS_JSON_KEY);

	private final String website;
	private final String name;
	private final String currentKey;
	private final String newsJsonKey;
	private final String prettyName;

	public NewsSource(String website, String name, String currentKey, String newsJsonKey)
	{
		this.website = website;
		this.name = name;
		this.currentKey = currentKey;
		this.newsJsonKey = newsJsonKey;
		this.prettyName = "Source: " + website;
	}

	public String getCurrentKey()
	{
		return currentKey;
	}

	public String getNewsJsonKey()
	{
		return newsJsonKey;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return prettyName;
	}

	public String getWebsite()
	{
		return website;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Only name enters the hash, matching equals; a null name adds 0, so the result is 31.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals a NewsSource.
		if (getClass() != obj.getClass())
			return false;
		NewsSource other = (NewsSource) obj;
		if (name == null)
		{
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		// The name, for example "BBC", is what appears when a list of sources is turned into text,
		// as in the analytics screen name.
		return name;
	}
}
