/*
 * Shows one second-hand item with its comment thread and lets the user comment, reply, open
 * profiles, and edit or delete the item. initView reads the item from the item_data extra, builds
 * the list adapter with it, and asks the presenter for the comments. Results come back through
 * requestSuccess keyed by request code, which fills the adapter, reloads after a post, or closes
 * the screen after a delete. The replying field is shared state: the adapter's click callbacks set
 * or clear it, setHint shows it in the input, and onSubmit turns it into the reply id.
 */
package com.garvoto.homestead.useless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.SimpleUserInfoBean;
import com.garvoto.homestead.bean.UselessCommentReplyBean;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.popupwindow.UselessEditPopupWindow;
import com.garvoto.homestead.useless.presenter.UselessPresenter;
import com.garvoto.homestead.useless.presenter.UselessPresenterImpl;
import com.garvoto.homestead.useless.view.UselessView;
import com.garvoto.homestead.widget.CommentPublishView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * description：二手物品详情页面 <br>
 */
public class UselessDetailActivity extends QMBaseActivity<UselessPresenter> implements
        UselessView, UselessDetailAdapter.IOnThingsClicked, CommentPublishView.IPublishEventListener {

    // 由 UselessDetailActivity$$ViewBinder 绑定
    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    CommentPublishView view_comment_publish;

    /**
     * Created in initView with the item and no comments; its comment list is set only when the
     * comment query succeeds.
     */
    private UselessDetailAdapter adapter;

    /**
     * Signed-in user read from AppUtils in initView; here it is used only to compute isSelf.
     */
    private UserBean userBean;
    private UselessItemBean itemBean = null;
    /**
     * True when the signed-in user's id equals the publisher's account_id; handed to the adapter
     * through setSelf.
     */
    private boolean isSelf = false; // 自己的数据

    @Override
    public int setLayoutId() {
        return R.layout.activity_useless_item_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter is created before any request below, since the comment query and later
        // posts and deletes all go through mPresenter.
        mPresenter = new UselessPresenterImpl(this);
        setTitleText("");
        initRefreshLayout(refresh_layout, false, false);

        Intent it = getIntent();
        userBean = AppUtils.getUserBean();
        // The item must be present under item_data, as openIt puts it there; it is dereferenced
        // right below and used directly by later handlers.
        itemBean = (UselessItemBean)it.getSerializableExtra("item_data");
        isSelf = userBean.getId() == itemBean.getPublisher().getAccount_id();

        // Comments start as null here and are supplied later through setCommentsList when request
        // 140 succeeds.
        adapter = new UselessDetailAdapter(this, itemBean, null);
        adapter.setSelf(isSelf);
        adapter.setOnThingsClicked(this);
        // A vertical, non-reversed linear layout, so the item and its comments scroll as a single
        // list.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(adapter);

        //获取评论
        ((UselessPresenter)mPresenter).queryUselessGoodsCommentList(AppUtils.getToken(), String.valueOf(itemBean.getId()));

        // Registers this activity for the view's publish callbacks, such as onSubmit and
        // onFinishInput.
        view_comment_publish.setPublishEventListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9600 is the request code that onEdit passes to ReleaseUselessActivity.openIt. Only a
        // RESULT_OK from that editor closes this screen, and it passes RESULT_OK on to whatever
        // opened this screen for a result.
        if(requestCode == 9600 && resultCode == Activity.RESULT_OK){
            // 编辑完成，结束界面
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }



    @Override
    public void requestError(String errorMsg, int requestCode) { UIUtils.showToast("请求失败：" + errorMsg); }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {

        // Codes not listed have no effect. Example: after a post succeeds as 141, the input is
        // cleared and the list is queried again. That answer arrives as 140 and replaces the
        // adapter's whole comment list before notifyDataSetChanged redraws it.
        switch (requestCode) {
            case 140://获取二手物品评论
                adapter.setCommentsList(baseBean.getDataList(UselessCommentReplyBean.class, "list"));
                adapter.notifyDataSetChanged();
                break;
            case 141://评论-回复二手物品
                // The text is cleared only on success, so a failed post leaves the draft in the
                // input.
                view_comment_publish.setShowingText("");
                ((UselessPresenter)mPresenter).queryUselessGoodsCommentList(AppUtils.getToken(), String.valueOf(itemBean.getId()));
                break;
            case 147:// 删除二手物品
                // RESULT_OK is set before leaving so that a caller that used
                // startActivityForResult learns that the delete went through.
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
        }
    }


    /**
     * Parses a fixed JSON literal with GsonUtil into a BaseBean whose comments sit under
     * data.list, the shape requestSuccess reads for code 140.
     */
    private BaseBean createTestData() {
        // 测试数据
        String json = "{\"message\":\"ok\",\"code\":0,\"data\":{\"list\":[{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]},{\"content\":\"2222\",\"create_time\":\"2021-09-22 19:47:15\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"replies\":[{\"content\":\"4444\",\"create_time\":\"2021-09-22 19:51:17\",\"sender\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"},\"receiver\":{\"account_id\":1,\"nickname\":\"测试用户\",\"head_photo\":\"http:\\/\\/files.example\\/NYSUpdateUserProfileViewController\\/f3\\/5b1ca819d59020848baaff1f3d9a7c.jpg\"}}]}],\"count\":1,\"page\":1,\"limit\":10}}";

        return GsonUtil.jsonToBean(json, BaseBean.class);
    }


    @Override
    public void startCommentClick() {
        // UseLess-item-用户-评论-开始
        replying = null;
        // replying was just cleared, so the hint becomes the plain comment prompt and a later
        // onSubmit sends an empty reply id.
        setHint();
        view_comment_publish.startComment();
        // The keyboard is requested 100 ms later rather than in the same call, after startComment
        // has switched the input into comment mode.
        view_comment_publish.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftKeyboard(UselessDetailActivity.this);
            }
        }, 100);

    }

    @Override
    public void onCommentContentClicked(UselessCommentReplyBean reply) {
        // 回复某人
        replying = reply;
        // With replying set, the hint reads 回复 followed by the sender's nickname, and onSubmit
        // will send this reply's id.
        setHint();
        view_comment_publish.startReply();
        view_comment_publish.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftKeyboard(UselessDetailActivity.this);
            }
        }, 100);
    }

    @Override
    public void onCommentUserClicked(SimpleUserInfoBean userBean) {
        // 进入个人主页
        // 用户点击事件
        Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
        // The profile screen receives the clicked user's account_id under the account_no key, the
        // same key onUserClicked uses.
        intent.putExtra("account_no", userBean.getAccount_id());
        startActivity(intent);
    }

    @Override
    public void onItemManageClicked() {

        // Only the edit and delete buttons act; OK, No and Cancel do nothing here. Edit opens the
        // editor with request code 9600, which is answered in onActivityResult. Delete sends a
        // request whose success arrives in requestSuccess as 147.
        UselessEditPopupWindow popup = new UselessEditPopupWindow(this);
        popup.setOnButtons(new UselessEditPopupWindow.IOnButtons() {
            @Override
            public void onOK() {

            }

            @Override
            public void onNo() {

            }

            @Override
            public void onEdit() {
                ReleaseUselessActivity.openIt(UselessDetailActivity.this, itemBean, 9600);
            }

            @Override
            public void onDelete() {
                mPresenter.deleteGoods(AppUtils.getToken(), itemBean.getId());
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void onUserClicked() {
        // 用户点击事件
        if (itemBean != null) {
            UselessItemBean.Publisher user = itemBean.getPublisher();
            // The profile opens only for a publisher whose account_id is above zero. A missing
            // item, a missing publisher, or an id of 0 or less falls through to the toast instead.
            if (user != null && user.getAccount_id() > 0) {
                Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
                intent.putExtra("account_no", user.getAccount_id());
                startActivity(intent);
                return;
            }
        }
        UIUtils.showToast("用户已注销");
    }

    /**
     * The posted text is read from view_comment_publish.getShowingText() at submit time. The last
     * argument is the reply id: an empty string for a top-level comment, or replying's id as text,
     * e.g. a reply with id 57 sends "57". Success comes back as request 141.
     */
    @Override
    public void onSubmit(CharSequence text) {
        //发表评论
        mPresenter.publishGoodsCommentList(AppUtils.getToken(), String.valueOf(itemBean.getId()), view_comment_publish.getShowingText().toString(), replying == null ? "": String.valueOf(replying.getId()));
    }

    @Override
    public void onStartComment() {

    }

    @Override
    public void onStartReply() {

    }


    @Override
    public void onFinishInput() {
        // Ending input drops any reply target, so the next submission is a top-level comment
        // unless a comment is clicked again.
        replying = null;
        setHint();
    }

    /**
     * Must run after replying changes; each method that changes replying calls this right after
     * the change.
     */
    private void setHint() {
        if (replying != null) {
            view_comment_publish.setHint("回复 " + replying.getSender().getNickname());
        } else {
            view_comment_publish.setHint("发表评论...");
        }
    }

    /**
     * Both openIt overloads share this, so the extra key always matches the one initView reads.
     */
    private static void fillIntent(Intent intent , UselessItemBean item) {
        intent.putExtra("item_data", item);
    }

    public static void openIt(Context ctx, UselessItemBean item, int requestCode) {
        Intent intent = new Intent(ctx, UselessDetailActivity.class);
        fillIntent(intent, item);

       // A result is requested only with a positive code and an Activity context. For example,
       // code 0, or a non-Activity Context with code 5, falls back to startActivity, and no result
       // is delivered.
       if(requestCode > 0 && ctx instanceof Activity) {
           ((Activity)ctx).startActivityForResult(intent, requestCode);
       }  else  {
           ctx.startActivity(intent);
       }
    }

    public static void openIt(Fragment fragment, UselessItemBean item, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), UselessDetailActivity.class);
        fillIntent(intent, item);
        // Started through the fragment, so the result goes to the fragment's onActivityResult; a
        // code of zero or below starts it without a result.
        if(requestCode > 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else
            fragment.startActivity(intent);
    }




    /**
     * The comment being replied to, or null for a new top-level comment. It is set by
     * onCommentContentClicked and cleared by startCommentClick and onFinishInput.
     */
    private UselessCommentReplyBean replying = null;
}
