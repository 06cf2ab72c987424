/*
 * Supplies the rows of the home feed list. onCreateViewHolder maps each listed ItemType value to a
 * view holder inflated from its own layout. onBindViewHolder then looks at the holder's class and
 * binds the matching field of the item at that position. Any view type not handled here goes to
 * ItemListAdapter in both steps, so the two methods must agree on which holders this class owns.
 * The tab given at construction and the fragmentManager property are used only by diary rows.
 */
package club.zenvotor.yiguan.plugin.index.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.viewholders.AdBrightViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.AdViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.AlbumCategoryViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.BannerViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryItemViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.TopTagsViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.TencentNativeAdViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.XingyunAdViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.EmptyViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.utils.DisplayUtils

/**
 * tab is fixed for the adapter's lifetime. It is handed, together with DiaryRefer.Category.Index,
 * to every diary holder this adapter creates.
 */
class IndexFeedAdapter(private val tab: DiaryRefer.Tab) : ItemListAdapter() {

    /**
     * Stays null until a caller sets it. Diary holders read it through a lambda, so a value set
     * after they were created is still seen.
     */
    var fragmentManager: FragmentManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType not listed falls through to ItemListAdapter's onCreateViewHolder. That is
        // where EmptyViewHolder and any other shared row come from.
        return when (viewType) {
            ItemType.IndexTopTags.value -> {
                TopTagsViewHolder(parent.inflate(R.layout.item_index_top_tags))
            }

            ItemType.IndexTopAlbumCategories.value -> {
                AlbumCategoryViewHolder(parent.inflate(R.layout.item_index_top_album_categories))
            }

            ItemType.Diary.value -> {
                DiaryItemViewHolder(
                    parent.inflate(R.layout.item_diary),
                    { fragmentManager },
                    DiaryRefer.Category.Index,
                    tab
                )
            }

            ItemType.TencentNativeAd.value -> {
                TencentNativeAdViewHolder(parent.inflate(R.layout.item_tencent_express_ad))
            }

            ItemType.AdBrightNativeAd.value -> {
                AdBrightViewHolder(parent.inflate(R.layout.item_adbright_native_ad))
            }

            ItemType.TencentCustomNativeAd.value -> {
                AdViewHolder(parent.inflate(R.layout.item_tencent_custom_ad))
            }

            ItemType.XingyunCustomNativeAd.value -> {
                XingyunAdViewHolder(parent.inflate(R.layout.item_xingyun_custom_ad))
            }

            ItemType.IndexBanner.value -> {
                BannerViewHolder(parent.inflate(R.layout.item_index_banner))
            }

            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null. Each branch below then binds nothing, as it also does when the
        // field its holder needs is null, and the holder keeps its earlier content.
        val item = getItem(position)
        // Dispatch is by holder class, not by viewType, so each branch must match the class that
        // onCreateViewHolder built for that type.
        when (holder) {
            is TopTagsViewHolder -> {
                item?.topTags?.let { holder.bind(it) }
            }

            is DiaryItemViewHolder -> {
                item?.diary?.let { holder.bind(it) }
            }

            is AlbumCategoryViewHolder -> {
                item?.topAlbumCategories?.let { holder.bind(it) }
            }

            is EmptyViewHolder -> {
                // The empty row ignores the item and is always updated with the same arguments.
                // The second argument is 16.5 dp converted to pixels and negated.
                holder.updateEmptyState(1, -DisplayUtils.dpToPx(16.5f))
            }

            is TencentNativeAdViewHolder -> {
                item?.tencentNativeAdView?.let {
                    holder.bind(it)
                }
            }

            is AdBrightViewHolder -> {
                item?.adBrightData?.let {
                    holder.bind(it)
                }
            }

            is BannerViewHolder -> {
                item?.indexBanner?.let {
                    holder.bind(it)
                }
            }

            is AdViewHolder -> {
                item?.tencentCustomADView?.let {
                    holder.bind(it)
                }
            }

            is XingyunAdViewHolder -> {
                item?.xingyunAdResponse?.let {
                    holder.bind(it)
                }
            }

            else -> {
                // Holders created by the base adapter are also bound by it.
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
