/*
 * Fragment that only inflates and shows fragment_index_steleton; its lifecycle overrides add
 * nothing beyond calling the base class.
 */
package club.zenvotor.yiguan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment

class IndexSteletonFragment : GBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_index_steleton, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
