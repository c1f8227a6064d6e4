/*
 * Builds the neighbour tab: four child fragments in a ViewPager tied to an EnhanceTabLayout, and a
 * publish button that opens ReleaseCircleActivity for a result. On resume, and when the fragment
 * is unhidden, it asks the presenter for unread-message data. The answer comes back through
 * requestSuccess, which adds up the unread numbers and toggles the dot on the about-me tab.
 * Reselecting a tab scrolls its page to the top, and returning from the publish screen refreshes
 * the current page; both only act on pages that implement IFragmentRefreshHandler. The adapter,
 * the tab listener and onActivityResult all index the shared fragments list, so the order pages
 * are added in defines their positions.
 */
package com.garvoto.homestead.friendlyneighbor.friendly_neighbor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.hxy_baseproject.base.BaseBean;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.friendlyneighbor.IFragmentRefreshHandler;
import com.garvoto.homestead.friendlyneighbor.ReleaseCircleActivity;
import com.garvoto.homestead.friendlyneighbor.aboutmecommunity.AboutMeCommunityFragment;
import com.garvoto.homestead.friendlyneighbor.allcommunities.TotalCommunityFragment;
import com.garvoto.homestead.friendlyneighbor.card.CardCommunitiesFragment;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.presenter.FriendlyNeighborPresenterImpl;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.view.FriendlyNeighborView;
import com.garvoto.homestead.friendlyneighbor.mycommunity.SelfCommunityFragment;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The neighbour tab of the main screen: pages for the own community's posts, all communities'
 * posts, the posts about the user and the business cards, and a button to publish a post. The
 * "about me" tab shows a red dot while the server reports unread replies or praises. postis is
 * the page shown first (2: about me).
 */
public class FriendlyNeighborFragment extends QMBaseFragment<FriendlyNeighborPresenterImpl> implements FriendlyNeighborView {

    /**
     * Must match the position of AboutMeCommunityFragment in the order pages are added in
     * initView, or the dot lands on the wrong tab.
     */
    public static final int PAGE_ABOUT_ME = 2;
    /**
     * Request code sent with the publish screen and matched again in onActivityResult.
     */
    private static final int REQUEST_RELEASE = 1201;
    /**
     * Only answers carrying this request code change the dot; answers with any other code are
     * ignored.
     */
    private static final int CODE_DYNAMIC_MSG = 48;

    /**
     * Read only inside initView, to choose the first selected tab and page, so it must be set
     * before the view is built; changing it later does not move the pager.
     */
    public int postis = 0;

    private EnhanceTabLayout tabLayout;
    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int bindingLayout() {
        return R.layout.fragment_friendly_neighbor;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The presenter is created here, which is why onHiddenChanged checks it for null before
        // use.
        mPresenter = new FriendlyNeighborPresenterImpl(this);
        tabLayout = rootView.findViewById(R.id.friendly_neighbor_tab);
        viewPager = rootView.findViewById(R.id.friendly_neighbor_vp);
        rootView.findViewById(R.id.friendly_neighbor_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), ReleaseCircleActivity.class), REQUEST_RELEASE);
            }
        });

        // Cleared first so that running initView again does not stack a second set of pages after
        // the first.
        fragments.clear();
        fragments.add(new SelfCommunityFragment());
        fragments.add(new TotalCommunityFragment());
        fragments.add(new AboutMeCommunityFragment());
        fragments.add(new CardCommunitiesFragment());
        // Titles follow the same order as the fragments list, one per page.
        List<String> titles = Arrays.asList("本社区", "全部社区", "与我相关", "名片");
        // Keeps all four pages alive, so swiping never destroys one and the page refreshed in
        // onActivityResult stays attached with its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        tabLayout.addTab(titles, Arrays.asList(0, 0, 0, 0), postis);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The tab position is used directly as an index into fragments, which relies on
                // setupWithViewPager giving tabs the same order as the pages.
                Fragment page = fragments.get(tab.getPosition());
                if (page instanceof IFragmentRefreshHandler) {
                    ((IFragmentRefreshHandler) page).jumpToTop();
                }
            }
        });
        // false switches to the page without a scroll animation.
        viewPager.setCurrentItem(postis, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden by a show/hide switch, so the request is
        // only made while the tab is actually visible.
        if (!isHidden()) {
            mPresenter.getDynamicMsg(AppUtils.getToken());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null) {
            mPresenter.getDynamicMsg(AppUtils.getToken());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the current page refreshes even when the publish screen
        // was left without posting.
        if (requestCode == REQUEST_RELEASE && viewPager != null) {
            // A new post shows at the top of the feed.
            Fragment page = fragments.get(viewPager.getCurrentItem());
            // isAdded keeps a page that is not attached to the activity from being refreshed.
            if (page instanceof IFragmentRefreshHandler && page.isAdded()) {
                ((IFragmentRefreshHandler) page).refresh();
            }
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        // The tabLayout check covers an answer that arrives before initView has bound the views.
        if (requestCode == CODE_DYNAMIC_MSG && tabLayout != null) {
            // For example, data {"reply":2,"praise":0} sums to 2, so the dot shows; data 0 gives
            // 0, so the dot hides.
            tabLayout.setDotShow(PAGE_ABOUT_ME, unreadCount(baseBean.getData()) > 0);
        }
    }

    /** The unread count in the answer: the number itself, or the numbers of its fields added up. */
    private static int unreadCount(JsonElement data) {
        // Missing data or JSON null counts as 0, so the dot is hidden.
        if (data == null || data.isJsonNull()) {
            return 0;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isNumber()) {
            return data.getAsInt();
        }
        int count = 0;
        // Only the top-level numeric fields of an object are added. For {"reply":"3","praise":1},
        // the "3" is a string primitive and is skipped, giving 1. Arrays and strings at the top
        // level fall through to 0.
        if (data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    count += value.getAsInt();
                }
            }
        }
        return count;
    }

    /**
     * On failure the dot keeps whatever state it already had; neither error callback changes it.
     */
    @Override
    public void requestError(String response, int requestCode) {
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
    }

    /**
     * Reads the shared fragments list on every call, so the list must be filled before setAdapter,
     * as initView does.
     */
    private class PageAdapter extends BaseFragmentPageAdapter {
        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
