/*
 * Hosts a configured WebView inside an activity. Subclasses call initWebView or initDefaultWebView
 * to bind the web view, error layout and progress bar and to apply settings, then set pageUrl or
 * pageHtml and call loadContent. The shared chromeClient and webViewClient drive the progress bar
 * and forward page titles to a RefreshTitleListener. They also hand tel, sms, mailto, geo and .apk
 * links to other apps through intents, and on a load failure swap in an empty page and show the
 * error layout. Tapping that layout reruns setup and loadContent, and each finished page posts
 * message 0 to any Handler given to setHandler.
 */
package com.syrelio.driver.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.syrelio.driver.R;
import com.zenmevex.network.https.HttpsUtil;

public abstract class BaseWebView extends BaseActivity {
	protected static final String USER_AGENT_TAG = "CabLink";
	protected LinearLayout errorLayout;
	protected WebView webView;
	protected ProgressBar progressBar;
	/**
	 * Content read by loadContent; subclasses set one or both of these before calling it.
	 */
	protected String pageHtml;
	protected String pageUrl;
	/**
	 * Set through setHandler; while it is null, notifyPageFinished does nothing.
	 */
	private Handler pageFinishedHandler;
	private RefreshTitleListener refreshTitleListener;

	/**
	 * Fed by chromeClient.onReceivedTitle with every title the WebView reports; only one listener
	 * is held, and setting another replaces it.
	 */
	public interface RefreshTitleListener {
		void onTitleReceived(String title);
	}

	public void setRefreshTitleListener(RefreshTitleListener listener) {
		this.refreshTitleListener = listener;
	}

	/**
	 * Runs when the error layout is tapped: it re-binds the views and reapplies every setting and
	 * both clients through initWebView with the same root, then reloads from pageUrl or pageHtml.
	 */
	private void retryLoad(View rootView, View v) {
		initWebView(rootView);
		loadContent();
	}

	/**
	 * Precondition: the searched layout must contain web_view, load_error_layout and
	 * webview_progress, or the dereferences below throw. A null rootView searches the activity's
	 * own layout; a non-null one searches that view tree.
	 */
	protected void initWebView(View rootView) {
		if (rootView != null) {
			webView = rootView.findViewById(R.id.web_view);
			errorLayout = rootView.findViewById(R.id.load_error_layout);
			progressBar = rootView.findViewById(R.id.webview_progress);
		} else {
			webView = findViewById(R.id.web_view);
			errorLayout = findViewById(R.id.load_error_layout);
			progressBar = findViewById(R.id.webview_progress);
		}

		// The lambda captures rootView, so a retry searches the same tree as this call did.
		errorLayout.setOnClickListener(v -> retryLoad(rootView, v));
		String originUA = webView.getSettings().getUserAgentString();
		// The tag is appended with no separator, so a default agent ending in "Safari/537.36"
		// becomes "Safari/537.36CabLink"; an empty default leaves just the tag.
		originUA = !TextUtils.isEmpty(originUA) ? originUA + USER_AGENT_TAG : USER_AGENT_TAG;

		webView.getSettings().setUserAgentString(originUA);
		//执行js
		webView.getSettings().setJavaScriptEnabled(true);
		//是否支持缩放
		webView.getSettings().setSupportZoom(true);
		//设置是否显示缩放按钮
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);

		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setDomStorageEnabled(true);

		// 你可能会遇到这样的问题：在安卓5.0或以上的系统的mix content（https和http的混合内容）。比如一个https网站使用了http的图片或其他资源，
		// 这是由于Android 5.0以上的系统中WebView默认禁止了 mixed content和第三方cookies，你可以通过如下的设置使WebView可用。如果你是想为了上线做针对性配置，就增加如下配置：
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The densityDpi values 120, 160 and 240 are the DENSITY_LOW, DENSITY_MEDIUM and
		// DENSITY_HIGH buckets, and they map to CLOSE, MEDIUM and FAR. Any other density, for
		// example 320 or 480, leaves the default zoom unchanged.
		int density = metrics.densityDpi;


