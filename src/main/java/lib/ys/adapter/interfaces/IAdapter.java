package lib.ys.adapter.interfaces;

import java.util.List;

/**
 * 持有数据的适配器 (AdapterEx, GroupAdapterEx)
 */
public interface IAdapter<T> extends IBaseAdapter {

    List<T> getData();

    /**
     * Replaces the data with a copy of list (none when null).
     */
    void setData(List<T> list);

    void addAll(List<T> list);

    void add(T item);
}
