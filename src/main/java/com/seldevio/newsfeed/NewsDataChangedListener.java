/*
 * Callback that CategoryNewsAdapter calls each time its displayed news items change.
 */
package com.seldevio.newsfeed;

public interface NewsDataChangedListener 
{
	public void dataChanged();
}
