/*
 * Builds the spending history list from time-group headers, spending record rows, an empty
 * placeholder and a no-more footer. Creation picks the holder and layout by view type. Binding
 * matches the holder's class and passes in the tradingRecord or tradingRecordTime field of the
 * item at that position. The holders and layouts are the same ones IncomeRecordAdapter uses, so
 * these item fields and the footer key are what set this list apart.
 */
package club.zenvotor.yiguan.plugin.self.ui.selfadapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.self.ui.holders.EmptyPlaceHolder
import club.zenvotor.yiguan.plugin.self.ui.holders.NoMorePlaceHolder
import club.zenvotor.yiguan.plugin.self.ui.holders.RecordTimeHolder
import club.zenvotor.yiguan.plugin.self.ui.holders.TradingRecordHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class SpendingRecordAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // TradingRecordTime and TradingRecord share holders and layouts with the income list's
            // view types. Only the item fields bound below tell them apart.
            ItemType.TradingRecordTime.value -> RecordTimeHolder(parent.inflate(R.layout.item_trading_record_time))
            ItemType.TradingRecord.value -> TradingRecordHolder(parent.inflate(R.layout.item_trading_record_content))
            ItemType.EmptyPlaceHolder.value -> EmptyPlaceHolder(parent.inflate(R.layout.item_trading_record_empty))
            ItemType.NoMorePlaceHolder.value -> NoMorePlaceHolder(parent.inflate(R.layout.item_trading_record_no_more))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TradingRecordHolder -> {
                // If the item or its tradingRecord is null, the bind is skipped and the recycled
                // row is left unchanged.
                item?.tradingRecord?.let { holder.bind(it) }
            }
            is RecordTimeHolder -> {
                item?.tradingRecordTime?.let { holder.bind(it) }
            }
            is NoMorePlaceHolder -> {
                // Passes the spending key to the shared footer holder, where IncomeRecordAdapter
                // passes its income key.
                holder.bind("type_spending")
            }
            is EmptyPlaceHolder -> {
                holder.bind()
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
