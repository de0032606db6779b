package com.talsaria.ui.adapter;

/**
 * Implemented per item type. The position lets a holder vary its output by row.
 */
public interface IViewHolder<T> {
    /**
     * 获取数据后对界面进行赋值
     * @param data
     * @param position
     */
    void bindData(T data, int position);
}
