/*
 * Turns the multi-type adapter into a one-layout adapter: the constructor registers a single
 * delegate that accepts every item, returns layoutId and forwards binding to the subclass's
 * convert.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;

import com.fenronix.khb.ui.adapter.base.ItemViewDelegate;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * An adapter with one kind of row, inflated from layoutId and bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    /**
     * Only a copy for subclasses; the delegate uses the captured final parameter, so changing this
     * field does not change the layout that gets inflated.
     */
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Since this delegate is registered first and accepts everything, every position
                // gets view type 0.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
