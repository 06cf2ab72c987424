/*
 * Builds the income history list from four view types: time-group headers, income record rows, an
 * empty placeholder and a no-more footer. onCreateViewHolder picks the holder and layout from the
 * view type. onBindViewHolder then matches on the holder's class and passes in the matching field
 * of the item at that position. SpendingRecordAdapter uses the same time and record holders and
 * layouts, so only the item fields and the footer key differ between the two.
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

class IncomeRecordAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.IncomeRecordTime.value -> RecordTimeHolder(parent.inflate(R.layout.item_trading_record_time))
            ItemType.IncomeRecord.value -> TradingRecordHolder(parent.inflate(R.layout.item_trading_record_content))
            ItemType.EmptyPlaceHolder.value -> EmptyPlaceHolder(parent.inflate(R.layout.item_trading_record_empty))
            ItemType.NoMorePlaceHolder.value -> NoMorePlaceHolder(parent.inflate(R.layout.item_trading_record_no_more))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TradingRecordHolder -> {
                // Reads incomeRecord rather than tradingRecord, so the shared holder shows income
                // data. A null item or field skips the bind.
                item?.incomeRecord?.let { holder.bind(it) }
            }
            is RecordTimeHolder -> {
                item?.incomeRecordTime?.let { holder.bind(it) }
            }
            is NoMorePlaceHolder -> {
                // Passes the income key. SpendingRecordAdapter passes its own key to the same
                // holder.
                holder.bind("type_income")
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
