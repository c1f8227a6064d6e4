/*
 * Shows one vote candidate and lets the user vote for it with a drawn signature. initView reads
 * candidateId, creates the presenter and requests the candidate, and getCandiDateSuccess fills the
 * screen. The vote button opens DrawSignActivity for a result. On a positive isSign reply the
 * activity uploads qm.png from external storage. uploadImageSuccess deletes that file and posts
 * the vote with the uploaded address, and postVoteSuccess reloads the candidate. Each step waits
 * for the previous server reply, and all of them go through the presenter created in initView.
 */
package com.garvoto.homestead.home.vote.votedetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.home.vote.drawsign.DrawSignActivity;
import com.garvoto.homestead.util.Utils;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.garvoto.homestead.widget.UrlImageGetter;

import java.io.File;

public class VoteDetailsActivity extends QMBaseActivity<VoteDetailsPresenterImpl> implements VoteDetailsView {
    /**
     * Patch hook read by PatchProxy at the top of each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by VoteDetailsActivity$$ViewBinder from layout ids of the same names and set to null
     * again by its unbind.
     */
    LinearLayout vote_details_title_ll;
    TextView vote_details_number;
    TextView vote_details_ranking;
    TextView vote_details_ticket;
    TextView vote_details_introduce;
    RoundedImageView vote_details_img;

    /**
     * Candidate id from the intent, or 0 when the extra is absent. It is sent as a decimal string,
     * so 42 becomes "42".
     */
    private int candidateId=0;
    /**
     * Path of the signature file most recently passed to uploadImage.
     */
    private String image_path;

    @Override
    public int setLayoutId() {
        return R.layout.activity_vote_details;
    }

    //初始化布局
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2020, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Full-screen mode lets content draw under the status bar, so the title bar gets a top
        // margin equal to the status bar height to sit below it. The cast requires the title bar's
        // parent to be a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vote_details_title_ll.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        vote_details_title_ll.setLayoutParams(layoutParams);

        Utils.setViewHeightByWidth(vote_details_img,true);

        candidateId = getIntent().getIntExtra("candidateId",0);
        // mPresenter is assigned here, and every later request and callback in this class relies
        // on it.
        mPresenter = new VoteDetailsPresenterImpl(this);
        mPresenter.getCandiDate(""+candidateId);
    }

    public void onClickView(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2021, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the two bound buttons reach this method; any other id falls through with no action.
        switch (view.getId()){
            case R.id.vote_details_back:
                onBackPressed();
                break;
            case R.id.vote_details_to:
                Intent intent=new Intent(getContext(), DrawSignActivity.class);
                // 1002 is the request code that onActivityResult checks to recognise the signature
                // screen's reply.
                startActivityForResult(intent,1002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2022, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored. An isSign value that is missing
        // or 0 also skips the upload.
        if (requestCode==1002&&resultCode== Activity.RESULT_OK){
            if (data.getIntExtra("isSign",0)>0){
                // Fixed file name in the external storage root; uploadImageSuccess deletes this
                // same path after the upload.
                image_path= Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"qm.png";
                mPresenter.uploadImage(image_path);
            }
        }
    }

    @Override
    public void getCandiDateSuccess(VoteDetailsBean voteDetailsBean) {
        if (PatchProxy.proxy(new Object[]{voteDetailsBean}, this, changeQuickRedirect, false, 2023, new Class[]{VoteDetailsBean.class}, void.class).isSupported) {
            return;
        }
        // A null bean leaves the previously shown values on screen.
        if (voteDetailsBean!=null){
            vote_details_number.setText(""+voteDetailsBean.getNumber());
            vote_details_ranking.setText(""+voteDetailsBean.getRank());
            vote_details_ticket.setText(""+voteDetailsBean.getVotes());
            // The description is rendered as HTML through UrlImageGetter rather than set as plain
            // text.
            UrlImageGetter.setTextFromHtml(this,vote_details_introduce,voteDetailsBean.getDescribe());
            Glide.with(getContext()).load(voteDetailsBean.getPhoto()).into(vote_details_img);
        }
    }

    @Override
    public void uploadImageSuccess(BeanUploadImage beanUploadImage) {
        if (PatchProxy.proxy(new Object[]{beanUploadImage}, this, changeQuickRedirect, false, 2024, new Class[]{BeanUploadImage.class}, void.class).isSupported) {
            return;
        }
        // The local file is removed once the server reports a successful upload, before the vote
        // is posted.
        new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"qm.png").delete();
        // The sign value is the upload's base string followed by the first entry of its path list.
        // The vote goes to the same candidateId that was loaded in initView.
        mPresenter.postVote(""+candidateId,beanUploadImage.getBase()+beanUploadImage.getPath().get(0));
    }

    @Override
    public void postVoteSuccess(BaseBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2025, new Class[]{BaseBean.class}, void.class).isSupported) {
            return;
        }
        // Only code 0 counts as success here. On success the candidate is fetched again so the
        // rank and vote count reflect the new vote.
        if (baseBean.getCode()==0){
            UIUtils.showToast("投票成功");
            mPresenter.getCandiDate(""+candidateId);
        }
    }
}
