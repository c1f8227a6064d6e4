/*
 * Shows one news article as a title, author, time and HTML body rendered into a TextView. initView
 * reads the article id from the launching Intent, creates the presenter and asks it for the
 * detail. The presenter later calls getUserSuccess, which fills the text fields and hands the HTML
 * content to UrlImageGetter for display with its images.
 */
package com.garvoto.homestead.home.news_detail;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.UrlImageGetter;

/**
 * 显示富文本
 */

public class NewsDetailActivity extends QMBaseActivity<NewsDetailPresenterImpl> implements NewsDetailView {

    @Bind(R.id.news_detail_title)
    TextView news_detail_title;

    @Bind(R.id.news_detail_author)
    TextView news_detail_author;

    @Bind(R.id.news_detail_time)
    TextView news_detail_time;

    @Bind(R.id.news_detail_img)
    ImageView news_detail_img;

    @Bind(R.id.news_detail_content)
    TextView news_detail_content;

    private NewsDetailBean.DetailBean detailBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_news_detail;
    }

    private String token;
    private int news_id;


    /**
     * The token is captured when the activity object is constructed, not when the detail is
     * requested in initView.
     */
    public NewsDetailActivity() {
        super();
        token = AppUtils.getToken();
        news_id = -1;
    }
    @Override
    public void initView() {
        super.initView();

        setTitleText("");

        Intent intent = getIntent();
        // Without a news_id extra, the default -1 stays and the request is sent with id "-1".
        news_id = intent.getIntExtra("news_id", -1);

        mPresenter = new NewsDetailPresenterImpl(this);
        detailBean = new NewsDetailBean.DetailBean();

        // The id is turned into text by string concatenation, for example 42 becomes "42".
        mPresenter.getNewsDetail(token, news_id + "");
    }

    @Override
    public void getUserSuccess(NewsDetailBean newsDetailBean) {
        // A reply without a detail object leaves all views as they were.
        detailBean = newsDetailBean.getDetail();
        if(detailBean != null) {
            news_detail_title.setText(detailBean.getTitle());
            news_detail_author.setText(detailBean.getAuthor());
            news_detail_time.setText(detailBean.getCreate_time());

            String source = detailBean.getContent();
            UrlImageGetter.setTextFromHtml(this, news_detail_content, source);
        }
    }
}
