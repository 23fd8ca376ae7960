/*
 * Wraps one row view and caches its children by id, so repeated binds skip findViewById. create
 * picks the holder class by reflection from the generic type arguments of the adapter or form item
 * that owns the row.
 */
package lib.ys.adapter;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一行视图的持有者, 按id查找并缓存其中的view
 */
public class ItemHolder {

    private final View layout;
    private final SparseArray<View> views = new SparseArray<View>();

    public ItemHolder(View itemView) {
        layout = itemView;
    }

    public View getLayout() {
        return layout;
    }

    /**
     * Looks the view up once and keeps it.
     */
    public View getView(int id) {
        // A missing id stores null, which reads the same as absent, so it is searched again on the
        // next call.
        View view = views.get(id);
        if (view == null) {
            view = layout.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View findView(int id) {
        return layout.findViewById(id);
    }

    /**
     * Creates, around itemView, the holder class that the owner's class (or a superclass) names
     * among its type arguments, e.g. OrderProgressAdapter extends AdapterEx&lt;OP, OptionTimelineHolder&gt;.
     */
    @SuppressWarnings("unchecked")
    public static <VH extends ItemHolder> VH create(Object owner, View itemView) {
        // Walks up from the owner's class. For a class extending AdapterEx<Item, RowHolder>, Item
        // is skipped and RowHolder, an ItemHolder subclass, is built through its public (View)
        // constructor. A type variable is not a Class, so the search moves up to the superclass.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ItemHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (VH) ((Class<?>) arg).getConstructor(View.class).newInstance(itemView);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no holder class named by " + owner.getClass());
    }
}
