/*
 * Shows one business card passed in from the card list. initView reads the card from the "card"
 * intent extra and builds two intro pages, personal and company, from the same layout. initTabs
 * then puts those pages into a pager and links it to a two-tab layout, so the pages must exist
 * before initTabs runs. After that, initView fills the avatar and header text views. Tapping the
 * avatar opens PostCardActivity.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity extends QMBaseActivity<CardCommunitiesPresenterImpl> {
    EnhanceTabLayout tabLayout;
    CircleImageView ciHead;
    ViewPager vp;

    /**
     * sTitle, isShow and viewList run in parallel: index 0 is the personal page and index 1 is the
     * company page.
     */
    private List<String> sTitle = new ArrayList<>();
    private List<Integer> isShow = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    private CardBean.ListBean bean;

    @Override
    public void initView() {
        super.initView();
        // CardItemAdapter puts this extra under the key "card". If the activity starts without it,
        // bean is null and the next line throws.
        bean = (CardBean.ListBean) getIntent().getSerializableExtra("card");
        // The title is the user's name followed by a fixed suffix.
        setTitleText(bean.getUsername() + "的名片");
        // Inflated with no parent so that the pager adapter can add it to its container later.
        View personal = View.inflate(this, R.layout.layout_card_intro, null);
        TextView tvPersonal = personal.findViewById(R.id.tv_intro);
        tvPersonal.setText(bean.getSelf_introduce());

        View company = View.inflate(this, R.layout.layout_card_intro, null);
        TextView tvCompany = company.findViewById(R.id.tv_intro);
        tvCompany.setText(bean.getCompany_introduce());

        // The order must match the tab titles added in initTabs: personal first, company second.
        viewList.add(personal);
        viewList.add(company);

        // Must come after viewList is filled, because the pager adapter reads viewList.size() as
        // soon as it is set.
        initTabs();
        // If the head image fails to load, the placeholder drawable is shown instead.
        Glide.with(this)
                .load(bean.getCard_head())
                .error(R.drawable.ic_placeholder)
                .into(ciHead);

        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(bean.getUsername());

        TextView tvPosition = findViewById(R.id.tv_position);
        tvPosition.setText(bean.getCompany_job());

        TextView tvCompanyName = findViewById(R.id.tv_company);
        tvCompanyName.setText(bean.getCompany_name());

        TextView tvMobile = findViewById(R.id.tv_mobile);
        tvMobile.setText(bean.getContact_mobile());

        TextView tvNumber = findViewById(R.id.tv_number);
        tvNumber.setText(bean.getContact_mobile());

        TextView tvWechat = findViewById(R.id.tv_wechat);
        tvWechat.setText(bean.getContact_wechat());

        TextView tvAddress = findViewById(R.id.tv_address);
        tvAddress.setText(bean.getCompany_address());

        ciHead.setOnClickListener(v -> {
            startActivity(new Intent(this, PostCardActivity.class));
        });
    }

    private void initTabs() {
        sTitle.add("个人简介");
        isShow.add(0);

        sTitle.add("公司介绍");
        isShow.add(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // Each page view doubles as its own key, so isViewFromObject compares identity.
        // instantiateItem adds the stored view to the container when the pager needs it, and
        // destroyItem removes that view when the page leaves.
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }
        });
        // Runs after vp has its adapter, so the tab layout is linked to a pager that already has
        // both pages.
        tabLayout.addTab(sTitle, isShow, 0);
        tabLayout.setupWithViewPager(vp);
    }


    /**
     * The layout must include the ids bound by the view binder as well as the text view ids looked
     * up in initView.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_card_detail;
    }
}
