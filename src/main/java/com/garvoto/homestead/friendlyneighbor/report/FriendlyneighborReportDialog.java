/*
 * Shows a report dialog whose rows come from a list of ReportBean entries, or from four built-in
 * rows when the list is null or empty. The rows are shown in a vertical RecyclerView. A tap on a
 * row is turned into an id and position for the caller's OnClickBottomListener, and a tap on the
 * back view goes to the same listener. The list must hold its final rows before onCreate runs. The
 * adapter and the click handler share that list, so each position maps to the same ReportBean.
 */
package com.garvoto.homestead.friendlyneighbor.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报弹框
 */
public class FriendlyneighborReportDialog extends Dialog {
    /**
     * Read by every PatchProxy guard in this class. When a guard reports isSupported, the method
     * returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //返回
    private TextView back;
    private Context context;
    /**
     * Starts as an empty list. The two-argument constructor may replace it with the caller's list,
     * which can be null; onCreate handles both cases.
     */
    private List<ReportBean> reportBeanList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ReportAdapter reportAdapter;
    /**
     * This field is public, so it can be set directly or through the chained setter. While it is
     * null, taps on rows and on the back view are ignored.
     */
    public OnClickBottomListener onClickBottomListener;
    public interface OnClickBottomListener{
        /**
         * Here id is the tapped ReportBean's id, and position is its index in the dialog's list.
         */
        void onItemClick( int id,int position);
        void onNegtiveClick();
    }

    /**
     * Returns the dialog so the call can be chained onto the constructor.
     */
    public FriendlyneighborReportDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener=onClickBottomListener;
        return this;
    }
    public FriendlyneighborReportDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }
    public FriendlyneighborReportDialog(Context context, List<ReportBean> reportBeanList) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Only the reference is stored. If the caller passes an empty list, onCreate appends the
        // four fallback rows to that same list.
        this.reportBeanList = reportBeanList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1634, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A null or empty list falls back to four fixed rows: a small grey title (id 1, 12) and
        // three choices (ids 2 to 4, 18). A tap on the title row reports nothing.
        if (reportBeanList == null || reportBeanList.size() < 1) {
            // A null list is replaced with a new one so that the add calls below have a target.
            if (reportBeanList == null) {
                reportBeanList = new ArrayList<>();
            }
            ReportBean report = new ReportBean();
            report.setId(1);
            report.setName("举报");
            report.setColor(UIUtils.getResources().getColor(R.color.color_666666));
            report.setSize(12);
            reportBeanList.add(report);
            report = new ReportBean();
            report.setId(2);
            report.setName("广告信息");
            report.setColor(UIUtils.getResources().getColor(R.color.color_FE462E));
            report.setSize(18);
            reportBeanList.add(report);

            report = new ReportBean();
            report.setId(3);
            report.setName("垃圾信息");
            report.setColor(UIUtils.getResources().getColor(R.color.color_FE462E));
            report.setSize(18);
            reportBeanList.add(report);

            report = new ReportBean();
            report.setId(4);
            report.setName("不感兴趣");
            report.setColor(UIUtils.getResources().getColor(R.color.text_blue));
            report.setSize(18);
            reportBeanList.add(report);
        }
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_friendlyneighbor_report);
        // An outside tap closes the dialog. In this class, onNegtiveClick is called only from the
        // back view.
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.report_rev);
        // The adapter gets the same list object that the click handler below indexes by position.
        reportAdapter = new ReportAdapter(context, reportBeanList, R.layout.dialog_friendlyneighbor_report_adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Draws the split-line drawable between the vertical rows.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_vertical_split_line);
        gridItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(gridItemDecoration);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 1635, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps the position back to its bean. For example, with the fallback list,
                // position 2 gives id 3.
                int reportId = reportBeanList.get(position).getId();
                // Any row with id 1 is skipped, including caller-supplied rows that use that id.
                if(onClickBottomListener!=null && reportId != 1){
                    onClickBottomListener.onItemClick(reportId,position);
                }

            }
        });
        back = (TextView) findViewById(R.id.report_back);
        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1636, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The dialog does not dismiss itself here; the listener decides what to do.
                if(onClickBottomListener!=null){
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

}
