package com.seldevio.newsfeed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a page's load progress on the given bar. The bar goes away once the page has loaded.
 */
public class NewsWebViewClient extends WebChromeClient {

	private final ProgressBar progressBar;

	public NewsWebViewClient(final ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		progressBar.setProgress(newProgress);
		progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}
}
