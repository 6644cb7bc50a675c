/*
 * Requests payment parameters for a product from the model, either as an Alipay order string or as
 * a WeChat Pay object, and hands them to the view so it can start payment. Afterwards it can ask
 * the model for the order's state, and it also supports buying with an activation code. Each
 * method uses the inherited mModel and mView and reacts only through the callbacks, so results
 * arrive later and the view must be ready to receive them.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.OrderPayInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.bean.WxpayInfo;
import com.torvetor.yunxuebao.ui.main.contract.OrderPayContract;
import com.torvetor.yunxuebao.utils.StringUtils;

public class OrderPayPresenter extends OrderPayContract.Presenter {

    // 获取支付宝支付信息
    @Override
    public void getAlipayPayInfo(String productId, Double amount, UserInfo userInfo) {
        // The payload type is String here and WxpayInfo for WeChat, so the view receives a
        // differently typed OrderPayInfo for each channel.
        mModel.getAlipayPayInfo(productId, amount, userInfo,
                new DefCallback<OrderPayInfo<String>>() {
                    @Override
                    public void onBefore() {
                        mView.showLoading("");
                    }

                    @Override
                    public void onSuccess(OrderPayInfo<String> data) {
                        mView.getPayAlipayInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.stopLoading();
                    }
                });
    }

    // 获取微信支付信息
    @Override
    public void getWxpayPayInfo(String productId, Double amount, UserInfo userInfo) {
        mModel.getWxPayPayInfo(productId, amount, userInfo,
                new DefCallback<OrderPayInfo<WxpayInfo>>() {
                    @Override
                    public void onBefore() {
                        mView.showLoading("");
                    }

                    @Override
                    public void onSuccess(OrderPayInfo<WxpayInfo> data) {
                        mView.getPayWxpayInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.stopLoading();
                    }
                });
    }

    @Override
    public void checkOrderState(String orderId, UserInfo userInfo) {
        // No loading indicator is shown here. Success and failure go to dedicated view methods
        // instead of showErrorTip, so the view decides how to present each outcome.
        mModel.checkOrderState(orderId, userInfo, new DefCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.checkPaySuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.checkPayFail(msg);
            }
        });
    }

    // 激活码购买
    @Override
    public void actKeyPay(String productId, Double amount, String code, UserInfo userInfo) {
        // The code is checked before any request, so an empty code never reaches the model; the
        // user gets a prompt to enter one instead.
        if (StringUtils.isEmpty(code)) {
            mView.showErrorTip("请输入激活码");
        } else {
            mModel.actkeyPay(productId, amount, code, userInfo, new DefCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    mView.actKeyPaySuccess(data);
                }

                @Override
                public void onFailure(String msg) {
                    mView.showErrorTip(msg);
                }
            });
        }
    }
}
