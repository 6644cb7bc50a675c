/*
 * Fetches STS data for the user and passes it to the view. It also picks which broadcast comes
 * first or next from a list of BroadcastManager groups. getDefBroadcast chooses a starting item
 * when none is selected, and getNextBroadcast finds the item after the current one; neither makes
 * a model call.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;
import com.torvetor.yunxuebao.bean.Sts;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.VideoContract;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends VideoContract.Presenter {

    @Override
    public void querySTS(UserInfo userInfo) {
        mModel.querySTS(userInfo, new DefCallback<Sts>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(Sts data) {
                mView.bindSTS(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
                mView.showErrorTip("加载失败0");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }

    @Override
    public Broadcast getNextBroadcast(List<BroadcastManager> managers, Broadcast current) {

        // Null or empty input returns null without searching. The groups are flattened in order,
        // skipping null or empty lists, so the next item may come from the following group.
        // Example: with groups [b1, b2] and [b3] and current b2, b2 sits at index 1 and b3 at
        // index 2 is returned.
        if (current != null && managers != null && !managers.isEmpty()) {

            List<Broadcast> broadcasts = new ArrayList<>();
            for (BroadcastManager broadcastManager : managers) {
                if (broadcastManager.getBroadcastVoList() == null || broadcastManager.getBroadcastVoList().isEmpty())
                    continue;
                broadcasts.addAll(broadcastManager.getBroadcastVoList());
            }

            // 找到目标的位置
            int index = -1;
            for (int i = 0; i < broadcasts.size(); i++) {
                Broadcast broadcast = broadcasts.get(i);
                // Matching is by videoId, not object identity, and stops at the first match.
                if (broadcast.getVideoId().equals(current.getVideoId())) {
                    index = i;
                    break;
                }
            }

            // 获得下一项
            Broadcast nextBroadcast = null;
            int nextIndex = index + 1;
            // If the current item was not found (index stays -1) or is the last one, the method
            // returns null rather than wrapping to the start.
            if (index >= 0 && (nextIndex < broadcasts.size()))
                nextBroadcast = broadcasts.get(nextIndex);

            return nextBroadcast;
        }
        return null;
    }

    @Override
    public Broadcast getDefBroadcast(List<BroadcastManager> managers, Broadcast current) {

        // Only the first group is consulted. If it is null or empty the result stays null, even
        // when later groups have items. A non-null current is returned unchanged.
        if (current == null && managers != null && managers.size() > 0) {
            BroadcastManager broadcastManager = managers.get(0);
            if (broadcastManager != null &&
                    broadcastManager.getBroadcastVoList() != null &&
                    broadcastManager.getBroadcastVoList().size() > 0) {
                current = broadcastManager.getBroadcastVoList().get(0);
            }
        }

        return current;
    }
}
