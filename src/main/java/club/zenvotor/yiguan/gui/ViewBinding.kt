package club.zenvotor.yiguan.gui

import android.view.View
import androidx.annotation.IdRes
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
