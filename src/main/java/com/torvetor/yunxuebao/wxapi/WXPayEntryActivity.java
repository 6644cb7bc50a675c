package com.torvetor.yunxuebao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvetor.yunxuebao.event.WxpayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the payment result. The result is posted as a WxpayResultEvent
 * (errCode 0 ok, -1 error, -2 cancelled) to the OrderPayActivity waiting for it, and the screen
 * closes at once. It is not sticky, so no later OrderPayActivity gets an old result.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id OrderPayActivity sends the payment request with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WxpayResultEvent(resp.errCode, resp.errStr));
        finish();
    }
}
