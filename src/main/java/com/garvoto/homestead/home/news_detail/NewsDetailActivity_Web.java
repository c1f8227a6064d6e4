/*
 * Shows one news article with its HTML body rendered in a WebView. initView reads the article id
 * from the launching Intent and asks a new presenter for the detail. When getUserSuccess receives
 * the reply, it fills title, author and time. It then wraps the content between HTML_START and
 * HTML_END and loads the result, so the page's style rule makes every image a centered block at
 * full page width.
 */
package com.garvoto.homestead.home.news_detail;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

/**
 * 显示富文本
 */

public class NewsDetailActivity_Web extends QMBaseActivity<NewsDetailPresenterImpl> implements NewsDetailView {

    @Bind(R.id.news_detail_title)
    TextView news_detail_title;

    @Bind(R.id.news_detail_author)
    TextView news_detail_author;

    @Bind(R.id.news_detail_time)
    TextView news_detail_time;

    @Bind(R.id.news_detail_img)
    ImageView news_detail_img;

    @Bind(R.id.news_detail_content)
    WebView news_detail_content;

    private NewsDetailBean.DetailBean detailBean;
    /**
     * Ends with an open body tag, so the article HTML must follow it directly and HTML_END must
     * close it.
     */
    public static final String HTML_START = "" +
            "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "\t<title></title>\n" +
            "</head>\n" +
            "\n" +
            "<style>\n" +
            "img{\n" +
            "  display: block;\n" +
            "  margin: 0 auto;\n" +
            "  width: 100%;\n" +
            "}\n" +
            "\n" +
            "</style>\n" +
            "\n" +
            "<body>";

    public static final String HTML_END = "" +
            "</body>\n" +
            "</html>";

    @Override
    public int setLayoutId() {
        return R.layout.activity_news_detail_web;
    }

    private String token;
    private int news_id;


    /**
     * The token is captured when the activity object is constructed, not when initView sends the
     * request.
     */
    public NewsDetailActivity_Web() {
        super();
        token = AppUtils.getToken();
        news_id = -1;
    }
    @Override
    public void initView() {
        super.initView();

        setTitleText("");

        Intent intent = getIntent();
        // If the Intent has no news_id extra, the request goes out with id "-1".
        news_id = intent.getIntExtra("news_id", -1);

        mPresenter = new NewsDetailPresenterImpl(this);
        detailBean = new NewsDetailBean.DetailBean();

        mPresenter.getNewsDetail(token, news_id + "");
    }

    @Override
    public void getUserSuccess(NewsDetailBean newsDetailBean) {
        detailBean = newsDetailBean.getDetail();
        // A reply without a detail object leaves every view unchanged.
        if(detailBean != null) {
            news_detail_title.setText(detailBean.getTitle());
            news_detail_author.setText(detailBean.getAuthor());
            news_detail_time.setText(detailBean.getCreate_time());

            // Sets UTF-8 as the WebView's default encoding before the page is loaded.
            news_detail_content.getSettings().setDefaultTextEncodingName("utf-8");
            String source = detailBean.getContent();
            // With a null base URL the page loads as about:blank, so relative links in the content
            // have no server base to resolve against; the data is declared as UTF-8 HTML.
            news_detail_content.loadDataWithBaseURL(null, HTML_START + source + HTML_END, "text/html", "utf-8", null);
        }
    }
}
