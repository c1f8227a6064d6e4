/*
 * Builds and shows a configurable dialog from up to three pluggable parts: a title, a content and
 * a footer manager, each supplying a view that is moved into the matching slot of an inflated
 * layout. Builder.create starts a fresh instance, its setters write straight into its fields, and
 * build returns that same instance. show then reads those fields once. It fills the slots, hides
 * any slot without a manager and picks a background. Next it calls setContentView and only then
 * setDialogSize, because the layout params that setDialogSize casts exist only once the view has
 * been added to the dialog window.
 */
package com.tuya.smart.login.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tuya.smart.login.R;
import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.CustomDialog;
import com.tuya.smart.uispecs.component.dialog.IContentManager;
import com.tuya.smart.uispecs.component.dialog.IFooterManager;
import com.tuya.smart.uispecs.component.dialog.ITitleManager;
import com.tuya.smart.uispecs.component.util.Utils;
import com.syteno.stencil.utils.PadUtil;

public class ExperienceConfirmDialog {

    protected IContentManager mContentManager;
    protected IFooterManager mFooterManager;
    protected ITitleManager mTitleManager;

    /**
     * When true the dialog docks at the bottom of the window with the bottom animation; when false
     * it is centred with the centre animation.
     */
    protected boolean isBottom = false;
    /**
     * Passed to setCanceledOnTouchOutside after the dialog is shown.
     */
    protected boolean cancleAble = false;
    /**
     * Passed to setCancelable, which controls whether the back key dismisses the dialog.
     */
    protected boolean backCancelAble = true;
    /**
     * In bottom mode, true narrows the dialog by 30dp and lifts it by a 15dp bottom margin, while
     * false makes it full screen width. On phones it also picks the background.
     */
    protected boolean hasSpace = true;
    /**
     * Height in pixels; only values above zero are applied, so the default -1 leaves the height to
     * the layout.
     */
    protected int fixedHeight = -1;

