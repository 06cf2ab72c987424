package club.zenvotor.yiguan.gui

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view of the row, found by id on first read and kept by the holder after that. */
fun <V : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    RowView(id)

private class RowView<V : View>(@IdRes private val id: Int) : ReadOnlyProperty<RecyclerView.ViewHolder, V> {
    private var view: V? = null

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): V =
        view ?: (thisRef.itemView.findViewById<V>(id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")).also { view = it }
}

/** A view of the fragment's current view, found by id on each read (the view is new after a recreate). */
fun <V : View> Fragment.bindView(@IdRes id: Int): ReadOnlyProperty<Fragment, V> =
    ReadOnlyProperty { thisRef, property ->
        thisRef.requireView().findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }
