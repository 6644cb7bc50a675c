/*
 * Declares the model, view and presenter roles for fetching an Sts object for a user and binding
 * it to the view.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;
import com.torvetor.yunxuebao.bean.Sts;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface VideoContract {

    interface Model extends BaseModel {

        void querySTS(UserInfo userInfo, BizCallback<Sts> callback);
    }

    interface View extends BaseView {

        void bindSTS(Sts sts);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void querySTS(UserInfo userInfo);

        /**
         * This method and the one below have no model counterpart. They return a Broadcast
         * directly, computed from the given managers list and broadcast, rather than through the
         * view.
         */
        public abstract Broadcast getNextBroadcast(List<BroadcastManager> managers, Broadcast broadcast);

        public abstract Broadcast getDefBroadcast(List<BroadcastManager> managers, Broadcast broadcast);
    }
}
