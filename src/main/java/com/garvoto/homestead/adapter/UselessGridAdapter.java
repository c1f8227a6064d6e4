/*
 * Shows a list of UselessItemBean items as grid cards. Each card shows a Glide-loaded cover, a
 * description, a price with a smaller currency sign, a community and publisher line, and
 * comma-separated tags drawn as TagSpan chips. Every normal holder inflates the same
 * item_useless_grid layout. Each bind attaches a root click handler that forwards the position to
 * an optional AdapterView.OnItemClickListener. Each holder adjusts its cover height once, after
 * its first image arrives, and position 0 gets a shorter cover.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.TagSpan;

import java.util.List;

public class UselessGridAdapter extends BaseRecyclerAdapter<UselessItemBean> {

    /**
     * Optional; while null, item clicks do nothing. Its onItemClick receives a null parent because
     * no AdapterView hosts these items.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public UselessGridAdapter(Context _context, List<UselessItemBean> dataList) {
        super(_context, dataList);
    }

    public UselessGridAdapter(List<UselessItemBean> dataList) {
        super(dataList);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the bean's own id, so getItem(position) must return a non-null bean
        // for every valid position.
        return getItem(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflateView(R.layout.item_useless_grid, parent));
        return viewHolder;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder _holder, final int position) {
        if (_holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) _holder;
            // A fresh listener is set on each bind, replacing the previous item's one, so the
            // captured position is the one just bound; it is passed as both position and id.
            viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, v, position, position);
                    }
                }
            });
            viewHolder.onBindView(getItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 5 and every other position type 6, although
        // onCreateNormalHolder_2 builds the same holder for both; RecyclerView pools holders by
        // view type, so the first card's shortened holder is kept apart from the rest.
        return position == 0 ? 5 : 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // This adapter builds no head holder.
        return null;
    }


    class ViewHolder extends BaseViewHolder {

        RoundedImageView img_cover;
        TextView tv_old_price, tv_title, tv_cur_price, tv_community_name, tv_tags;
        CircleImageView iv_user_header;

        /**
         * The cover's original layout height, captured on bind while firstInit holds;
         * Integer.MIN_VALUE until then.
         */
        private int defHeight = Integer.MIN_VALUE;

        /**
         * Stays true until the first bitmap for this holder has loaded and the cover height has
         * been set; after that, the height is neither recaptured nor changed.
         */
        private boolean firstInit = true;

        public ViewHolder(View _rootView) {
            super(_rootView);
        }

        @Override
        public void initView(View rootView) {
            super.initView(rootView);
        }

        @Override
        public void onBindView(Object bean, int position) {
            onBindView((UselessItemBean) bean, position);
        }

        public void onBindView(UselessItemBean bean, int position) {
            super.onBindView(bean, position);

            ViewGroup.LayoutParams layoutParams = img_cover.getLayoutParams();
            // The height is read only before any adjustment, so defHeight holds the layout's own
            // value. If binds repeat before an image loads, it is simply read again unchanged.
            if (firstInit) {
                defHeight = layoutParams.height;
            }
            String url;
            // Null or empty media yields an empty url; otherwise only the first media entry is
            // shown.
            if (bean.getMedia() == null || bean.getMedia().size() == 0) {
                url = "";
            } else {
                url = bean.getMedia().get(0);
            }

            // CustomViewTarget ties the request to img_cover, so rebinding the holder replaces the
            // earlier request for that view. The cleared and failed callbacks show the placeholder
            // Glide passes, which may be null.
            Glide.with(getContext()).asBitmap().load(url)
                    .into(new CustomViewTarget<RoundedImageView, Bitmap>(img_cover) {

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            getView().setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            getView().setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            getView().setImageBitmap(resource);
                            // Posting defers the resize to the view's message queue, after the new
                            // bitmap has been set, so getMeasuredHeight reflects the current
                            // layout.
                            img_cover.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Once per holder: the first item's cover is shrunk to 80%, others keep the default height
                                    if (firstInit) {
                                        ViewGroup.LayoutParams layoutParams = img_cover.getLayoutParams();
                                        if (position == 0) {
                                            // For example, a measured height of 400 px becomes
                                            // Math.round(320.0) = 320 px.
                                            layoutParams.height = Math.round(img_cover.getMeasuredHeight() * 0.8f);
                                        } else {
                                            // Other positions restore the height captured at bind
                                            // time.
                                            layoutParams.height = defHeight;
                                        }
                                        img_cover.setLayoutParams(layoutParams);
                                        firstInit = false;
                                    }
                                }
                            });
                        }
                    });
            tv_title.setText(bean.getDescription());

            // A price of 25 gives "￥25". The span covers only index 0 to 1, so just the currency
            // sign is drawn at 70% size.
            SpannableString spannableString = new SpannableString("￥" + bean.getPrice());
            spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_cur_price.setText(spannableString);
            bean.getPublisher();
            // Both getCommunity() and getPublisher() must be non-null; the result reads like
            // "North Park·Lin".
            tv_community_name.setText(bean.getCommunity().getName() + "·" + bean.getPublisher().getNickname());

            // Null or empty tags hide the view with GONE, so it takes no space in the card.
            if (TextUtils.isEmpty(bean.getTags())) {
                tv_tags.setVisibility(View.GONE);
            } else {
                StringBuilder _tags = new StringBuilder();
                // The tags are joined with no separator; each chip's span then marks one tag's
                // range. For example, "new,cheap" becomes "newcheap", with spans over [0,3) and
                // [3,8).
                String[] tagArray = bean.getTags().split(",");

                for (String tag : tagArray) {
                    _tags.append(tag);
                }
                SpannableString tagSs = new SpannableString(_tags);
                int tagStart = 0;
                for (String tag : tagArray) {
                    // Each tag gets its own TagSpan instance, colored with the view's current text
                    // color; tagStart advances by each tag's length so the ranges line up with the
                    // joined text.
                    tagSs.setSpan(createSingleSpan(tv_tags.getCurrentTextColor()), tagStart, tagStart + tag.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagStart += tag.length();
                }

                tv_tags.setVisibility(View.VISIBLE);
                tv_tags.setText(tagSs);
            }
        }

        /**
         * Builds one chip span. It takes the dp3 dimension and the drawable_useless_fineness_new
         * drawable from resources, then sets a dp3 margin.
         */
        private TagSpan createSingleSpan(int _bgColor) {
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp3);
            TagSpan tagSpan = new TagSpan(-1.0f,
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp3),
                    getContext().getResources().getDrawable(R.drawable.drawable_useless_fineness_new),
                    _bgColor);
            tagSpan.setMargin(margin);
            return tagSpan;
        }
    }
}
