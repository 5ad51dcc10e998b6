package com.seldevio.newsfeed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

/**
 * The fragment that displays the details of a news feed item including the
 * source of the news feed e.g. SeldeVio and BBC
 */
public class NewsViewFragment extends Fragment {

    /**
     * Both keys serve the creating arguments and the saved state, so a caller must put a
     * serializable NewsItem under BUNDLE_KEY_NEWS and an int under BUNDLE_KEY_TOPIC_INDEX.
     */
    public static final String BUNDLE_KEY_TOPIC_INDEX = "NewsViewFragment_Topic_Index";
    public static final String BUNDLE_KEY_NEWS = "NewsViewFragment_News";

    private final static String ITALICS_END = "</i>";

    private final static String ITALIC_START = "<i>";
    /**
     * Used twice: as the prefix of the share subject and as the closing line of the shared
     * details.
     */
    private final static String SHARED_SUBJECT = "Shared from Ghana Online App: ";
    private int topicIndex;
    private NewsItem news;
    private WebViewNewsLoader webViewLoader;
    /**
     * Built in onCreateView and read by the share button's click listener only when the button is
     * clicked.
     */
    private ShareNewsContent shareNewsContent;

    /**
     * The content to share to social medias
     *
     */
    public class ShareNewsContent {
        public String subject;
        public String details;

        /**
         * Initializes the content to share
         *
         * @param shareContentSubject
         * @param shareContentDetails
         */
        ShareNewsContent(String shareContentSubject, String shareContentDetails) {
            this.subject = shareContentSubject;
            this.details = shareContentDetails;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final MainActivity activity = ((MainActivity) getActivity());
        final boolean loadImagesAutomatically = Utility
                .loadImagesAutomatically(activity);
        boolean showZoomControls = Utility.showZoomControls(activity);
        // A non-null saved state takes priority over the arguments, and whichever bundle is read
        // must hold the news item, because every view below dereferences news without a null
        // check.
        if (savedInstanceState != null) {
            // screen changed i.e. orientation changed
            news = (NewsItem) savedInstanceState
                    .getSerializable(NewsViewFragment.BUNDLE_KEY_NEWS);
            topicIndex = savedInstanceState
                    .getInt(NewsViewFragment.BUNDLE_KEY_TOPIC_INDEX);
        } else {
            news = (NewsItem) getArguments().getSerializable(
                    BUNDLE_KEY_NEWS);
            topicIndex = getArguments().getInt(
                    BUNDLE_KEY_TOPIC_INDEX);
        }

        View root = inflater.inflate(R.layout.news_viewer, container, false);
        ObservableScrollView scrollView = (ObservableScrollView) root.findViewById(R.id.scrollView);
        final TextView title = (TextView) scrollView.findViewById(R.id.txtTitle);
        TextView summaryDetails = (TextView) scrollView
                .findViewById(R.id.summaryDetails);
        final TextView date = (TextView) scrollView
                .findViewById(R.id.txtNewsDate);
        final TextView copyRight = (TextView) scrollView
                .findViewById(R.id.txtCopyRight);
        TextView sourceLink = (TextView) scrollView
                .findViewById(R.id.txtSourceLink);
        final WebView newsDetailsWebView = (WebView) scrollView
                .findViewById(R.id.webNewsDetails);
        ImageViewSpinner image = (ImageViewSpinner) scrollView.findViewById(R.id.thumbNail);
        final FloatingActionButton shareButton = (FloatingActionButton) root.findViewById(R.id.shareButton);
        shareButton.attachToScrollView(scrollView);

        title.setText(Html.fromHtml(news.getTitle()));


        // The description is wrapped in italic tags before HTML parsing, so any markup inside the
        // description is rendered as well.
        summaryDetails.setText(Html.fromHtml(ITALIC_START
                + news.getDescription() + ITALICS_END));
        String sourceLinkHtml = getSourceHtml(news.getUrl());
        // LinkMovementMethod makes the parsed anchor clickable; without it the Source link would
        // show only as styled text.
        sourceLink.setMovementMethod(LinkMovementMethod.getInstance());
        sourceLink.setText(Html.fromHtml(sourceLinkHtml));

        // The published date info and the source's readable name are joined on two lines and shown
        // as one italic block.
        String dateTimeInfo = news.getPublishedDateInfo() + "\n" +
                news.getPrettyNameForNewsSource();
        date.setText(Html.fromHtml(ITALIC_START + dateTimeInfo + ITALICS_END));

        String newsItem = news.getNewsItem();

        copyRight.setText(Html.fromHtml(news.getPrettyNameForNewsSource()));

        // A thumbnail URL made only of whitespace counts as absent, and the image view is then
        // removed from the layout rather than left empty.
        if (news.getThumbnailUrl().trim().length() > 0) {
            activity.getImageDownloader().displayImage(image, news.getThumbnailUrl());
        } else {
            //remove thumbnail
            image.setVisibility(View.GONE);
        }

        // title.getText() returns the already parsed title, so the subject carries none of the raw
        // title's HTML tags.
        String shareContentSubject = SHARED_SUBJECT + title.getText();
        // The details still hold the raw article text and the source-link HTML; they are turned
        // into plain text only when the button is clicked.
        String shareContentDetails = title.getText() + "\n\n" + newsItem + sourceLinkHtml + "\n\n" +
                news.getUrl() + "\n\n" + copyRight.getText() + "\n\n" + SHARED_SUBJECT;
        shareNewsContent = new ShareNewsContent(shareContentSubject, shareContentDetails);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Any exception while building or starting the chooser is swallowed, so a failed
                // share gives no feedback to the user.
                try {
                    String subject = Html.fromHtml(shareNewsContent.subject)
                            .toString();
                    String details = Html.fromHtml(shareNewsContent.details)
                            .toString();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, details);
                    activity.startActivity(Intent.createChooser(shareIntent,
                            "Share News With"));
                } catch (Exception e) {
                    // eat
                }
            }
        });
        SeekBar textSizeSeekBar = (SeekBar) scrollView
                .findViewById(R.id.textSizeSeekBar);
        // The loader receives the raw article HTML, the news source string to use as base URL, and
        // the image, zoom and text-size settings read at the top of this method.
        webViewLoader = new WebViewNewsLoader(newsDetailsWebView, this,
                activity, newsItem, news.getNewsSourceAsString(),
                loadImagesAutomatically, showZoomControls, textSizeSeekBar);
        // Posting defers the web view setup and loading to the UI thread's message queue, so that
        // work runs after onCreateView has returned the root view.
        scrollView.post(webViewLoader);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(BUNDLE_KEY_NEWS, news);
        outState.putInt(BUNDLE_KEY_TOPIC_INDEX, topicIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new tracker is made on every start; the screen name joins the preferred sources list
        // and the topic index, so topic 2 gives a name ending in " Index: 2".
        Tracker tracker = GoogleAnalytics.getInstance(getActivity()).newTracker(R.xml.analytics);
        tracker.setScreenName("News Viewer: " + Utility.getPreferredNewsSources(getActivity()).toString()
                + " Index: " + topicIndex);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webViewLoader is null if onCreateView never ran; otherwise the loader is unregistered so
        // the activity stops passing it preference changes after the fragment is gone.
        if (webViewLoader != null) {
            webViewLoader.removeAsListener();
        }
    }

    /*
     * Generates a hypertext link to the source news item
     */
    private String getSourceHtml(String url) {
        // The result is one italic block with two line breaks above a link labelled Source that
        // points at the given url.
        String hyperlink = "<a href=\"" + url + "\">Source</a>";
        return ITALIC_START + "<BR><BR>" + hyperlink + ITALICS_END;
    }

}
