/*
 * Asks the regional VOD endpoint for the play information of one media id and hands the result to
 * the BaseRequest callbacks. The constructor only stores the inputs. runInBackground signs a GET
 * URL from the public parameters plus a Version entry and the PlayInfoParams fields, then fetches
 * it. The body is sorted into a MediaListInfo success or an AliyunErrorCode failure, with a SAAS
 * server error code used for service-side errors.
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayInfoRequest extends BaseRequest {
    private static final String TAG = GetPlayInfoRequest.class.getSimpleName();
    /**
     * Weak so the request cannot pin the Context; get() yields null after collection, and that
     * null is then passed to getDescription.
     */
    private WeakReference<Context> context;
    private String region ;
    private String mediaId ;
    private String authInfo ;
    /**
     * Set from accessId; it signs the URL and also goes into the public parameters.
     */
    private String accessKey ;
    private String accessSecret ;
    private String token;
    private String playDomain;
    private String encryptRand;

    public GetPlayInfoRequest(Context context, String region, String mediaId , String authInfo,String accessId, String accessSecret,String token,String playDomain,String encryptRand, OnRequestListener loader) {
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
    }

    @Override
    public void runInBackground() {
        PublicParams publicParams = new PublicParams(accessKey ,accessSecret);
        PlayInfoParams getPlayInfoParams = new PlayInfoParams(mediaId, authInfo,token,playDomain,encryptRand);
        
        RequestSigner requestSigner = new RequestSigner(accessKey, accessSecret);

        // The map returned by getParams is changed in place, so the Version entry has to be put in
        // before sign receives the map, or the URL goes out without it.
        Map<String, String> publicParamsMap = publicParams.getParams();
        publicParamsMap.put("Version", "2017-03-21");
        String getPlayInfoUrl = requestSigner.sign("https://vod." + region + ".aliyuncs.com/", "GET", publicParamsMap, getPlayInfoParams.getParams());

        VcPlayerLog.d(TAG, "GetPlayInfo url = " + getPlayInfoUrl);
        try {

            String responseStr = HttpClientUtil.doGet(getPlayInfoUrl);

            VcPlayerLog.d(TAG, "GetPlayInfo response : "+ responseStr);

            // TextUtils.isEmpty treats null and "" alike, and both end as a data error with no
            // request id.
            if (TextUtils.isEmpty(responseStr)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                        AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");
            } else {
                JSONObject responseJson = new JSONObject(responseStr);
                String requestId = JsonUtil.getString(responseJson, "RequestId");
                // Both keys must be present for the reply to count as a service error; otherwise
                // the whole object is parsed as play info.
                if (responseJson.has("StatusCode") && responseJson.has("ResponseStr")) {
                    String errorStr = JsonUtil.getString(responseJson,"ResponseStr");
                    VcPlayerLog.e(TAG,"GetPlayInfo response error: "+errorStr);
                    // Only "Expire" or "expire" as substrings count as expiry, so a message in all
                    // capitals is reported as a SAAS server error instead.
                    if (errorStr.contains("Expire") || errorStr.contains("expire")) {
                        sendFailResult(AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode(),
                                AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getDescription(context.get()), requestId);

                    } else {
                        sendFailResult(AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getCode(),
                                AliyunErrorCode.ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR.getDescription(context.get()), requestId);
                    }
                } else {
                    MediaListInfo mediaListInfo = MediaListInfo.fromJson(responseJson);
                        sendSuccessResult(mediaListInfo, requestId);
                }
            }
        } catch (JSONException e) {
            // Unparseable JSON is reported as a data error, and the request id is left empty.
            e.printStackTrace();
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(),
                    AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context.get()), "");

        } catch (Exception e) {
            // Other failures, including those raised by doGet, are reported as no network; this
            // catch must follow the narrower JSONException catch or the class will not compile.
            e.printStackTrace();
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(),
                    AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(context.get()), "");
        }
    }
}
