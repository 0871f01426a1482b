/*
 * Hosts a web page in a custom WebView and connects it to native features. A chrome client sends
 * page console output to the logger, shows alerts and geolocation prompts as dialogs, and turns
 * file-input requests into camera or content-picker activities. A view client tracks load state,
 * shows the error layout on network failures and hands non-web schemes to AppUtils.openUrl.
 * Results come back through onActivityResult, which passes them to the camera picker and the JS
 * bridge and finally answers any pending file-chooser callback. Subclasses supply initWebView,
 * which runs last in onCreate after the clients and the "comjs" bridge are installed.
 */
package com.torrizo.banka.rp.activities;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.uploadcalllogs.mode.CallLogResponse;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.torrizo.banka.camera.CameraPicker;
import com.torrizo.banka.camera.ImagePicker;
import com.torrizo.banka.rp.utils.AppUtils;
import com.torrizo.banka.rp.utils.ResponseBuilder;
import com.torrizo.banka.rp.view.BankaJsBridge;
import com.torrizo.banka.rp.view.CustomWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BankaActivity extends UserInfoActivity implements View.OnClickListener, EventDispatcher.EventListener, ImagePicker.ResultCallback {

	/**
	 * Called at every page start, before pageListener gets the same event.
	 */
	public interface OnWebAdvertiseListener {
		void onAdvertise(View view, String url);
	}

	/**
	 * Once set through setPageListener, its shouldOverrideUrlLoading fully replaces the built-in
	 * scheme rules of the view client.
	 */
	public interface OnWebViewClientListener {
		void onPageStarted(WebView view, String url, Bitmap favicon);

		void onPageFinished(WebView view, String url);

		boolean shouldOverrideUrlLoading(WebView view, String url);
	}

	public interface OnWebAdverActivityRefultListener {
		void onActivityRefult(int requestCode, int resultCode, Intent data);
	}

	protected ImageView bgImageView;
	protected ProgressBar progressBar;
	public CustomWebView webView;
	protected LinearLayout errorLayout;
	protected Button retryButton;
	/**
	 * The pending answer for a page's file input. It is stored in openFileChooser and answered
	 * once, either by onActivityResult or by cancelling the photo/album dialog, then set to null
	 * so no second value is delivered.
	 */
	ValueCallback<Uri> fileChooserCallback;

	OnWebAdvertiseListener advertiseListener;
	OnWebViewClientListener pageListener;
	private OnWebAdverActivityRefultListener activityResultListener;
	protected CameraPicker photoHelper;
	protected BankaJsBridge jsBridge;
	/**
	 * Fallback for the retry button when its tag holds no failing URL.
	 */
	protected String retryUrl;
	/**
	 * While this is empty, titles reported by the page become the screen title.
	 */
	protected String initialUrl;

	/**
	 * JPEG-style quality for onResult; 0 is treated as 100.
	 */
	protected int photoQuality;
	private boolean finishing = false;
	/**
	 * Becomes true on the first page finish that happens without a load error; onBackPressed
	 * closes the screen immediately while it is false.
	 */
	protected boolean pageLoaded = false;
	/**
	 * Set by onReceivedError for connection failures and cleared by the retry button.
	 */
	protected boolean loadError = false;
	/**
	 * Time of the last counted back press, used by handleBackPress for its two-second window.
	 */
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isWebPage = true;
		// Registers for session events delivered to onEvent; onDestroy removes the listener again.
		UserSession.getInstance().getEventDispatcher().addListener(this);

		setContentView(R.layout.activity_banka_webview_rp);
		getTitleBar().setVisibility(View.VISIBLE);
		webView = (CustomWebView) findViewById(R.id.CustomWebView_Main);
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar_Main);

		bgImageView = (ImageView) findViewById(R.id.ImageView_Bg);
		errorLayout = (LinearLayout) findViewById(R.id.LinearLayout_NetError);
		retryButton = (Button) findViewById(R.id.Button_Retry);
		retryButton.setOnClickListener(this);
		// Downloads are not handled inside the WebView; the download URL is handed to
		// AppUtils.openUrl instead.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
				AppUtils.openUrl(BankaActivity.this, url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (StringUtils.isEmpty(initialUrl)) {
					setTitle(title);
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// Each console level is sent to the matching logger level, and returning true
				// marks the message as handled.
				if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
					String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
					Logger.debug();
				} else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG || consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
					String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
					Logger.info();
				} else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
					String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
					Logger.warn();
				} else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
					String.format("%s -- From line %s of %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
					Logger.error();

					// This exact error text counts as a back press, so two such errors within two
					// seconds close the screen.
					if ("Uncaught ReferenceError: PGCallback is not defined".equals(consoleMessage.message())) {
						handleBackPress();
					}
				}
				return true;
			}

			@Deprecated
			@Override
			public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				super.onConsoleMessage(message, lineNumber, sourceID);
			}

			// The page's script waits until result.confirm() runs. Because the dialog cannot be
			// cancelled, the only way out is the button; returning true tells the WebView the app
			// shows the alert itself.
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(BankaActivity.this);
				builder.setMessage(message);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								result.confirm();
							}
						}
				);
				builder.setCancelable(false).create().show();
				return true;
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
				super.onGeolocationPermissionsShowPrompt(origin, callback);
				AlertDialog.Builder builder = new AlertDialog.Builder(BankaActivity.this);
				builder.setMessage(origin + " 请求获取您的位置信息");
				builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				});
				builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				});
				builder.setCancelable(false).create().show();
			}

			@Override
			public void onGeolocationPermissionsHidePrompt() {
				super.onGeolocationPermissionsHidePrompt();
			}

			@Override
			public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				String[] types = fileChooserParams.getAcceptTypes();
				String acceptType = types != null && types.length > 0 && !AppUtils.isBlank(types[0]) ? types[0] : null;
				openFileChooser(new ValueCallback<Uri>() {
					@Override
					public void onReceiveValue(Uri value) {
						filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
					}
				}, acceptType, fileChooserParams.isCaptureEnabled() ? "camera" : null);
				return true;
			}

			// Overloads that forward to the three-argument version with null for the missing
			// accept type and capture.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openFileChooser(uploadMsg, acceptType, null);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooser(uploadMsg, null, null);
			}

			// Picks one of three paths. If capture is "camera" and storage is mounted, the camera
			// opens with request 10002. With no capture and an image or absent type, a photo/album
			// dialog appears. Anything else goes to the content picker. Example: acceptType
			// "application/pdf" with capture null skips the dialog and opens the picker filtered
			// to PDFs.
			public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, String capture) {
				String.format("acceptType=%s,capture=%s", acceptType, capture);
				Logger.debug();
				// Stored before any activity starts so onActivityResult or the cancel listener can
				// answer it.
				fileChooserCallback = uploadMsg;
				if ("camera".equalsIgnoreCase(capture) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(takePictureIntent, 10002);
				} else if (capture == null && (acceptType == null || acceptType.startsWith("image/")) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					final CharSequence[] items = {"拍照", "相册"};
					Dialog imageSelectDialog = new AlertDialog.Builder(BankaActivity.this).setItems(items, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
								case 0:
									Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
									startActivityForResult(takePictureIntent, 10002);
									break;
								// Covers the album item at index 1 by opening the content picker
								// with the same accept type.
								default:
									openAcceptTypeChooser(acceptType);
									break;
							}
						}
					}).create();
					// Backing out of the dialog answers null, so the page's file input is not left
					// waiting for a value.
					imageSelectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							fileChooserCallback.onReceiveValue(null);
							fileChooserCallback = null;
						}
					});
					imageSelectDialog.show();
				} else {
					openAcceptTypeChooser(acceptType);
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Logger.debug();
				// Shown on every page start and hidden again in onPageFinished.
				progressBar.setVisibility(View.VISIBLE);
				if (advertiseListener != null) {
					advertiseListener.onAdvertise(view, url);
				}
				if (pageListener != null) {
					pageListener.onPageStarted(view, url, favicon);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				Logger.debug();
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}

				// Only the first clean finish sets the flag. After a connection error it stays
				// false until a retry clears loadError and a later page finishes.
				if (!pageLoaded && !loadError) {
					pageLoaded = true;
				}

				if (pageListener != null) {
					pageListener.onPageFinished(view, url);
				}

				if (webView != null) {
					// After each finish, a script calls exec with "pgExist" only if the page
					// defines that global; on other pages it does nothing.
					webView.loadUrl("javascript:" + "if (window.PG) {PG.exec(\"pgExist\", null, null)}");
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load instead of continuing.
				handler.cancel();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				String.format("errorCode=%s,description=%s,failingUrl=%s", errorCode, description, failingUrl);
				Logger.debug();
				// Only timeouts, host-lookup failures and connection failures show the error
				// layout. Other error codes leave the page as it is.
				if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT) {
					// Clears the WebView's own error page so only the native error layout is
					// visible, then keeps the failing URL on the button tag for onClick.
					webView.loadData("", "text/html", "utf_8");
					errorLayout.setVisibility(View.VISIBLE);
					retryButton.setTag(failingUrl);
					loadError = true;

					setTitle("发生错误");
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.verbose();
				if (pageListener != null) {
					return pageListener.shouldOverrideUrlLoading(view, url);
				} else {
					// File and http URLs, including https because of the prefix match, stay in the
					// WebView, and so does about:blank. Example: a "tel:" link reaches openUrl and
					// returns true, so the WebView does not try to load it.
					if (Uri.parse(url).getScheme().startsWith("file")) {
						return false;
					} else if (Uri.parse(url).getScheme().startsWith("http")) {
						return false;
					} else if ("about:blank".equals(url)) {
						return false;
					} else {
						AppUtils.openUrl(BankaActivity.this, url);
						return true;
					}
				}
			}
		});

		// The bridge is built after both clients are in place and exposed to page scripts as
		// "comjs"; initWebView runs afterwards, so subclass settings win.
		jsBridge = new BankaJsBridge(this, webView);
		webView.addJavascriptInterface(jsBridge, "comjs");

		initWebView(webView);
	}

	public abstract void initWebView(WebView webView);

	private void openAcceptTypeChooser(String acceptType) {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(AppUtils.isBlank(acceptType) ? "*/*" : acceptType);
		startActivityForResult(Intent.createChooser(i, "File Chooser"), 10001);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public final void setPageListener(OnWebViewClientListener pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * Besides setting the text, each call rebinds the title bar's left area to onBackPressed,
	 * sending its clicks through the click-tracing hook first.
	 */
	protected void setTitle(String string) {
		getTitleBar().setCenterText(string);
		getTitleBar().getLeftLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				onBackPressed();
			}
		});
	}

	/**
	 * Slides the title bar up by animating its top margin from 0 to minus 44dp over 600 ms. On the
	 * final value the margin is reset to 0 and the bar is set to GONE, so no negative margin
	 * remains. Example: at density 2, titleHeight is 88 px and the margin runs from 0 to -88.
	 */
	public final void hideTitleBar() {
		if (getTitleBar() != null) {
			final int titleHeight = com.alnevio.fund.util.AppUtils.dpToPx((Context) this, 44);
			ValueAnimator animator =
					ValueAnimator.ofInt(0, -titleHeight);
			animator.setDuration(600);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int height = (Integer) animation.getAnimatedValue();
					LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) getTitleBar().getLayoutParams());
					lp.topMargin = height;
					if (height == -titleHeight) {
						lp.topMargin = 0;
						getTitleBar().setVisibility(View.GONE);
					}
					getTitleBar().setLayoutParams(lp);
				}
			});
			animator.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		UserSession.getInstance().getEventDispatcher().removeListener(this);
		// Clearing the bridge makes the null checks in later callbacks skip it. The WebView is
		// detached from its parent before destroy is called.
		jsBridge.onDestroy();
		jsBridge = null;
		photoHelper = null;

		if (webView != null) {
			ViewGroup viewGroup = (ViewGroup) findViewById(R.id.RelativeLayout_Content);
			viewGroup.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (jsBridge != null) {
			jsBridge.onRestart();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (activityResultListener != null) {
			activityResultListener.onActivityRefult(requestCode, resultCode, intent);
		}

		if (photoHelper != null) {
			photoHelper.onActivityResult(requestCode, resultCode, intent);
		}

		if (resultCode == RESULT_OK) {
			// Alipay login result
			if (requestCode == 6400) {
				if (jsBridge != null) {
					if (intent != null) {
						String cb_id = intent.getStringExtra("call_back_id");
						// A missing result_code defaults to 1. Missing or empty bank_token and
						// cmd_id become empty strings in the JSON sent to the bridge.
						int mResultCode = intent.getIntExtra("result_code", 1);
						String bank_token = "";
						String cmd_id = "";
						if (!TextUtils.isEmpty(intent.getStringExtra("bank_token"))) {
							bank_token = intent.getStringExtra("bank_token");
						}
						if (!TextUtils.isEmpty(intent.getStringExtra("cmd_id"))) {
							cmd_id = intent.getStringExtra("cmd_id");
						}
						try {
							JSONObject object = new JSONObject();
							object.put("bank_token", bank_token);
							object.put("cmd_id", cmd_id);
							String json = ResponseBuilder.buildResponse(mResultCode, "", "alipay_account", object);
							jsBridge.alipayLoginCallBack(cb_id, json);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				// Any other successful result that carries a call_back_id triggers that JS
				// callback with an empty payload.
				if (intent != null) {
					String cb_id = intent.getStringExtra("call_back_id");
					jsBridge.callbackJsMethod(cb_id, "");
				}
			}
		}

		// The bridge sees every result, successful or not, after the specific handling above.
		if (jsBridge != null) {
			jsBridge.onActivityResult(requestCode, resultCode, intent);
		}

		// 10001: file picked for the web page, 10002: camera picture for the web page
		if (requestCode == 10001 && fileChooserCallback != null) {
			// A cancelled pick or an absent intent answers null.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			fileChooserCallback.onReceiveValue(result);
			fileChooserCallback = null;
		} else if (requestCode == 10002 && fileChooserCallback != null) {
			Uri result = null;
			// The camera thumbnail from the "data" extra is written as a PNG under sampleapp/temp
			// on external storage. The same file name is reused, so each capture overwrites the
			// last one. The file's URI is what the page receives.
			if (resultCode == RESULT_OK && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				FileOutputStream outputStream = null;
				try {
					File fileDir = Environment.getExternalStorageDirectory();
					File tempFileDir = new File(fileDir, "sampleapp/temp");
					if (!tempFileDir.exists()) {
						tempFileDir.mkdirs();
					}
					File cameraFile = new File(tempFileDir, "filechoosertmp.png");
					try {
						Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
						outputStream = new FileOutputStream(cameraFile);
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (outputStream != null) {
							outputStream.close();
						}
					}
					result = Uri.fromFile(cameraFile);
				} catch (Exception e) {
					String.format("处理TakePicture图片数据出错.%s", e.getMessage());
					Logger.error();
				} finally {
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
							String.format("关闭TakePicture图片数据出错.%s", e.getMessage());
							Logger.error();
						}
					}
				}
			}

			// Answered on every request 10002 outcome, with null when the capture failed or was
			// cancelled, then cleared.
			fileChooserCallback.onReceiveValue(result);
			fileChooserCallback = null;
		}
	}

	@Override
	public void onBackPressed() {
		if (loadError) {
			finish();
		} else if (!pageLoaded) {
			finish();
		} else {
			if (jsBridge != null) {
				jsBridge.callbackJsMethod("onBackKeyPress", "");
				handleBackPress();
			} else {
				finish();
			}
		}
	}

	/**
	 * The first press only records its time, and a second press within 2000 ms finishes the
	 * activity. Example: presses at 0 and 1500 ms close the screen, while presses at 0 and 2500 ms
	 * just restart the window.
	 */
	public final void handleBackPress() {
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}


	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		if (view.getId() == R.id.Button_Retry) {
			errorLayout.setVisibility(View.GONE);
			String retyrUrl = (String) view.getTag();
			if (AppUtils.isBlank(retyrUrl)) {
				retyrUrl = this.retryUrl;
			}
			if (retyrUrl != null) {
				webView.loadUrl(retyrUrl);
			}

			loadError = false;
		}
	}

	public final void hideLoading() {
		bgImageView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	public final void showLoading() {
		bgImageView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The picker is created once, with the first call's output size, and later calls reuse it.
	 * Only the quality changes, and it is read later by onResult.
	 */
	public final void startPhotoCapture(int outputX, int outputY, int quality) {
		if (!AppUtils.isSdCardMounted()) {
			AppUtils.showToast(this, "没有SD卡");
			return;
		}

		this.photoQuality = quality;

		if (photoHelper == null) {
			photoHelper = new CameraPicker(this, outputX, outputY);
			photoHelper.setResultCallback(this);
		}

		photoHelper.capture();
	}

	@Override
	public final void onResult(Intent data) {
		if (data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.get("data") == null ? null : (Bitmap) extras.get("data");
				if (photo != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.PNG, photoQuality == 0 ? 100 : photoQuality, baos);
					byte[] bytes = baos.toByteArray();

					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("type", "png");
						jsonObject.put("base64", new String(Base64.encode(bytes, Base64.NO_WRAP)));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String response = ResponseBuilder.buildResponse(0, "", "Image", jsonObject);
					if (jsBridge != null) {
						jsBridge.callbackSelectPhoto(response);
					}
				}
			}
		}
	}

	@Override
	public final void onEvent(int type, Bundle params, Object data) {
		super.onEvent(type, params, data);

		if (type == 21) {
			if (jsBridge != null) {
				jsBridge.callBackShareAll();
			}
		} else if (type == 12) {
			if (jsBridge != null) {
				jsBridge.callBackXinshouPay();
			}
		} else if (type == 22) {
			if (jsBridge != null) {
				jsBridge.callBackSfVerify();
			}
		} else if (type == 33) {
			CallLogResponse response = (CallLogResponse) data;
			if (jsBridge != null) {
				jsBridge.callUploadCallSuccess(response);
			}
		} else if (type == 35) {
			if (jsBridge != null) {
				jsBridge.callBackShareQQZone();
			}
		}
	}

	public final void markFinishing() {
		finishing = true;
	}

	/**
	 * From KitKat on, the script runs through evaluateJavascript with no result callback. On older
	 * versions it goes through loadUrl, so js must then be a "javascript:" URL to run.
	 */
	public static void evaluateJs(WebView webView, String js) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.evaluateJavascript(js, null);
		} else {
			webView.loadUrl(js);
		}
	}

}
