/*
 * Requests the video configuration for one video id from the regional VOD endpoint and delivers a
 * VideoConfig or an error code through BaseRequest. The constructor stores the inputs, and
 * runInBackground signs, fetches and classifies the reply. Unlike the play-info requests, a
 * service error is not inspected for expiry; it always maps to ALIVC_ERR_REQUEST_ERROR.
 */
package com.aliyun.vodplayer.videoconfig;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.data.videoconfig.model.VideoConfig;
import com.aliyun.vodplayer.signature.PublicParams;
import com.aliyun.vodplayer.signature.RequestSigner;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientUtil;
import com.aliyun.vodplayer.utils.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoConfigRequest extends BaseRequest {
	private static final String TAG = GetVideoConfigRequest.class.getSimpleName();
	/**
	 * These null defaults are overwritten by the constructor, so they matter only if a value
	 * passed in is itself null.
	 */
	private String videoId = null;
	private String accessKey = null;
	private String accessSecret = null;
	private String authInfo = null;
	private String region = null;
	private String securityToken = null;
	/**
	 * Weak reference; after the Context is collected, get() gives null to getDescription.
	 */
	private WeakReference<Context> context;

	public GetVideoConfigRequest(Context context, String authInfo, String accessId, String accessSecret, String region, String securityToken, String videoId, OnRequestListener loader) {
		super(context, loader);
		this.context = new WeakReference<>(context);

		this.videoId = videoId;
		this.authInfo = authInfo;
		this.accessKey = accessId;
		this.accessSecret = accessSecret;
		this.region = region;
		this.securityToken = securityToken;
	}

	@Override
	public void runInBackground() {
		PublicParams publicParams = new PublicParams(accessKey, accessSecret);
		// The argument order here (authInfo, securityToken, videoId) differs from the
		// constructor's order, so the two must not be mixed up when either signature is changed.
		VideoConfigParams getVideoConfigParams = new VideoConfigParams(authInfo, securityToken, videoId);

		/** 二级签名处理 */
		RequestSigner requestSigner = new RequestSigner(accessKey, accessSecret);

		Map<String, String> publicParamsMap = publicParams.getParams();
		// Added to the map that getParams returned, before signing, so the Version entry is part
		// of what sign receives.
		publicParamsMap.put("Version", "2017-03-21");
		String getVideoConfigUrl = requestSigner.sign("https://vod." + region + ".aliyuncs.com/", "GET", publicParamsMap, getVideoConfigParams.getParams());
		VcPlayerLog.d(TAG, "GetVideoConfigRequest url = " + getVideoConfigUrl);
		try {
			String responseStr = HttpClientUtil.doGet(getVideoConfigUrl);
			VcPlayerLog.d(TAG, "GetVideoConfigRequest url response = " + responseStr);
			// A null or empty body is a data error with an empty request id.
			if (TextUtils.isEmpty(responseStr)) {
				sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
						AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");
			} else {
				JSONObject responseJson = new JSONObject(responseStr);
				String requestId = JsonUtil.getString(responseJson, "RequestId");
				// Any reply carrying both StatusCode and ResponseStr is a request error, whatever
				// the message says.
				if (responseJson.has("StatusCode") && responseJson.has("ResponseStr")) {
					sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(),
							AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(context.get()), requestId);

				} else {
					VideoConfig videoConfig = VideoConfig.fromJson(responseJson);
					sendSuccessResult(videoConfig, requestId);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON is reported as a data error.
			sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
					AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");
		} catch (Exception e) {
			e.printStackTrace();
			// All other exceptions, such as network failures in doGet, are reported as no network;
			// this catch has to come after the JSONException one.
			sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(),
					AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(context.get()), "");
		}
	}
}
