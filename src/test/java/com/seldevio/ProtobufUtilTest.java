package com.seldevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.seldevio.newsfeed.NewsCache;
import com.seldevio.newsfeed.NewsSource;
import com.seldevio.newsfeed.ProtobufUtil;
import com.vellario.owusu.news.proto.NewsProto;

import java.util.Date;

import org.junit.Test;

/**
 * How a server reply's news list becomes a source's news.
 */
public class ProtobufUtilTest {

	@Test
	public void eachSourceOfTheReplyMapsToTheAppsSourceAndAnUnknownOneToNone() throws Exception {
		final Object[][] sources = { { NewsProto.NewsSource.BBC, NewsSource.BBC },
				{ NewsProto.NewsSource.SELDEVIO, NewsSource.SELDEVIO }, { NewsProto.NewsSource.PEACEFM, NewsSource.PEACEFM },
				{ NewsProto.NewsSource.CITI_FM, NewsSource.CITI }, { NewsProto.NewsSource.GHANAWEB, NewsSource.GHANAWEB },
				{ NewsProto.NewsSource.BFT, null } };
		for (final Object[] source : sources) {
			final NewsCache cache = ProtobufUtil.retrieveNews(new Date(),
					newsList((NewsProto.NewsSource) source[0], "1500"));
			assertEquals(source[1], cache.getNewsSource());
			assertEquals("key", cache.getCurrentRequestKey());
			assertEquals(1500L, (long) cache.getNewsItems().get(0).getDateTime());
			assertEquals(source[1], cache.getNewsItems().get(0).getNewsSource());
		}
	}

	@Test
	public void anEmptyListEndsTheFeedAndANonNumericDateTimeFailsTheConversion() throws Exception {
		final NewsCache empty = ProtobufUtil.retrieveNews(new Date(),
				NewsProto.NewsList.newBuilder().setSource(NewsProto.NewsSource.BBC).setCurrentKey("key").build());
		assertTrue(empty.isEmpty());
		assertEquals("", empty.getCurrentRequestKey());
		assertThrows(NumberFormatException.class,
				() -> ProtobufUtil.retrieveNews(new Date(), newsList(NewsProto.NewsSource.BBC, "yesterday")));
	}

	private static NewsProto.NewsList newsList(final NewsProto.NewsSource source, final String dateTime) {
		return NewsProto.NewsList.newBuilder().setSource(source).setCurrentKey("key")
				.addRecords(NewsProto.NewsRecord.newBuilder().setTitle("Title").setUrl("http://news.example/1")
						.setDescription("About").setThumbnailUrl("").setNewsItem("<p>In full.</p>")
						.setDateInformation("Dec 17").setAuthorInformation("Reporter").setDateTime(dateTime)
						.setUpdateTime("10:00"))
				.build();
	}
}
