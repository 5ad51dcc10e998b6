/*
 * Sends GET and POST requests through one shared asynchronous client and reports each reply to a
 * listener given per call, either as text or as bytes. Every method builds a response handler and
 * queues the request. The handler forwards success to onEntityRetrieved and failure to
 * onErrorOccured, both with the request URL, and logs failures. Each call returns before the reply
 * arrives. The methods synchronize on the class only while queuing, so requests still run
 * concurrently. Binary GETs accept only application/octet-stream replies and deliver on the pool
 * thread. All binary handlers drain the reply entity after processing.
 */
package com.seldevio.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

public class HttpServerMessaging {
	
	/**
	 * The only content type accepted by handlers from createBinaryHttpResponseHandler; a reply of
	 * any other type is routed to onFailure instead of onSuccess.
	 */
	private static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
	
	/**
	 * Static and shared by every request, so its settings and pooled connections apply to all
	 * calls of this class.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
				Context context) {
			// The client would run every request in its one context, where a request can read the
			// connection of another that is just being released and fail. Each request gets its own
			// context over the shared one instead.
			return super.sendRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};
	
	/**
	 * Make a request to the server, and get notified when the response is back.
	 * 
	 * @param requestUrl the request URL to make.
	 * @param messageListener the message listener
	 */
	public static synchronized void makePostRequest(final String requestUrl, final HttpServerMessageListener messageListener) {
		
		// onFailure receives both HTTP error statuses and transport errors; the listener only gets
		// the throwable, not the status code or body.
		AsyncHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				messageListener.onEntityRetrieved(requestUrl, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				messageListener.onErrorOccured(requestUrl, throwable);
				// The error reply's body, if any, is only logged as the message.
				Log.e("TAG", responseString, throwable);
			}
		};
		
