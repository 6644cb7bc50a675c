/*
 * Declares the model, view and presenter roles for paying for a product by Wxpay, by Alipay or
 * with an actKey, and then checking an order's state. Each presenter method takes the arguments of
 * a model method but not its callback. The view has one success hook for each payment path, plus
 * separate success and failure hooks for the state check.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.OrderPayInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.bean.WxpayInfo;

public interface OrderPayContract {

    interface Model extends BaseModel {

        /**
         * The amount is a boxed Double, so it can be null. The Wxpay path carries a WxpayInfo
         * payload, while the Alipay path below carries a plain String.
         */
        void getWxPayPayInfo(String productId, Double money, UserInfo userInfo, BizCallback<OrderPayInfo<WxpayInfo>> callback);

        void getAlipayPayInfo(String productId, Double money, UserInfo userInfo, BizCallback<OrderPayInfo<String>> callback);

        void actkeyPay(String productId, Double money, String actKey, UserInfo userInfo, BizCallback<Object> callback);

        /**
         * Keys on an orderId rather than the productId that the three payment calls use.
         */
        void checkOrderState(String orderId, UserInfo userInfo, BizCallback<Object> callback);
    }

    interface View extends BaseView {
        void getPayWxpayInfoSuccess(OrderPayInfo<WxpayInfo> info);

        void getPayAlipayInfoSuccess(OrderPayInfo<String> info);

        void actKeyPaySuccess(Object object);

        void checkPaySuccess(Object object);

        void checkPayFail(Object object);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getWxpayPayInfo(String productId, Double amount, UserInfo userInfo);

        public abstract void getAlipayPayInfo(String productId, Double amount, UserInfo userInfo);

        public abstract void actKeyPay(String productId, Double amount, String actKey, UserInfo userInfo);

        public abstract void checkOrderState(String orderId, UserInfo userInfo);
    }
}
