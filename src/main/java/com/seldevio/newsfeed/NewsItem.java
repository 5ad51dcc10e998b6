/*
 * Records one news article: text fields, publish time in dateTime, source and retrieval time.
 * Identity rests on url alone, since equals and hashCode ignore every other field. That is how the
 * adapter's removeAll drops a stored item when a reply carries the same URL. Text fields start
 * empty, dateTime at 0, source at SELDEVIO and retrievedDateTime at construction time.
 */
package com.seldevio.newsfeed;

import java.io.Serializable;
import java.util.Date;

public class NewsItem implements Serializable
{
	private static final long serialVersionUID = 17797055099849053L;
	private String title = "";
	private String url = "";
	private String publishedDateInfo = "";
	private String authorInfo = "";
	private String description = "";
	private String thumbnailUrl = "";
	private String newsItem = "";
	private String updateTime = "";
	/**
	 * Compared as a Long by the adapter's newest-first sort.
	 */
	private long dateTime = 0;
	private NewsSource source = NewsSource.SELDEVIO;
	/**
	 * noUpdates overwrites this with the time a check found nothing new.
	 */
	private Date retrievedDateTime = new Date();
	
	public NewsItem() 
	{
		
	}
	
	public NewsItem(String url) 
	{
		this.url = url;
	}
	
	public NewsSource getNewsSource() 
	{
		return source;
	}

	public String getNewsSourceAsString()
	{
		return source.getWebsite();
	}
	
	public String getPrettyNameForNewsSource()
	{
		String website = getNewsSourceAsString();
		return "<i><BR>" + getAuthorInfo() + "<BR>\u00a9 " + website + "</i>";
	}

	public void setSource(NewsSource source) 
	{
		this.source = source;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}	
	
	public String getDescription() 
	{
		return description;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbNail) {
		this.thumbnailUrl = thumbNail;
	}
	
	public void setNewsItem(String item)
	{
		this.newsItem = item;
	}
	
	public String getNewsItem()
	{
		return newsItem;
	}

	public void setPublishedDateInfo(String date) 
	{
		this.publishedDateInfo = date;
	}
	
	public String getPublishedDateInfo() 
	{
		return publishedDateInfo;
	}
	
	public void setAuthorInfo(String authorInfo) 
	{
		this.authorInfo  = authorInfo;
	}
	
	public String getAuthorInfo() 
	{
		return authorInfo;
	}

	public String getUpdateTime() 
	{
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * Returns a boxed Long so callers can use compareTo, as the adapter's sort does.
	 */
	public Long getDateTime() 
	{
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setRetrievedDateTime(Date retrievedDateTime)
	{
		this.retrievedDateTime = retrievedDateTime;
	}
	
	public Date getRetrievedDateTime() 
	{
		return retrievedDateTime;
	}

	@Override
	public String toString() 
	{
		return "Title[" + title + "], Url[" + url + "], Description[" + description + "], Source[" + source + "]";
	}

	/**
	 * The hash uses only url, matching equals: 31 plus the url's hash, or 31 alone when url is
	 * null.
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * Two items are equal when both urls are null or the urls are equal strings. The classes must
	 * match exactly, so an instance of a subclass is never equal to a plain NewsItem.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NewsItem other = (NewsItem) obj;
		if (url == null) 
		{
			if (other.url != null)
				return false;
		} 
		else if (!url.equals(other.url))
			return false;
		return true;
	}
	
		
}
