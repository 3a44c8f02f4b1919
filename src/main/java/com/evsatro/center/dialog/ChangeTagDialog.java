/*
 * Lets the user pick tags from the global tag list and reports the chosen tag ids on confirm.
 * initVariables builds a TagFlowLayout adapter over GlobalVariables.INSTANCE.getTags().
 * setSelectTags then marks the positions whose ids match the tags passed in under "selectTags".
 * The adapter's selection callbacks keep changedTagIds in step with what is selected. The positive
 * button passes a copy of that set to the IChangeTag listener, which must be set beforehand.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ChangeTagDialog extends BaseDialogFragment {
    private TextView tvNegative;
    private TextView tvPositive;
    private TagFlowLayout flowLayout;

    private TagAdapter tagAdapter;
    /**
     * Tags already attached, copied from the arguments; they are used only to work out the initial
     * selected positions.
     */
    private ArrayList<Tag> selectedTags = new ArrayList<>();

    /**
     * Ids of tags toggled on through the adapter callbacks. As a set it holds no duplicates, and
     * its iteration order, and so the order of ids sent to the listener, is unspecified.
     */
    private Set<String> changedTagIds = new HashSet<>();

    private IChangeTag listener;

    public static ChangeTagDialog newInstance(Bundle bundle) {
        ChangeTagDialog fragment = new ChangeTagDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_change_tag, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        flowLayout = view.findViewById(R.id.flow_layout);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvNegative.setOnClickListener(v -> dismiss());
        tvPositive = view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(v -> changeTags());
    }

    @Override
    protected void initVariables() {
        Bundle bundle = getArguments();
        selectedTags.addAll(bundle.getParcelableArrayList("selectTags"));
        // Adapter positions are indexes into the global tag list, so the callbacks below look tags
        // up by position in that same list and depend on it keeping its order while the dialog is
        // open.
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
                changedTagIds.add(GlobalVariables.INSTANCE.getTags().get(position).getTag_id());
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                changedTagIds.remove(GlobalVariables.INSTANCE.getTags().get(position).getTag_id());
            }
        };
        // The maximum select count equals the number of tags, so any combination, including all of
        // them, can be selected.
        flowLayout.setMaxSelectCount(GlobalVariables.INSTANCE.getTags().size());
        flowLayout.setAdapter(tagAdapter);

        setSelectTags();
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Matches every global tag against every passed-in tag by id, with a null-safe comparison
     * through Objects.equals. For example, global ids [a, b, c] and selected [c, a] give positions
     * {0, 2} in global order, because the outer loop walks the global list and LinkedHashSet keeps
     * insertion order.
     */
    private void setSelectTags() {
        Set<Integer> set = new LinkedHashSet<>();
        for (int i = 0; i < GlobalVariables.INSTANCE.getTags().size(); i++) {
            for (Tag tag : selectedTags) {
                if (Objects.equals(GlobalVariables.INSTANCE.getTags().get(i).getTag_id(), tag.getTag_id())) {
                    set.add(i);
                }
            }
        }

        tagAdapter.setSelectedList(set);
    }

    private void changeTags() {
        // Copies the set into a new list so the listener's list does not change with later
        // toggles; the dialog stays open afterwards.
        listener.onChangeTag(new ArrayList<>(changedTagIds));
    }

    public void setIChangeTag(IChangeTag listener) {
        this.listener = listener;
    }

    public interface IChangeTag {
        void onChangeTag(List<String> tagIds);
    }
}