    /**
     * Sets the width, margin and height of the root view, then gives one slot the spare height.
     * Unless the content is a ViewpagerManager, it also installs a listener that caps the dialog
     * at two thirds of the screen height.
     */
    private void setDialogSize(Context context, final View mView, final LinearLayout mFlContent, final LinearLayout mFlTitle){
        if (isBottom) {
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            if (hasSpace) {
                mLayoutParams.width = Utils.getScreenDispalyWidth(mView.getContext()) - Utils.convertDpToPixel(mView.getContext(), 30);
                mLayoutParams.bottomMargin = Utils.convertDpToPixel(mView.getContext(), 15);
            } else {
                mLayoutParams.width = Utils.getScreenDispalyWidth(mView.getContext());
            }

            if (isBottom && !hasSpace) {
                mView.setMinimumHeight(0);
            }

            if(fixedHeight > 0){
                mLayoutParams.height = fixedHeight;
            }

            // On a pad the width and bottom margin replace whatever hasSpace chose above, with the
            // width taken from the first element of getPadPopupSizeSpec. Any fixed height set
            // above is kept.
            if (PadUtil.isPad()) {
                mLayoutParams.bottomMargin = Utils.convertDpToPixel(context, 20);
                mLayoutParams.width = PadUtil.getPadPopupSizeSpec(context)[0];
            }

            mView.setLayoutParams(mLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            if(fixedHeight > 0){
                mLayoutParams.height = fixedHeight;
            }
            mView.setLayoutParams(mLayoutParams);
        }

        // Exactly one slot gets weight 1 so it absorbs the leftover height: content when present,
        // otherwise the title. With neither, the empty content slot is made visible again after
        // show hid it, so it takes that space.
        if (mContentManager != null) {// content
            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
            mTempParams.weight = 1.0f;
            mFlContent.setLayoutParams(mTempParams);
        } else if (mTitleManager != null) {
            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlTitle.getLayoutParams();
            mTempParams.weight = 1.0f;
            mFlTitle.setLayoutParams(mTempParams);
        } else {
            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
            mTempParams.weight = 1.0f;
            mFlContent.setLayoutParams(mTempParams);
            mFlContent.setVisibility(View.VISIBLE);
        }

        if (!(mContentManager instanceof ContentViewpagerManager)) {
            // Limit the dialog height to two thirds of the screen
            mView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Example: on a screen 1920px tall the cap is 1920 * 2 / 3 = 1280 in integer
                    // math, so a 1400px dialog is cut to 1280. Because the test is strict, the
                    // capped height no longer triggers it on later layout passes.
                    int newHeight = mView.getHeight();
                    if (newHeight > Utils.getScreenDispalyHeight(mView.getContext()) * 2 / 3) {
                        // The new params replace the old ones, so width, margins and any fixed
                        // height are dropped here. The bottom branch below puts back the narrowed
                        // width and 15dp margin whatever hasSpace or the pad check chose earlier.
                        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenDispalyHeight(mView.getContext()) * 2 / 3));
                        if (isBottom) {
                            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
                            mLayoutParams.width = Utils.getScreenDispalyWidth(mView.getContext()) - Utils.convertDpToPixel(mView.getContext(), 30);
                            mLayoutParams.bottomMargin = Utils.convertDpToPixel(mView.getContext(), 15);
                            mView.setLayoutParams(mLayoutParams);
                        }

                        // The fresh params carry no weight, so the same slot rule as in
                        // setDialogSize is applied again.
                        if (mContentManager != null) {// content
                            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
                            mTempParams.weight = 1.0f;
                            mFlContent.setLayoutParams(mTempParams);
                        } else if (mTitleManager != null) {
                            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlTitle.getLayoutParams();
                            mTempParams.weight = 1.0f;
                            mFlTitle.setLayoutParams(mTempParams);
                        } else {
                            LinearLayout.LayoutParams mTempParams = (LinearLayout.LayoutParams) mFlContent.getLayoutParams();
                            mTempParams.weight = 1.0f;
                            mFlContent.setLayoutParams(mTempParams);
                            mFlContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null without building anything if the context is a finishing Activity; otherwise it
     * returns the dialog, already shown. Each call inflates a new layout, so one built instance
     * can be shown several times.
     */
    public CustomDialog show(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        // Created before the slots are filled because the content and footer managers receive the
        // dialog when building their views.
        final CustomDialog mDialog = new CustomDialog(context, R.style.FamilyDialog);

        View mView = View.inflate(context, R.layout.login_experience_dialog, null);
        final LinearLayout mFlTitle = (LinearLayout) mView.findViewById(R.id.ll_title);
        final LinearLayout mFlContent = (LinearLayout) mView.findViewById(R.id.ll_content);
        final LinearLayout mFlFooter = (LinearLayout) mView.findViewById(R.id.ll_footer);

        if (mTitleManager != null) {
            View contentView = mTitleManager.getContentView();
            // A view can have only one parent, and addView throws if the view is still attached,
            // so it is detached from any previous dialog first.
            ViewGroup parentView = (ViewGroup) contentView.getParent();
            if (parentView != null) {
                parentView.removeView(contentView);
            }

            mFlTitle.addView(contentView);
            ViewGroup.LayoutParams mParams = contentView.getLayoutParams();
            // The title wraps its own height; when there is no content, the weighted title slot
            // still gets the spare space.
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(mParams);
        } else {
            mFlTitle.setVisibility(View.GONE);
        }

        if (mContentManager != null) {
            View contentView = mContentManager.getContentView(mDialog);
            ViewGroup parentView = (ViewGroup) contentView.getParent();
            if (parentView != null) {
                parentView.removeView(contentView);
            }
            mFlContent.addView(contentView);
            mDialog.setContentViewPagerManager(mContentManager);
            ViewGroup.LayoutParams mParams = contentView.getLayoutParams();
            // Content fills its slot, which setDialogSize weights to take the remaining height.
            mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(mParams);
        } else {
            mFlContent.setVisibility(View.GONE);
        }

        if (mFooterManager != null) {
            View contentView = mFooterManager.getContentView(mDialog);
            ViewGroup parentView = (ViewGroup) contentView.getParent();
            if (parentView != null) {
                parentView.removeView(contentView);
            }
            mFlFooter.addView(contentView);

            // Here the footer slot itself, not the supplied view, is set to wrap its content.
            ViewGroup.LayoutParams mParams = mFlFooter.getLayoutParams();
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mFlFooter.setLayoutParams(mParams);
        } else {
            mFlFooter.setVisibility(View.GONE);
        }

        // The no-space background is used only on phones with hasSpace false; pads always get the
        // centre background.
        if (!hasSpace && !PadUtil.isPad()) {
            mView.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space);
        } else {
            mView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        }

        mDialog.setContentView(mView);

        setDialogSize(context, mView, mFlContent, mFlTitle);

        if (isBottom) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        } else {
            mDialog.getWindow().setGravity(Gravity.CENTER);
            mDialog.getWindow().setWindowAnimations(R.style.dialogCenterAnimation);
        }

        mDialog.setIsCenter(!isBottom);

        // The cancel flags are applied after show, from cancleAble and backCancelAble.
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(cancleAble);
        mDialog.setCancelable(backCancelAble);

        return mDialog;
    }

    /**
     * Each setter writes into the single instance made by create and returns this for chaining.
     * The Boolean parameters are unboxed, so passing null throws a NullPointerException.
     */
    public static class Builder {
        private ExperienceConfirmDialog mDialog;

        public static Builder create() {
            ExperienceConfirmDialog mTempDialog = new ExperienceConfirmDialog();

            Builder mTempBuilder = new Builder();
            mTempBuilder.init(mTempDialog);

            return mTempBuilder;
        }

        private void init(ExperienceConfirmDialog mDialog) {
            this.mDialog = mDialog;
        }

        public Builder TitleBuild(ITitleManager mTitleManager) {
            mDialog.mTitleManager = mTitleManager;
            return this;
        }

        public Builder ContentBuild(IContentManager mContentManager) {
            mDialog.mContentManager = mContentManager;
            return this;
        }

        public Builder FooterBuild(IFooterManager mFooterManager) {
            mDialog.mFooterManager = mFooterManager;
            return this;
        }

        public Builder isFromBottom(Boolean isBottom) {
            mDialog.isBottom = isBottom;
            return this;
        }

        public Builder CancelBuild(Boolean cancelAble) {
            mDialog.cancleAble = cancelAble;
            return this;
        }

        public Builder BackCancelBuild(Boolean backCancelAble) {
            mDialog.backCancelAble = backCancelAble;
            return this;
        }

        /**
         * Height in pixels; zero or a negative value leaves the height unchanged.
         */
        public Builder setFixedHeight(int height){
            mDialog.fixedHeight = height;
            return this;
        }

        public Builder hasSpace(boolean space){
            mDialog.hasSpace = space;
            return this;
        }

        public ExperienceConfirmDialog build() {
            return mDialog;
        }
    }

}
