/*
 * Fetches media information for one media id from the regional MTS endpoint and reports the
 * outcome through the BaseRequest callbacks. The constructor only stores the credentials and
 * request fields. runInBackground builds the public and action parameters and has RequestSigner
 * turn them into a GET URL. It fetches that URL with HttpClientUtil, then ends either with a
 * MediaListInfo passed to sendSuccessResult or with an AliyunErrorCode passed to sendFailResult.
 */
package com.aliyun.vodplayer.playinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.data.playinfo.request.model.MediaListInfo;
import com.aliyun.vodplayer.signature.PublicParams;
import com.aliyun.vodplayer.signature.RequestSigner;
import com.aliyun.vodplayer.utils.BaseRequest;
import com.aliyun.vodplayer.utils.HttpClientUtil;
import com.aliyun.vodplayer.utils.JsonUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取媒体信息:MPS
 */
public class GetMediaInfoRequest extends BaseRequest {
    private static final String TAG = GetMediaInfoRequest.class.getSimpleName();
    /**
     * Held weakly so a pending request does not keep the Context alive; once the Context is
     * collected, get() returns null, and that null is what getDescription receives.
     */
    private WeakReference<Context> context;
    private String region ;
    private String mediaId ;
    private String authInfo ;
    /**
     * Filled from the accessId constructor argument and used both for the public parameters and as
     * the signer's key.
     */
    private String accessKey ;
    private String accessSecret ;
    private String token;
    private String playDomain;
    private String encryptRand;
    private String hlsUriToken;

    public GetMediaInfoRequest(Context context, String region, String mediaId , String authInfo,String accessId, String accessSecret,String token,String playDomain,String encryptRand, String hlsUriToken, OnRequestListener loader) {
        super(context, loader);
        this.context = new WeakReference<>(context);

        this.region = region;
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.accessKey = accessId;
        this.accessSecret = accessSecret;
        this.token = token;
        this.playDomain = playDomain;
        this.encryptRand = encryptRand;
        this.hlsUriToken = hlsUriToken;
    }

    @Override
    public void runInBackground() {
        // The same key pair feeds both PublicParams and RequestSigner, so the two must agree for
        // the signed URL to match its parameters.
        PublicParams publicParams = new PublicParams(accessKey ,accessSecret);
        MediaInfoParams getMediaInfoParams = new MediaInfoParams(mediaId, authInfo, token, playDomain, encryptRand, hlsUriToken);

        RequestSigner requestSigner = new RequestSigner(accessKey, accessSecret);

        String getMediaInfoUrl = requestSigner.sign("https://mts." + region + ".aliyuncs.com/",
                "GET",
                publicParams.getParams(),
                getMediaInfoParams.getParams());

        VcPlayerLog.d(TAG, "GetMediaInfo url = " + getMediaInfoUrl);
        try {

            String responseStr = HttpClientUtil.doGet(getMediaInfoUrl);

            VcPlayerLog.d(TAG, "GetMediaInfo response : "+ responseStr);

            // A null or empty body is a data error, reported with an empty request id because
            // there is no JSON to read one from.
            if (TextUtils.isEmpty(responseStr)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");
            } else {
                JSONObject responseJson = new JSONObject(responseStr);
                // Read before the reply is classified, so both the error and success reports can
                // carry the server's request id.
                String requestId = JsonUtil.getString(responseJson, "RequestId");
                // A reply is treated as an error only when both StatusCode and ResponseStr are
                // present; a reply with just one of them falls through to parsing as media info.
                if (responseJson.has("StatusCode") && responseJson.has("ResponseStr")) {
                    String errorStr = JsonUtil.getString(responseJson,"ResponseStr");
                    VcPlayerLog.e(TAG,"GetMediaInfo response error: "+errorStr);
                    // The match is case-sensitive on two spellings: "Token expired" or "Expired"
                    // gives ALIVC_ERR_AUTH_EXPIRED, but "EXPIRED" matches neither and is reported
                    // as an MTS server error.
                    if (errorStr.contains("Expire") || errorStr.contains("expire")) {
                        sendFailResult(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(),
                                AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(context.get()), requestId);

                    } else {
                        sendFailResult(AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getCode(),
                                AliyunErrorCode.ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR.getDescription(context.get()), requestId);
                    }
                } else {
                    MediaListInfo mediaListInfo = MediaListInfo.fromJson(responseJson);
                        sendSuccessResult(mediaListInfo, requestId);
                }
            }
        } catch (JSONException e) {
            // Any JSONException from parsing the body is reported as a data error with an empty
            // request id.
            e.printStackTrace();
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");

        } catch (Exception e) {
            // Any other exception, such as one thrown by doGet, is reported as no network. This
            // handler must stay after the JSONException one, because Java rejects a catch of a
            // subclass placed after its superclass.
            e.printStackTrace();
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(),
                    AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(context.get()), "");
        }
    }
}
