/*
 * Shows community business cards in a list under a row of tabs. initView first builds the four
 * tabs, then starts a card query. The query runs on an IO thread and its result comes back on the
 * main thread, where the success callback parses a CardBean and hands its list to initRv, which
 * installs a new CardItemAdapter. Both bound fields must be set before initView runs, since
 * initTabs and initRv use them directly. The tab listener callbacks and every request callback
 * except requestSuccess(BaseBean, int) have empty bodies here.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.NetUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.garvoto.homestead.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardCommunitiesFragment extends QMBaseFragment<CardCommunitiesPresenterImpl> implements CardCommunitiesView {

    /**
     * Set by CardCommunitiesFragment$$ViewBinder from R.id.friendly_neighbor_class and cleared to
     * null on unbind.
     */
    EnhanceTabLayout mEnhanceTabLayout;
    RecyclerView rvList;

    /**
     * sTitle and isShow are parallel lists: entry i of isShow goes with tab title i, and both are
     * passed together to addTab.
     */
    private List<String> sTitle = new ArrayList<>();
    private List<Integer> isShow = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        initTabs();
        initCardList();
    }

    /**
     * Called from the success callback on the main thread. The list is set on the new adapter
     * before the adapter is attached to rvList.
     */
    private void initRv(List<CardBean.ListBean> list) {
        CardItemAdapter adapter = new CardItemAdapter(requireContext());
        adapter.setList(list);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(
                new GridSpacingItemDecoration(
                        2,
                        10,
                        true));
    }

    /**
     * Appends four titles, each with a 0 flag. The lists are never cleared, so a second call would
     * append another four entries.
     */
    private void initTabs() {
        sTitle.add("综合");
        isShow.add(0);

        sTitle.add("分类");
        isShow.add(0);

        sTitle.add("距离");
        isShow.add(0);

        sTitle.add("筛选");
        isShow.add(0);

        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs only after the listener is registered and both lists are filled, so the layout
        // receives all four entries in one call.
        mEnhanceTabLayout.addTab(sTitle, isShow, 0);
    }

    private void initCardList() {
        // Builds the request path with the current token added as a "token" parameter.
        String fullUrl = NetUtil.appendParams("business/card/query", "token", AppUtils.getToken());

        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) lets initRv touch rvList safely from the
        // callback.
        api.queryCard(fullUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(new IBaseRequestCallBack() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestSuccess(JsonObject resultBean, int requestId) {

                    }

                    @Override
                    public void requestSuccess(JsonObject resultBean, int requestId, boolean isCache) {

                    }

                    @Override
                    public void requestError(String error, int requestId) {

                    }

                    // Parses the payload as CardBean and shows its list. A null list would make
                    // the adapter's getItemCount throw, because it calls list.size() directly.
                    @Override
                    public void requestSuccess(BaseBean data, int requestId) {
                        CardBean cardBean = data.getData(CardBean.class);
                        initRv(cardBean.getList());
                    }

                    @Override
                    public void requestError(BaseBean data, int requestId) {

                    }
                }, 115));
    }

    /**
     * The layout must contain both ids that the view binder requires.
     */
    @Override
    public int bindingLayout() {
        return R.layout.fragment_card_communities;
    }
}
