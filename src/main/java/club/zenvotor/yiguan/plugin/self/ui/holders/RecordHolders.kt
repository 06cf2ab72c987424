package club.zenvotor.yiguan.plugin.self.ui.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.TradingRecord
import club.zenvotor.yiguan.data.net.model.WithdrawalRecord
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.toMillis
import java.util.Date

/** The date heading a run of records. */
class RecordTimeHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(date: String) {
        itemView.findViewById<TextView>(R.id.time).text = date
    }
}

/** One spending or income record: what it was, when, and its amount. */
class TradingRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(record: TradingRecord) {
        itemView.findViewById<TextView>(R.id.title).text = record.type
        itemView.findViewById<TextView>(R.id.time).text = DateFormatter.format(Date(record.timestamp.toMillis()))
        itemView.findViewById<TextView>(R.id.amount).text = record.amount.toString()
    }
}

/** One withdrawal: amount, fee, state and when it was asked for. */
class WithdrawalRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(record: WithdrawalRecord) {
        itemView.findViewById<TextView>(R.id.title).text = record.status
        itemView.findViewById<TextView>(R.id.time).text = DateFormatter.format(Date(record.timestamp.toMillis()))
        itemView.findViewById<TextView>(R.id.amount).text =
            itemView.context.getString(R.string.people_withdrawal_amount, record.amount, record.fee)
    }
}

/** The row of a record list with no records; its layout says so. */
class EmptyPlaceHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() = Unit
}

/** The footer under the last page of a record list ("type_spending" or "type_income"). */
class NoMorePlaceHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(type: String) {
        itemView.findViewById<TextView>(R.id.text).setText(
            if (type == "type_income") R.string.people_no_more_income else R.string.people_no_more_spending)
    }
}
