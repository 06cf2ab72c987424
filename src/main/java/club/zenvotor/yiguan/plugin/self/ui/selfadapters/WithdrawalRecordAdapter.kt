/*
 * Builds the withdrawal history list from time-group headers, withdrawal record rows and an empty
 * placeholder. Unlike the income and spending lists, it creates no no-more footer, so that view
 * type goes to ItemListAdapter. Creation picks the holder and layout by view type. Binding matches
 * the holder's class and passes in the item's withdrawal fields.
 */
package club.zenvotor.yiguan.plugin.self.ui.selfadapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.self.ui.holders.EmptyPlaceHolder
import club.zenvotor.yiguan.plugin.self.ui.holders.RecordTimeHolder
import club.zenvotor.yiguan.plugin.self.ui.holders.WithdrawalRecordHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class WithdrawalRecordAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Headers reuse the trading-record time layout and holder. Record rows get their own
            // layout and WithdrawalRecordHolder.
            ItemType.WithdrawalRecordTime.value -> RecordTimeHolder(parent.inflate(R.layout.item_trading_record_time))
            ItemType.WithdrawalRecord.value -> WithdrawalRecordHolder(parent.inflate(R.layout.item_withdrawal_record_content))
            ItemType.EmptyPlaceHolder.value -> EmptyPlaceHolder(parent.inflate(R.layout.item_trading_record_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is WithdrawalRecordHolder -> {
                item?.withdrawalRecord?.let { holder.bind(it) }
            }
            is RecordTimeHolder -> {
                // If the item or its withdrawalRecordTime is null, the header is left unbound.
                item?.withdrawalRecordTime?.let { holder.bind(it) }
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