		if (density == 120) {
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (density == 160) {
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (density == 240) {
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}

	/**
	 * Does nothing before initWebView has run or when url is empty; cookie acceptance is switched
	 * on before each load.
	 */
	protected void loadUrl(String url) {
		if (webView != null && !TextUtils.isEmpty(url)) {
			setupCookies(this, url);
			webView.loadUrl(url);
		}
	}

	/**
	 * Applies single-column layout, the largest text and a 100 percent initial scale before
	 * loading, and these settings stay on the WebView for later pages. The HTML is loaded with no
	 * base URL, so relative links in it have nothing to resolve against.
	 */
	protected void loadHtml(String html) {
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(true);

		if (webView != null && !TextUtils.isEmpty(html)) {
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}

	/**
	 * When both fields are set, both loads are issued and the HTML load comes last. When neither
	 * is set, an empty page is loaded and the error layout keeps whatever visibility it had.
	 */
	protected void loadContent() {
		if (!TextUtils.isEmpty(pageUrl)) {
			errorLayout.setVisibility(View.GONE);
			loadUrl(pageUrl);
		}
		if (!TextUtils.isEmpty(pageHtml)) {
			errorLayout.setVisibility(View.GONE);
			loadHtml(pageHtml);
		}

		if (TextUtils.isEmpty(pageUrl) && TextUtils.isEmpty(pageHtml)) {
			loadHtml("<html></html>");
		}
	}

	protected void setHandler(Handler handler) {
		pageFinishedHandler = handler;
	}

	/**
	 * Field initializers run at construction, before initWebView assigns progressBar and webView.
	 * The callbacks fire only after initWebView attaches these clients, so those fields are set by
	 * then.
	 */
	protected WebChromeClient chromeClient = new WebChromeClient() {
		public void onProgressChanged(WebView view, int newProgress) {
			// A progress of 100 is never written to the bar; onPageFinished hides the bar instead.
			if (newProgress != 100) {
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if (refreshTitleListener != null) {
				refreshTitleListener.onTitleReceived(title);
			}
			super.onReceivedTitle(view, title);
		}
	};

	protected WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
			webView.getSettings().setLoadsImagesAutomatically(true);
			notifyPageFinished();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
			// Image loading stays off from page start until onPageFinished turns it back on, which
			// then fetches the page's images.
			webView.getSettings().setLoadsImagesAutomatically(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
			// HttpsUtil supplies the client private key and certificate chain. When
			// loadCertificateAndPrivateKey returns false, the request gets the default
			// WebViewClient handling.
			HttpsUtil verifier = HttpsUtil.getInstance();
			if (verifier.loadCertificateAndPrivateKey()) {
				request.proceed(verifier.getPrivateKey(), verifier.getCertificates());
			} else {
				super.onReceivedClientCertRequest(view, request);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// This older callback treats any reported error alike: it blanks the page and shows
			// the error layout, which retries when tapped.
			loadHtml("<html></html>");
			errorLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Failures of subresources such as images or scripts are ignored; only a main-frame
			// failure blanks the page and shows the error layout.
			if (!request.isForMainFrame()) {
				return;
			}

			loadHtml("<html></html>");

			errorLayout.setVisibility(View.VISIBLE);
		}

		// Routes by the URL string, checked in order: an .apk suffix goes to ACTION_VIEW, tel: to
		// ACTION_DIAL, sms:, smsto: and mailto: to ACTION_SENDTO, and geo:0,0?q= to ACTION_VIEW.
		// The suffix test covers the whole string, so a link ending in .apk?v=1 falls through and
		// loads here. True is always returned, so the WebView never navigates by itself.
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			if (Build.VERSION.SDK_INT >= 21) {
				if (request.getUrl().toString().endsWith(".apk")) {
					Uri uri = Uri.parse(request.getUrl().toString());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;
				}

				if (request.getUrl().toString().startsWith("tel:")) {
					Uri uri = Uri.parse(request.getUrl().toString());
					Intent intent = new Intent(Intent.ACTION_DIAL, uri);
					startActivity(intent);
					return true;
				}

				if (request.getUrl().toString().startsWith("sms:") ||
						request.getUrl().toString().startsWith("smsto:")) {
					Uri uri = Uri.parse(request.getUrl().toString());
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					startActivity(intent);
					return true;
				}

				if (request.getUrl().toString().startsWith("mailto:")) {
					Uri uri = Uri.parse(request.getUrl().toString());
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					startActivity(intent);
					return true;
				}

				if (request.getUrl().toString().startsWith("geo:0,0?q=")) {
					Uri uri = Uri.parse(request.getUrl().toString());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;
				}

				// Any other URL is loaded into this WebView directly, without going through
				// setupCookies.
				webView.loadUrl(request.getUrl().toString());
			}

			return true;
		}

		/**
		 * 处理网页跳转
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The string form of the same routing runs with no API level check; a null url would
			// throw at endsWith.
			if (url.endsWith(".apk")) {
				// 这里代表下载的地址(链接地址);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				return true;
			}

			if (url.startsWith("tel:")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				return true;
			}

			if (url.startsWith("sms:") ||
					url.startsWith("smsto:")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				startActivity(intent);
				return true;
			}

			if (url.startsWith("mailto:")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				startActivity(intent);
				return true;
			}

			if (url.startsWith("geo:0,0?q=")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				return true;
			}

			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Every SSL error cancels the load; no certificate problem is accepted here.
			handler.cancel();
		}
	};

	@SuppressWarnings("unused")
	protected void setupCookies(Context context, String url) {
		// Before Lollipop, CookieSyncManager must be created before CookieManager is used; on
		// later versions that step is skipped.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(context);
		}

		CookieManager.getInstance().setAcceptCookie(true);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {

		// Stops loading and detaches the WebView from its parent before destroy(), then lets the
		// activity finish its own teardown. The whole block is skipped when initWebView never ran.
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.stopLoading();
			if (webView.getParent() instanceof ViewGroup) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			webView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first, and only when no history is left does
		// the key reach the activity. This requires initWebView to have run first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void notifyPageFinished() {
		if (pageFinishedHandler != null) {
			// The message carries only what 0, so the receiver cannot tell which page finished.
			pageFinishedHandler.sendEmptyMessage(0);
		}
	}

	protected void initDefaultWebView() {
		initWebView(null);
	}
}
