/*
 * Wires BaoXiuFragment's layout to its fields and its click handling. bind looks up each required
 * view in source by id, casts it to the declared type of the matching field and stores it on the
 * target. Twelve of the views also get a debounced click listener that passes the clicked view to
 * target.onViewClicked, where the fragment switches on the view id. unbind later sets every stored
 * field back to null. bind needs the fragment's layout to exist already, because every lookup here
 * is a required one.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.RoundCheckBox;

/**
 * Typed on T rather than on BaoXiuFragment, so the binder also accepts subclasses. Every field it
 * writes is package-visible on BaoXiuFragment, which is why the binder must sit in the same
 * package.
 */
public class BaoXiuFragment$$ViewBinder<T extends BaoXiuFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Robust hot-patch hook read by the proxy check in bind. While it holds no patch for a method,
     * PatchProxy reports isSupported as false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs top to bottom, and each required lookup fails fast. If a view is missing or has the
     * wrong type, binding stops there: fields assigned before it keep their views and the later
     * ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When a patch is installed for bind, the patch runs instead and this body is skipped
        // entirely, so no field or listener is set here.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2061, new Class[]{ButterKnife.Finder.class, BaoXiuFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView throws if source has no view with this id. castView then casts the view
        // to the field's type (a TextView here) and throws on a mismatch. The quoted text only
        // names the field in those error messages.
        target.warranty_complaints_class = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_class, "field 'warranty_complaints_class'"), R.id.warranty_complaints_class, "field 'warranty_complaints_class'");
        target.warranty_complaints_spinner = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_spinner, "field 'warranty_complaints_spinner'"), R.id.warranty_complaints_spinner, "field 'warranty_complaints_spinner'");
        target.warranty_complaints_type = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_type, "field 'warranty_complaints_type'"), R.id.warranty_complaints_type, "field 'warranty_complaints_type'");
        // Views that both fill a field and take a click are fetched once into a local, so the
        // instance stored on the target is the same one that gets the listener. The description
        // names both uses for the error text.
        View view = (View) finder.findRequiredView(source, R.id.warranty_complaints_content_text, "field 'warranty_complaints_content_text' and method 'onViewClicked'");
        target.warranty_complaints_content_text = finder.castView(view, R.id.warranty_complaints_content_text, "field 'warranty_complaints_content_text'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap reaches doClick only once. Its guard is shared by all
        // such listeners, including the ones on Send and Send1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener carries its own patch hook, so its doClick can be patched
            // apart from bind.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2064, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every listener forwards the clicked view itself, and the fragment tells the
                // sources apart by getId(). The ids bound here and the cases in onViewClicked must
                // therefore stay in step.
                target.onViewClicked(clicked);
            }
        });
        target.warranty_complaints_house_text = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_house_text, "field 'warranty_complaints_house_text'"), R.id.warranty_complaints_house_text, "field 'warranty_complaints_house_text'");
        target.warranty_complaints_house = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_house, "field 'warranty_complaints_house'"), R.id.warranty_complaints_house, "field 'warranty_complaints_house'");
        target.warranty_complaints_content = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_content, "field 'warranty_complaints_content'"), R.id.warranty_complaints_content, "field 'warranty_complaints_content'");
        View view2 = (View) finder.findRequiredView(source, R.id.warranty_complaints_img_text, "field 'warranty_complaints_img_text' and method 'onViewClicked'");
        target.warranty_complaints_img_text = finder.castView(view2, R.id.warranty_complaints_img_text, "field 'warranty_complaints_img_text'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2068, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        // The media RecyclerViews (imgs here, then videos and audios) are only stored, with no
        // click listener. The fragment attaches their layout managers and adapters itself.
        target.warranty_complaints_imgs = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_imgs, "field 'warranty_complaints_imgs'"), R.id.warranty_complaints_imgs, "field 'warranty_complaints_imgs'");
        View view3 = (View) finder.findRequiredView(source, R.id.warranty_complaints_video_text, "field 'warranty_complaints_video_text' and method 'onViewClicked'");
        target.warranty_complaints_video_text = finder.castView(view3, R.id.warranty_complaints_video_text, "field 'warranty_complaints_video_text'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2069, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        target.warranty_complaints_videos = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_videos, "field 'warranty_complaints_videos'"), R.id.warranty_complaints_videos, "field 'warranty_complaints_videos'");
        View view4 = (View) finder.findRequiredView(source, R.id.warranty_complaints_audio_text, "field 'warranty_complaints_audio_text' and method 'onViewClicked'");
        target.warranty_complaints_audio_text = finder.castView(view4, R.id.warranty_complaints_audio_text, "field 'warranty_complaints_audio_text'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2070, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        target.warranty_complaints_audios = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_audios, "field 'warranty_complaints_audios'"), R.id.warranty_complaints_audios, "field 'warranty_complaints_audios'");
        // The appointment block is bound even though the fragment hides it for one of its two
        // titles.
        target.warranty_complaints_appointment = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_appointment, "field 'warranty_complaints_appointment'"), R.id.warranty_complaints_appointment, "field 'warranty_complaints_appointment'");
        View view5 = (View) finder.findRequiredView(source, R.id.warranty_complaints_time_text, "field 'warranty_complaints_time_text' and method 'onViewClicked'");
        target.warranty_complaints_time_text = finder.castView(view5, R.id.warranty_complaints_time_text, "field 'warranty_complaints_time_text'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        // time_ll is the panel that a click on time_text expands and collapses, so both must be
        // bound for that toggle to work.
        target.warranty_complaints_time_ll = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_time_ll, "field 'warranty_complaints_time_ll'"), R.id.warranty_complaints_time_ll, "field 'warranty_complaints_time_ll'");
        View view6 = (View) finder.findRequiredView(source, R.id.warranty_complaints_time_slot_left, "field 'warranty_complaints_time_slot_left' and method 'onViewClicked'");
        target.warranty_complaints_time_slot_left = finder.castView(view6, R.id.warranty_complaints_time_slot_left, "field 'warranty_complaints_time_slot_left'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        // The day label sits between the two arrow images. Clicks on the arrows make the fragment
        // request the previous or next day's slots.
        target.warranty_complaints_time = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_time, "field 'warranty_complaints_time'"), R.id.warranty_complaints_time, "field 'warranty_complaints_time'");
        View view7 = (View) finder.findRequiredView(source, R.id.warranty_complaints_time_slot_right, "field 'warranty_complaints_time_slot_right' and method 'onViewClicked'");
        target.warranty_complaints_time_slot_right = finder.castView(view7, R.id.warranty_complaints_time_slot_right, "field 'warranty_complaints_time_slot_right'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2073, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        // The slot grid is filled by the fragment, and taps on a slot go through its adapter
        // rather than through a listener bound here.
        target.warranty_complaints_time_slot = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_time_slot, "field 'warranty_complaints_time_slot'"), R.id.warranty_complaints_time_slot, "field 'warranty_complaints_time_slot'");
        View view8 = (View) finder.findRequiredView(source, R.id.warranty_complaints_info, "field 'warranty_complaints_info' and method 'onViewClicked'");
        target.warranty_complaints_info = finder.castView(view8, R.id.warranty_complaints_info, "field 'warranty_complaints_info'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2074, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        target.warranty_complaints_info_ll = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_info_ll, "field 'warranty_complaints_info_ll'"), R.id.warranty_complaints_info_ll, "field 'warranty_complaints_info_ll'");
        target.warranty_complaints_name = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_name, "field 'warranty_complaints_name'"), R.id.warranty_complaints_name, "field 'warranty_complaints_name'");
        target.warranty_complaints_phone = finder.castView((View) finder.findRequiredView(source, R.id.warranty_complaints_phone, "field 'warranty_complaints_phone'"), R.id.warranty_complaints_phone, "field 'warranty_complaints_phone'");
        // hideInfo is cast to the custom RoundCheckBox, and it also forwards clicks to
        // onViewClicked.
        View view9 = (View) finder.findRequiredView(source, R.id.warranty_complaints_hideInfo, "field 'warranty_complaints_hideInfo' and method 'onViewClicked'");
        target.warranty_complaints_hideInfo = finder.castView(view9, R.id.warranty_complaints_hideInfo, "field 'warranty_complaints_hideInfo'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2075, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        // Send and Send1 are both bound and both forward clicks. The fragment shows only one of
        // them for each title and submits in a different mode for each.
        View view10 = (View) finder.findRequiredView(source, R.id.warranty_complaints_Send, "field 'warranty_complaints_Send' and method 'onViewClicked'");
        target.warranty_complaints_Send = finder.castView(view10, R.id.warranty_complaints_Send, "field 'warranty_complaints_Send'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2065, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        View view11 = (View) finder.findRequiredView(source, R.id.warranty_complaints_Send1, "field 'warranty_complaints_Send1' and method 'onViewClicked'");
        target.warranty_complaints_Send1 = finder.castView(view11, R.id.warranty_complaints_Send1, "field 'warranty_complaints_Send1'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2066, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.warranty_complaints_type_ll, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2067, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This listener belongs to the type row at warranty_complaints_type_ll. It is the
                // one view that is looked up only for its click and kept in no field, so unbind
                // has nothing to clear for it.
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the fragment stops holding its
     * views. Only the fields are cleared here; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.warranty_complaints_class = null;
        target.warranty_complaints_spinner = null;
        target.warranty_complaints_type = null;
        target.warranty_complaints_content_text = null;
        target.warranty_complaints_house_text = null;
        target.warranty_complaints_house = null;
        target.warranty_complaints_content = null;
        target.warranty_complaints_img_text = null;
        target.warranty_complaints_imgs = null;
        target.warranty_complaints_video_text = null;
        target.warranty_complaints_videos = null;
        target.warranty_complaints_audio_text = null;
        target.warranty_complaints_audios = null;
        target.warranty_complaints_appointment = null;
        target.warranty_complaints_time_text = null;
        target.warranty_complaints_time_ll = null;
        target.warranty_complaints_time_slot_left = null;
        target.warranty_complaints_time = null;
        target.warranty_complaints_time_slot_right = null;
        target.warranty_complaints_time_slot = null;
        target.warranty_complaints_info = null;
        target.warranty_complaints_info_ll = null;
        target.warranty_complaints_name = null;
        target.warranty_complaints_phone = null;
        target.warranty_complaints_hideInfo = null;
        target.warranty_complaints_Send = null;
        target.warranty_complaints_Send1 = null;
    }
}