		// The RequestHandle that post returns is discarded, so a queued request cannot be
		// cancelled from here.
		client.post(requestUrl, responseHandler);
	}
	
	/**
	 * Same as the parameterless POST, except params are sent as the request body.
	 */
	public static synchronized void makePostRequest(final String requestUrl, final RequestParams params, final HttpServerMessageListener messageListener) {
		
		AsyncHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				messageListener.onEntityRetrieved(requestUrl, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				messageListener.onErrorOccured(requestUrl, throwable);
				Log.e("TAG", responseString, throwable);
			}
		};
		
		client.post(requestUrl, params, responseHandler);
	}
	
	/**
	 * Make a request to the server, and get notified when the response is back.
	 * 
	 * @param requestUrl the request URL to make.
	 * @param messageListener the message listener
	 */
	public static synchronized void makeRequest(final String requestUrl, final HttpServerMessageListener messageListener) {
		
		// Text handler: the body is delivered decoded as a String.
		AsyncHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				messageListener.onEntityRetrieved(requestUrl, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				messageListener.onErrorOccured(requestUrl, throwable);
				Log.e("TAG", responseString, throwable);
			}
		};
		
		client.get(requestUrl, responseHandler);
	}
	
	/**
	 * GET with params: the library appends them to requestUrl as a query string, yet the listener
	 * still receives requestUrl as passed in.
	 */
	public static synchronized void makeRequest(final String requestUrl, final RequestParams params, final HttpServerMessageListener messageListener) {
		
		AsyncHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				messageListener.onEntityRetrieved(requestUrl, responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				messageListener.onErrorOccured(requestUrl, throwable);
				Log.e("TAG", responseString, throwable);
			}
		};
		
		client.get(requestUrl, params, responseHandler);
	}
	
	/**
	 * Uses the handler's default constructor, so the library's default allowed content types apply
	 * rather than octet-stream only, and callbacks are not forced onto the pool thread.
	 */
	public static synchronized void makeBinaryPostRequest(final String requestUrl, final BinaryHttpServerMessageListener messageListener) {
		AsyncHttpResponseHandler asyncHttpResponseHandler = new ConnectionFreeingBinaryHandler() {
		    @Override
		    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		    	messageListener.onEntityRetrieved(requestUrl, binaryData);
		    }

		    @Override
		    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		    	messageListener.onErrorOccured(requestUrl, error);
				// The binary body is not logged, only the error.
				Log.e("TAG", "", error);
		    }
		};
		
		client.post(requestUrl, asyncHttpResponseHandler);
		
	}
	
	/**
	 * Binary POST with params as the request body; it has the same content-type and thread
	 * behaviour as the parameterless binary POST.
	 */
	public static synchronized void makeBinaryPostRequest(final String requestUrl, final RequestParams params, final BinaryHttpServerMessageListener messageListener) {
		AsyncHttpResponseHandler asyncHttpResponseHandler = new ConnectionFreeingBinaryHandler() {
		    @Override
		    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		    	messageListener.onEntityRetrieved(requestUrl, binaryData);
		    }

		    @Override
		    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		    	messageListener.onErrorOccured(requestUrl, error);
				Log.e("TAG", "", error);
		    }
		};
		
		client.post(requestUrl, params, asyncHttpResponseHandler);
		
	}
	
	/**
	 * Retrieves binary data from the server, this is a GET request.
	 * 
	 * @param requestUrl the request URL to make.
	 * @param messageListener the listener notified with the retrieved data.
	 */
	public static synchronized void makeBinaryRequest(final String requestUrl, final BinaryHttpServerMessageListener messageListener) {
		// Both binary GETs share this factory, so both restrict the content type and deliver on
		// the pool thread.
		BinaryHttpResponseHandler asyncHttpResponseHandler = createBinaryHttpResponseHandler(requestUrl, messageListener);
		
		client.get(requestUrl, asyncHttpResponseHandler);
	}
	
	public static synchronized void makeBinaryRequest(final String requestUrl, final RequestParams params, final BinaryHttpServerMessageListener messageListener) {
		BinaryHttpResponseHandler asyncHttpResponseHandler = createBinaryHttpResponseHandler(requestUrl, messageListener);
		
		client.get(requestUrl, params, asyncHttpResponseHandler);
	}
	
	/**
	 * Wires the listener and URL into a handler that accepts only APPLICATION_OCTET_STREAM.
	 */
	private static BinaryHttpResponseHandler createBinaryHttpResponseHandler(final String requestUrl, final BinaryHttpServerMessageListener messageListener) {
		BinaryHttpResponseHandler asyncHttpResponseHandler = new ConnectionFreeingBinaryHandler(new String[]{APPLICATION_OCTET_STREAM}) {
		    @Override
		    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		    	messageListener.onEntityRetrieved(requestUrl, binaryData);
		    }

		    @Override
		    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		    	messageListener.onErrorOccured(requestUrl, error);
				Log.e("TAG", "", error);
		    }
		};
		
		// Callbacks run on the worker thread that read the reply instead of being posted to a
		// looper, so a listener must switch threads before touching views.
		asyncHttpResponseHandler.setUsePoolThread(true);
		
		return asyncHttpResponseHandler;
	}
	
	/**
	 * A rejected reply's body is never read; consuming it gives the connection back to the client.
	 */
	private abstract static class ConnectionFreeingBinaryHandler extends BinaryHttpResponseHandler {
		ConnectionFreeingBinaryHandler() {
			super();
		}

		ConnectionFreeingBinaryHandler(final String[] allowedContentTypes) {
			super(allowedContentTypes);
		}

		@Override
		public void onPostProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
			// Called after the reply has been passed to the handler; consumeQuietly drains any
			// unread entity and ignores IO errors, so this step cannot fail the request.
			EntityUtils.consumeQuietly(response.getEntity());
		}
	}
	
	/**
	 * 
	 * Http message listener.
	 *
	 */
	public interface HttpServerMessageListener {
		
		/**
		 * requestUrl is the string passed to the request method, so two calls with the same URL
		 * cannot be told apart here.
		 */
		public void onEntityRetrieved(String requestUrl, String entity);
		
		/**
		 * error is the throwable the handler received; for an HTTP error status this is the
		 * library's exception, while the body only reaches the log.
		 */
		public void onErrorOccured(String requestUrl, Throwable error);
		
	}
	
	/**
	 * 
	 * Binary Http message listener.
	 *
	 */
	public interface BinaryHttpServerMessageListener {
		
		/**
		 * entity holds the raw reply bytes, unconverted.
		 */
		public void onEntityRetrieved(String requestUrl, byte[] entity);
		
		public void onErrorOccured(String requestUrl, Throwable error);
		
	}
}
