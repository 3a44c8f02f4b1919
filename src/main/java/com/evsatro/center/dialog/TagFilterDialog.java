/*
 * Lets the user filter by tags, with an All option as an alternative to picking single tags. The
 * isAll flag decides what confirm reports: onFilterAll when it is set, otherwise onFilter with the
 * tags list built by the adapter's selection callbacks. fetchData starts the dialog in the all
 * state. Tapping any tag clears isAll and unchecks the All box, while tapping the All box switches
 * between the all and none states, and each of these empties the tags list. The ITagFilter
 * listener must be set before confirm is tapped.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.List;

public class TagFilterDialog extends BaseDialogFragment implements View.OnClickListener {

    private ITagFilter listener;

    private CheckedTextView ctvAll;
    private TagFlowLayout flowLayout;
    private Button btnCancel;
    private Button btnConfirm;
    private TagAdapter tagAdapter;
    /**
     * Tags currently selected in the flow layout, in the order they were selected; emptied
     * whenever All is toggled.
     */
    private List<Tag> tags = new ArrayList<>();
    /**
     * True means the filter should cover every tag. selectAll sets it, and unSelectAll or any tag
     * tap clears it.
     */
    private boolean isAll = false;

    public static TagFilterDialog newInstance(Bundle bundle) {
        TagFilterDialog dialog = new TagFilterDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_tag_filter, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        ctvAll = view.findViewById(R.id.ctv_all);
        ctvAll.setOnClickListener(this);
        flowLayout = view.findViewById(R.id.flow_layout);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        tagAdapter = new TagAdapter<Tag>(GlobalVariables.INSTANCE.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, Tag tag) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_tag,
                        flowLayout, false);
                tv.setText(tag.getTag_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Looked up by position in the same global list the adapter was built from.
                tags.add(GlobalVariables.INSTANCE.getTags().get(position));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Removes the first element equal to the deselected tag, which depends on Tag's
                // equals.
                tags.remove(GlobalVariables.INSTANCE.getTags().get(position));
            }
        };
        // Any tap on a tag leaves the all state, so a later confirm reports the picked list
        // instead of calling onFilterAll.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            ctvAll.setChecked(false);
            isAll = false;

            return true;
        });
        flowLayout.setMaxSelectCount(GlobalVariables.INSTANCE.getTags().size());
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void fetchData() {
        selectAll();
    }

    /**
     * selectAll and unSelectAll both call setSelectedList with no positions and empty the list;
     * they differ only in isAll, because the all state is kept in the flag rather than by marking
     * every tag.
     */
    private void selectAll() {
        isAll = true;
        tagAdapter.setSelectedList();
        tags.clear();
    }

    private void unSelectAll() {
        isAll = false;
        tagAdapter.setSelectedList();
        tags.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_all:
                // The checked state is read before it is flipped below, so a checked box leads to
                // unSelectAll and an unchecked one to selectAll, after which the box shows the new
                // state.
                if (ctvAll.isChecked()) {
                    unSelectAll();
                } else {
                    selectAll();
                }

                ctvAll.setChecked(!ctvAll.isChecked());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With isAll false and nothing picked, onFilter receives an empty list; it gets
                // the field itself, not a copy.
                if (isAll) {
                    listener.onFilterAll();
                } else {
                    listener.onFilter(tags);
                }
                break;
        }
    }

    public void setITagFilter(ITagFilter listener) {
        this.listener = listener;
    }

    public interface ITagFilter {
        void onFilter(List<Tag> tags);
        void onFilterAll();
    }
}
