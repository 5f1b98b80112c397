/*
 * Builds a titled dialog in code, with an empty-list notice and a ListView of item names.
 * Subclasses supply the title, the source items, each item's display name and what a pick does.
 * refresh copies items() into mItems and the names into the adapter in the same order, so a tapped
 * row position indexes the matching item. refresh does nothing until onCreateView has created the
 * adapter, and onCreateView calls it once itself.
 */
package com.fenronix.khb.ui.host.share;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.khb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing documents by name; a tap on one hands it to onPick and closes the dialog.
 */
abstract class BaseDocListDialogFragment<T> extends DialogFragment {
    /**
     * Snapshot taken by the last refresh; list positions index into it, so a tap resolves against
     * the same items the shown names came from.
     */
    private final List<T> mItems = new ArrayList<>();
    /**
     * Null until onCreateView runs; refresh uses this to tell whether the views exist yet.
     */
    private ArrayAdapter<String> mAdapter;
    private TextView mEmptyView;

    abstract String title();

    abstract List<T> items();

    abstract String name(T item);

    abstract void onPick(int position, T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog. The title feature must
        // be dropped before the window gets content, and the coloured TextView below serves as the
        // title instead.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A minimum of 320 dp, converted to pixels; for example, density 2 gives 640 px.
        root.setMinimumWidth((int) (320 * density));

        TextView title = new TextView(getContext());
        title.setText(title());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(getResources().getColor(R.color.blue_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEmptyView = new TextView(getContext());
        mEmptyView.setText(R.string.khb_no_doc);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setPadding(0, (int) (20 * density), 0, (int) (20 * density));
        root.addView(mEmptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(getContext());
        // Starts with no names; refresh fills it.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes first; the pick is then reported with the tapped position and the
            // item at that position in the snapshot.
            dismiss();
            onPick(position, mItems.get(position));
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter exists only from this point, so the first fill has to happen here.
        refresh();
        return root;
    }

    /**
     * Shows the current list of items.
     */
    void refresh() {
        // A refresh arriving before the views are built is dropped; the later onCreateView fills
        // the list anyway.
        if (mAdapter == null) {
            return;
        }
        mItems.clear();
        mItems.addAll(items());
        mAdapter.clear();
        for (T item : mItems) {
            mAdapter.add(name(item));
        }
        mAdapter.notifyDataSetChanged();
        // The notice shows only when the snapshot is empty, above the then-empty list.
        mEmptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
