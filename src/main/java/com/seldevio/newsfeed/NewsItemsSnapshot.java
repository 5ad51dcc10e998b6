/*
 * Wraps a list of news items so it can pass through a Parcel. writeToParcel writes the list whole,
 * and the Parcel constructor, reached through CREATOR, reads it back into a new ArrayList using
 * NewsItem's class loader.
 */
package com.seldevio.newsfeed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsItemsSnapshot implements Parcelable
{
	List<NewsItem> copyOfNewsToDisplay;

	/**
	 * Keeps the caller's list reference as is, so later changes to that list show in the snapshot.
	 */
	public NewsItemsSnapshot(List<NewsItem> copyOfNewsToDisplay)
	{
		this.copyOfNewsToDisplay = copyOfNewsToDisplay;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel destParcel, int flags)
	{
		destParcel.writeList(copyOfNewsToDisplay);
	}

	public static final Parcelable.Creator<NewsItemsSnapshot> CREATOR = new Parcelable.Creator<NewsItemsSnapshot>()
	{
		@Override
		public NewsItemsSnapshot[] newArray(int size)
		{
			return new NewsItemsSnapshot[size];
		}

		@Override
		public NewsItemsSnapshot createFromParcel(Parcel source)
		{
			return new NewsItemsSnapshot(source);
		}
	};

	public NewsItemsSnapshot(Parcel inParcel)
	{
		copyOfNewsToDisplay = new ArrayList<NewsItem>();
		inParcel.readList(copyOfNewsToDisplay, NewsItem.class.getClassLoader());
	}

	public List<NewsItem> getNewsToDisplay()
	{
		return copyOfNewsToDisplay;
	}
}
