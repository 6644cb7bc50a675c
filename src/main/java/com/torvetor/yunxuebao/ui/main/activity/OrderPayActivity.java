/*
 * Checks out one Goods passed in the intent: it shows the product and price, offers Alipay, WeChat
 * Pay or activation-key payment according to the goods' payChannel string, and sends the chosen
 * request through the presenter. payType holds the selected method and orderId the order ID
 * returned with the pay info; both are shared by the click handlers, the presenter callbacks and
 * the payment results. The Alipay SDK runs on a worker thread and reports through mHandler, while
 * the WeChat result arrives as a sticky WxpayResultEvent; a success from either goes to
 * checkOrderState, and checkPaySuccess opens PaySuccessActivity. Failures and failed checks show a
 * dialog that retries confirmPay.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Goods;
import com.torvetor.yunxuebao.bean.OrderPayInfo;
import com.torvetor.yunxuebao.bean.WxpayInfo;
import com.torvetor.yunxuebao.event.WxpayResultEvent;
import com.torvetor.yunxuebao.pay.alipay.PayResult;
import com.torvetor.yunxuebao.ui.main.contract.OrderPayContract;
import com.torvetor.yunxuebao.ui.main.model.OrderPayModel;
import com.torvetor.yunxuebao.ui.main.presenter.OrderPayPresenter;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.utils.LogUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter, OrderPayModel> implements OrderPayContract.View{

    /**
     * The what value tagging handler messages that carry the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_goods)
    ImageView goodsIv;
    @BindView(R.id.tv_goods_name)
    TextView goodsNameTv;
    @BindView(R.id.tv_goods_intro)
    TextView goodsIntroTv;
    @BindView(R.id.tv_goods_price)
    TextView goodsPriceTv;
    @BindView(R.id.tv_pay_price)
    TextView payPriceTv;
    @BindView(R.id.iv_alipay_select)
    ImageView alipaySelectIv;
    @BindView(R.id.iv_wechat_select)
    ImageView wechatSelectIv;
    @BindView(R.id.iv_act_key_select)
    ImageView actKeySelectIv;
    @BindView(R.id.et_act_key)
    EditText actKeyEdit;
    @BindView(R.id.rl_alipay_box)
    RelativeLayout alipayBoxRl;
    @BindView(R.id.rl_wxpay_box)
    RelativeLayout wxpayBoxRl;
    @BindView(R.id.rl_act_key_box)
    RelativeLayout actKeyBoxRl;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.vi_wxpay_divider)
    View alipayDividerVi;
    @BindView(R.id.vi_alipay_divider)
    View wxpayDividerVi;
    @BindView(R.id.tv_goods_explainer)
    TextView goodsExplainerTv;

    /**
     * Set when Alipay or WeChat pay info arrives and read by both result paths for the server
     * check; an activation-key payment never sets it.
     */
    private String orderId;     // 订单号

    /**
     * 支付方式
     * 1 : 支付宝支付
     * 2 : 微信支付
     * 3 : 激活码支付
     * null until one is chosen
     */
    private Integer payType;


    /**
     * confirmPay and actKeyPay rely on its price being non-null, which initView ensures by storing
     * 0 when none is set.
     */
    Goods goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelPayDialog();
            }
        });
        goods = getIntent().getParcelableExtra("goods");
        if (goods != null) {
            ImageLoaderUtils.display(this, goodsIv, "http://image.videocourse.example" + goods.getHeadImg());
            goodsNameTv.setText(goods.getProductName());
            goodsIntroTv.setText(goods.getDescription());
            BigDecimal productPrice = new BigDecimal(0);
            if(goods.getPrice() != null){
                // setScale(2) without a rounding mode pads 19.9 to 19.90 but throws
                // ArithmeticException for a price such as 19.999 that would need rounding.
                productPrice = goods.getPrice().setScale(2);
            } else {
                // A goods without a price is paid for at the 0 shown here.
                goods.setPrice(productPrice);
            }
            goodsPriceTv.setText("￥" + productPrice.toString());
            payPriceTv.setText("￥" + productPrice.toString());
            // Registered only when goods were passed, so that onWxpayEvent can receive the WeChat
            // result.
            EventBus.getDefault().register(this);

            // 获取支付方式, 隐藏不支持显示的支付方式
            String strPayChannel = goods.getPayChannel();
            // With an empty payChannel no box is revealed here and payType stays null, so
            // submitting only asks for a method.
            if(StringUtils.isNotEmpty(strPayChannel)){
                // Split on commas without trimming: "1,2" matches both codes, while "1, 2" matches
                // only "1".
                String[] payChannels = strPayChannel.split(",");
                List<String> payChannelList = Arrays.asList(payChannels);
                // "2" reveals both the Alipay and the WeChat boxes and preselects Alipay; with
                // "2,1" the key box is shown as well but Alipay stays selected.
                if(payChannelList.contains("2")){
                    payType = 1;
                    this.alipaySelectIv.setImageResource(R.mipmap.ic_pay_selected);
                    this.alipayBoxRl.setVisibility(View.VISIBLE);
                    this.alipayDividerVi.setVisibility(View.VISIBLE);

                    this.wxpayBoxRl.setVisibility(View.VISIBLE);
                    this.wxpayDividerVi.setVisibility(View.VISIBLE);
                }
                // Channel "1" shows the activation-key box, and selects it when it is the only
                // channel.
                if(payChannelList.contains("1")){
                    if(payType == null){
                        actKeySelected();
                    }
                    actKeyBoxRl.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @OnClick(R.id.rl_alipay_box)
    public void alipaySelected(){
        // Each of the three selectors sets all three icons and the key field's visibility, so
        // exactly one method looks selected and only the key method shows the input.
        alipaySelectIv.setImageResource(R.mipmap.ic_pay_selected);
        wechatSelectIv.setImageResource(R.mipmap.ic_pay_select);
        actKeySelectIv.setImageResource(R.mipmap.ic_pay_select);
        actKeyEdit.setVisibility(View.GONE);
        payType = 1;
    }

    @OnClick(R.id.rl_wxpay_box)
    public void wechatSelected(){
        alipaySelectIv.setImageResource(R.mipmap.ic_pay_select);
        wechatSelectIv.setImageResource(R.mipmap.ic_pay_selected);
        actKeySelectIv.setImageResource(R.mipmap.ic_pay_select);
        actKeyEdit.setVisibility(View.GONE);
        payType = 2;
    }

    @OnClick(R.id.rl_act_key_box)
    public void actKeySelected(){
        alipaySelectIv.setImageResource(R.mipmap.ic_pay_select);
        wechatSelectIv.setImageResource(R.mipmap.ic_pay_select);
        actKeySelectIv.setImageResource(R.mipmap.ic_pay_selected);
        actKeyEdit.setVisibility(View.VISIBLE);
        payType = 3;
    }

    @OnClick(R.id.btn_submit)
    public void confirmPay(){
        // payType is null until a tap or initView's preselection sets it; only 1 to 3 are ever
        // assigned, so the default branch does nothing.
        if(payType == null){
            showLongToast("请选择支付方式");
        }else{
            switch (payType){
                case 1 :
                    // The price travels as a double, so 19.90 is sent as 19.9; the presenter's
                    // success callback then starts the matching SDK flow.
                    mPresenter.getAlipayPayInfo(goods.getProductId(), goods.getPrice().doubleValue(), loginUser);
                    break;
                case 2 :
                    mPresenter.getWxpayPayInfo(goods.getProductId(), goods.getPrice().doubleValue(), loginUser);
                    break;
                case 3 :
                    actKeyPay();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so results posted from the payment thread are handled where views and dialogs
     * may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    // The SDK result map is wrapped by PayResult; a success is confirmed with the
                    // server for orderId, and anything else shows the retry dialog.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if(payResult.isSuccessful()){
                        mPresenter.checkOrderState(orderId, loginUser);
                    }else{
                        showPayFailDialog();
                    }
                    break;
                }
            }
        }
    };


    public void alipay(OrderPayInfo<String> orderPayInfo){

        orderId = orderPayInfo.getOrderId();

        final String orderInfo = orderPayInfo.getPayInfo();

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and returns the
        // result through mHandler instead of touching the UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.logi("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public void wechatPay(OrderPayInfo<WxpayInfo> wxpayInfoOrderPayInfo){
        orderId = wxpayInfoOrderPayInfo.getOrderId();

        WxpayInfo wxpayInfo = wxpayInfoOrderPayInfo.getPayInfo();

        // sendReq only hands the request over; this method does not wait for payment, whose
        // outcome onWxpayEvent handles.
        final PayReq req = new PayReq();
        req.appId = wxpayInfo.getAppid();
        req.partnerId = wxpayInfo.getPartnerid();
        req.prepayId = wxpayInfo.getPrepayid();
        req.nonceStr = wxpayInfo.getNoncestr();
        req.timeStamp = wxpayInfo.getTimestamp();
        req.packageValue = wxpayInfo.getPackageValue();
        req.sign = wxpayInfo.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }


    /**
     * ERR_OK goes to the server check, and ERR_COMM shows the failure dialog. Any other code is
     * ignored.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onWxpayEvent(WxpayResultEvent wxpayResultEvent){
        // Being sticky, the subscription also receives an event posted before registration,
        // delivered as soon as initView registers.
        if(wxpayResultEvent != null){
            switch (wxpayResultEvent.getResult()){
                case BaseResp.ErrCode.ERR_OK :
                    checkOrderStatus(orderId);
                    break;

                case BaseResp.ErrCode.ERR_COMM :
                    LogUtils.logd("------ > 微信支付失败，msg : " + wxpayResultEvent.getMsg());
                    showPayFailDialog();
                    break;
            }
        }
    }

    /**
     * Retry re-runs confirmPay with the method still in payType, requesting fresh pay info or
     * resubmitting the key.
     */
    private void showPayFailDialog(){
        new AlertDialog.Builder(this)
                .setTitle("支付失败")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("重新支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmPay();
                    }
                })
                .create()
                .show();
    }

    /**
     * Confirming finishes through AppManager and opens MainActivity; cancelling only closes the
     * dialog.
     */
    private void showCancelPayDialog(){
        new AlertDialog.Builder(this)
                .setTitle("亲，您确定要取消购买吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.getAppManager().finishActivity();
                        MainActivity.startAction(OrderPayActivity.this);
                    }
                })
                .create()
                .show();
    }

    public void checkOrderStatus(String orderId){
        mPresenter.checkOrderState(orderId, loginUser);
    }

    public void actKeyPay(){
        // The key is read as typed, with no local check, and sent together with the product ID and
        // price.
        String actKey = actKeyEdit.getText().toString();
        mPresenter.actKeyPay(goods.getProductId(), goods.getPrice().doubleValue(), actKey, loginUser);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getPayAlipayInfoSuccess(OrderPayInfo<String> stringOrderPayInfo) {
        alipay(stringOrderPayInfo);
    }

    @Override
    public void getPayWxpayInfoSuccess(OrderPayInfo<WxpayInfo> wxpayInfoOrderPayInfo) {
        wechatPay(wxpayInfoOrderPayInfo);
    }

    @Override
    public void actKeyPaySuccess(Object object) {
        // An accepted key counts as paid at once, skipping the order-state check that the other
        // two methods go through.
        checkPaySuccess(null);
    }

    @Override
    public void checkPaySuccess(Object object) {
        showShortToast("支付成功");
        PaySuccessActivity.startAction(this, this.goods);
    }

    @Override
    public void checkPayFail(Object object) {
        // A failed order check gets the same retry dialog as an SDK failure.
        showPayFailDialog();
    }


    /**
     * The goods must be Parcelable to travel as the "goods" extra that initView reads.
     */
    public static void startAction(Activity activity, Goods goods){
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("goods", goods);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
