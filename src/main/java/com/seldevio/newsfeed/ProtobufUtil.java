/*
 * Turns one protobuf NewsList into a NewsCache. The list's source is mapped once to the NewsSource
 * enum, each record is copied field by field into a NewsItem stamped with the given retrieval
 * date, and the items are stored in the cache with the list's current key. A list with no records
 * yields a cache with no items, and the current key is then not read.
 */
package com.seldevio.newsfeed;

import com.vellario.owusu.news.proto.NewsProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Converts marshalled protobuf data into a {@link NewsCache}
 *
 *
 */
public class ProtobufUtil {

    public static NewsCache retrieveNews(Date updateDate,
                                         NewsProto.NewsList newsList) throws JSONException {
        List<NewsItem> newNewsItems = new ArrayList<NewsItem>();
        // The mapped source is shared by every item in this call; an unmapped protobuf value gives
        // null here.
        NewsSource source = getNewsSource(newsList.getSource());
        NewsCache cache;
        if (newsList.getRecordsCount() == 0) {
            // we've run out of news feeds
            cache = new NewsCache(source, newNewsItems, "");

        } else {
            // create news items for each marshalled record
            for (NewsProto.NewsRecord record : newsList.getRecordsList()) {
                String feedUrl = record.getUrl();
                String updateTime = record.getUpdateTime();
                NewsItem currentFeed = new NewsItem();
                currentFeed.setTitle(record.getTitle());
                String dateInfo = record.getDateInformation();

                currentFeed.setSource(source);
                currentFeed.setUpdateTime(updateTime);
                currentFeed.setUrl(feedUrl);
                currentFeed.setDescription(record.getDescription());
                // The record's date time is a string parsed as a long, so a non-numeric value
                // throws NumberFormatException and aborts the whole conversion.
                currentFeed
                        .setDateTime(Long.parseLong(record.getDateTime()));
                currentFeed.setThumbnailUrl(record.getThumbnailUrl());
                currentFeed.setNewsItem(record.getNewsItem());
                currentFeed.setPublishedDateInfo(dateInfo);
                currentFeed.setAuthorInfo(record.getAuthorInformation());
                // Every item from one call gets the same updateDate rather than a time of its own.
                currentFeed.setRetrievedDateTime(updateDate);
                newNewsItems.add(currentFeed);
            }

            // set the next key
            String reqKey = newsList.getCurrentKey();
            // save all news items in a cache entry
            cache = new NewsCache(source, newNewsItems, reqKey);
        }
        return cache;
    }

    /*
     * Converts the marshalled news source into the enum NewsSource
     *
     * @param source
     * The marshalled news source
     */
    private static NewsSource getNewsSource(NewsProto.NewsSource source) {
        NewsSource newsSource;
        // Five protobuf values are mapped, with CITI_FM becoming CITI; any other value falls to
        // the default branch and returns null, which retrieveNews then stores on each item and on
        // the cache.
        switch (source) {
            case BBC:
                newsSource = NewsSource.BBC;
                break;
            case SELDEVIO:
                newsSource = NewsSource.SELDEVIO;
                break;
            case PEACEFM:
                newsSource = NewsSource.PEACEFM;
                break;
            case CITI_FM:
                newsSource = NewsSource.CITI;
                break;
            case GHANAWEB:
                newsSource = NewsSource.GHANAWEB;
                break;
            default:
                newsSource = null;
                break;
        }
        return newsSource;
    }
}
