/*
 * Shows one complaint or repair record named by the intent extras, loads its details through the
 * presenter, and lets the user rate and comment on it once. initView reads the record number and
 * type, sets the title, wires the track list and media grid, then requests the details.
 * requestSuccess fills the screen for request id 9, and for id 20 it locks the rating after a
 * comment is submitted. ComplaintRepairDetailsActivity$$ViewBinder fills the view fields and
 * routes four clicks to onViewClicked.
 */
package com.garvoto.homestead.mine.complaint_repair;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.ComplaintRepairMediaAdapter;
import com.garvoto.homestead.adapter.TrackDetailsAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.ComplaintRepairDetailsBean;
import com.garvoto.homestead.mine.complaint_repair.presenter.ComplaintRepairPresenter;
import com.garvoto.homestead.mine.complaint_repair.presenter.ComplaintRepairPresenterImpl;
import com.garvoto.homestead.mine.complaint_repair.view.ComplaintRepairView;
import com.garvoto.homestead.widget.GridSpacingItemDecoration;
import com.garvoto.homestead.widget.InputItem;
import com.garvoto.homestead.widget.MarkView;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplaintRepairDetailsActivity extends QMBaseActivity<ComplaintRepairPresenter> implements ComplaintRepairView {

    /**
     * Assigned in the binder's bind and set back to null in its unbind, so they are usable only
     * between those calls.
     */
    InputItem tv_complaint_type;
    InputItem tv_user_name;
    InputItem tv_phone;
    InputItem tv_time;
    TextView tv_content;
    RecyclerView rv_content_media;
    RecyclerView rv_track_list;
    MarkView mark_speed;
    MarkView mark_manner;
    MarkView mark_service;
    EditText et_suggest;
    TextView tv_suggest;
    TextView btn_submit_common;

    private TrackDetailsAdapter trackDetailsAdapter;
    private ComplaintRepairMediaAdapter mediaAdapter;
    /**
     * number identifies the record in both the details query and the comment submit; type picks
     * the title and label in initView.
     */
    private String number,type;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_common:
                // A score of 0 counts as unrated, so all three marks must be rated before the text
                // is checked.
                if (mark_service.getCur_score() == 0 || mark_manner.getCur_score() == 0 || mark_speed.getCur_score()==0){
                    UIUtils.showToast("请为服务做出评分！");
                    return;
                }
                String suggest = et_suggest.getText().toString();
                // Empty text shows a prompt and sends nothing. Otherwise the scores go in the
                // order speed, service, manner, and the result comes back as request id 20.
                if (TextUtils.isEmpty(suggest)){
                    UIUtils.showToast("请输入评论内容");
                }else {
                    mPresenter.submitComment(AppUtils.getLoginBean().getToken(),number,mark_speed.getCur_score(),mark_service.getCur_score(),mark_manner.getCur_score(),suggest);
                }
                break;
                //以下为点击三个tv显示隐藏对应的rv
            case R.id.click_content:
            case R.id.click_track:
            case R.id.click_comment:
                ViewGroup parent = (ViewGroup) view.getParent();
                // The section body is taken to be the sibling right after the tapped header; if
                // the header is its parent's last child, getChildAt returns null and the tap does
                // nothing.
                View contentView = parent.getChildAt(parent.indexOfChild(view) + 1);
                // Taps are ignored while the body still has an animation attached, so a second tap
                // during the 200 ms scale cannot start a competing one.
                if (contentView != null && contentView.getAnimation() == null) {
                    Animation animation;
                    // The header's selected state records whether its body is open. When selected,
                    // the body scales vertically from 1 to 0 and is hidden only at the end, so it
                    // stays visible while it shrinks.
                    if (view.isSelected()) {
                        animation = new ScaleAnimation(1, 1, 1, 0);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                contentView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        // Opening makes the body visible first, so the scale from 0 to 1 has
                        // something to draw.
                        contentView.setVisibility(View.VISIBLE);
                        animation = new ScaleAnimation(1, 1, 0, 1);
                    }
                    animation.setDuration(200);
                    contentView.startAnimation(animation);
                    // Flipped at once rather than when the animation ends, so the next tap already
                    // sees the new state.
                    view.setSelected(!view.isSelected());
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new ComplaintRepairPresenterImpl(this);
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        type = intent.getStringExtra("type");
        // A switch on a null String throws NullPointerException, so type must be present. Values
        // other than complain and repair leave the title and type label unset.
        switch (type){
            case "complain":
                setTitleText("投诉详情");
                tv_complaint_type.set("投诉类型","这里将显示投诉类型");
                break;
            case "repair":
                setTitleText("报修详情");
                tv_complaint_type.set("报修类型","这里将显示报修类型");
                break;
        }

        trackDetailsAdapter = new TrackDetailsAdapter(this);
        rv_track_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv_track_list.setAdapter(trackDetailsAdapter);

        mediaAdapter = new ComplaintRepairMediaAdapter(this);
        rv_content_media.setLayoutManager(new GridLayoutManager(this, 3));
        rv_content_media.addItemDecoration(new GridSpacingItemDecoration(3, SmartUtil.dp2px(13), false));
        rv_content_media.setAdapter(mediaAdapter);

        // Needs a logged-in user for the token; the reply arrives through requestSuccess or
        // requestError.
        mPresenter.queryComplaintRepairDetails(AppUtils.getLoginBean().getToken(),number);
    }

    /**
     * Starts the screen with the two extras initView reads; type should be complain or repair.
     */
    public static void openIt(Context context, String id,String type) {
        Intent intent = new Intent(context, ComplaintRepairDetailsActivity.class);
        intent.putExtra("number", id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void requestError(String msg, int requestId) {
        showRequestErrorPopup("请求失败 "+msg);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestId) {

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestId) {
        // Request id 9 carries the details and id 20 a successful comment submit; any other id is
        // ignored.
        switch (requestId){
            //详情查询结果
            case 9:
                ComplaintRepairDetailsBean data = baseBean.getData(ComplaintRepairDetailsBean.class,"details");
                tv_complaint_type.setText(data.getType_text());
                tv_user_name.setText(data.getContact_name());
                tv_phone.setText(data.getContact_phone());
                tv_time.setText(data.getCreate_time());
                tv_content.setText(data.getContent());
                mediaAdapter.addImages(data.getImage());
                mediaAdapter.addVideos(data.getVideo());
                mediaAdapter.addAudios(data.getVoice());

                List<ComplaintRepairDetailsBean.TraceBean> list = data.getTrace();
                // A missing or empty trace still shows one entry: the record's create time with a
                // fixed text saying the information was submitted.
                if (list==null) list = new ArrayList<>();
                if (list.isEmpty()){
                    ComplaintRepairDetailsBean.TraceBean traceBean = new ComplaintRepairDetailsBean.TraceBean();
                    traceBean.setCreate_time(data.getCreate_time());
                    traceBean.setContent("信息已提交");
                    list.add(traceBean);
                }
                trackDetailsAdapter.addDatas(list);

                boolean isEdit = false;
                ComplaintRepairDetailsBean.CommentBean comment = data.getComment();
                if (comment!=null) {
                    // isEdit is true when the stored comment has any star above 0 or non-empty
                    // text, meaning a comment already exists. For example, stars 0, 0, 0 with
                    // empty text leave it false, so the marks stay editable and submit shows;
                    // stars 4, 0, 0 lock them.
                    isEdit = comment.getSpeed_star() > 0 || comment.getAttitude_star() > 0 || comment.getService_star() > 0;
                    if (!isEdit) isEdit = !TextUtils.isEmpty(comment.getContent());
                    //填入数据
                    mark_speed.setCur_score(comment.getSpeed_star());
                    mark_manner.setCur_score(comment.getAttitude_star());
                    mark_service.setCur_score(comment.getService_star());
                    //是否可编辑
                    mark_speed.setEditable(!isEdit);
                    mark_manner.setEditable(!isEdit);
                    mark_service.setEditable(!isEdit);
                }
                // Both comment views are hidden first and exactly one is then shown. tv_suggest
                // gets the saved text when isEdit; otherwise et_suggest is shown, with empty text
                // if there is no comment. With no comment, the marks keep their current scores and
                // editability.
                tv_suggest.setVisibility(View.GONE);
                et_suggest.setVisibility(View.GONE);
                (isEdit?tv_suggest:et_suggest).setText(comment==null?"":comment.getContent());
                (isEdit?tv_suggest:et_suggest).setVisibility(View.VISIBLE);
                btn_submit_common.setVisibility(isEdit?View.GONE:View.VISIBLE);
                break;
            //评价提交结果
            case 20:
                // Switches to the same read-only state as a loaded comment, copying the typed text
                // into tv_suggest.
                UIUtils.showToast("评价成功！");
                mark_speed.setEditable(false);
                mark_manner.setEditable(false);
                mark_service.setEditable(false);
                tv_suggest.setText(et_suggest.getText());
                et_suggest.setVisibility(View.GONE);
                tv_suggest.setVisibility(View.VISIBLE);
                btn_submit_common.setVisibility(View.GONE);
                break;
        }
    }
}
