/*
 * Shows the feedback thread and forwards its actions to FeedbackPresenter. onCreate wires the
 * list, sets the presenter as the listener for the four bar views and the pull-to-refresh,
 * restores the saved draft, and asks for the newest letters. The presenter calls back into the
 * public show, append, add, loading and draft methods. Lifecycle calls and picture-pick results
 * are passed on to it. The adapter keeps letters oldest first, with a flag for the user's own
 * ones.
 */
package club.zenvotor.yiguan.ui.activities.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.LetterModel
import club.zenvotor.yiguan.ui.activities.feedback.model.LetterModelRight
import com.bumptech.glide.Glide
import com.zhihu.matisse.Matisse
import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * The feedback conversation with the staff: the letters, oldest at the top (a pull at the top
 * loads older ones), and a bar to send text, a picture or one of one's diaries. FeedbackPresenter
 * does the work; the text not sent is kept as a draft.
 */
class FeedBackActivity : AppCompatActivity() {

    private lateinit var presenter: FeedbackPresenter<LetterModel>
    private val adapter = LettersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        feedbackList.layoutManager = LinearLayoutManager(this)
        feedbackList.adapter = adapter
        // Created before the listeners are set, because the presenter itself is the click and
        // refresh listener.
        presenter = FeedbackPresenter(this)
        presenter.onCreate(savedInstanceState)
        // All four views share one listener, so the presenter tells them apart by the clicked
        // view.
        listOf(common_back, iv_choose_diary, iv_goto_gallery, layout_send_msg).forEach { it.setOnClickListener(presenter) }
        feedbackRefresh.setOnRefreshListener(presenter)
        // Restored before the first load, so the draft shows while letters are loading.
        feedbackInput.setText(drafts().getString(DRAFT, ""))
        presenter.reloadLetters(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter pauses before super.onPause, the reverse of the order used in onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "black" in the bundle that presenter.onCreate receives when the activity is
        // recreated.
        outState.putBoolean("black", presenter.isBlackMode)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1 reaches the presenter; a cancelled pick is
        // ignored.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK) presenter.onImagesChosen(Matisse.obtainPathResult(data))
    }

    fun setTitleVisible(visible: Boolean) {
        feedbackTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setShowBack(show: Boolean) {
        common_back.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getText(): String = feedbackInput.text.toString()

    fun saveDraft() {
        // apply writes asynchronously, so the UI thread does not wait on the disk.
        drafts().edit().putString(DRAFT, getText()).apply()
    }

    fun showLoadingView() {
        feedbackLoading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        feedbackLoading.visibility = View.GONE
    }

    fun finishRefresh() {
        feedbackRefresh.finishRefresh()
    }

    fun scrollListToBottom() {
        // Skipped on an empty list, where itemCount - 1 would be -1.
        if (adapter.itemCount > 0) feedbackList.scrollToPosition(adapter.itemCount - 1)
    }

    /** The newest page, newest first: it replaces the list. */
    fun showLetters(letters: List<LetterModel>) {
        // Clearing before appending turns the append-above into a full replacement.
        adapter.rows.clear()
        appendLetters(letters)
        scrollListToBottom()
    }

    /** An older page, newest first: it goes above the letters shown. */
    fun appendLetters(letters: List<LetterModel>) {
        // The page arrives newest first and is reversed to read oldest first at the top. For
        // example, page [c, b, a] above shown [d, e] gives [a, b, c, d, e].
        adapter.rows.addAll(0, letters.reversed().map { it to it.isSelf })
        adapter.notifyDataSetChanged()
    }

    /** A letter just sent: the text sent leaves the input. */
    fun addLetter(letter: LetterModelRight) {
        // A sent letter is always marked as the user's own, whatever its isSelf value.
        adapter.rows.add(letter.letter to true)
        adapter.notifyDataSetChanged()
        feedbackInput.setText("")
        scrollListToBottom()
    }

    private fun drafts() = getSharedPreferences("feedback", Context.MODE_PRIVATE)

    private inner class LettersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /** Each letter with whether it is the user's own (shown on the right). */
        val rows = mutableListOf<Pair<LetterModel, Boolean>>()

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_letter, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row is the letter and whether it is the user's own.
            val (letter, right) = rows[position]
            val view = holder.itemView as LinearLayout
            // The user's own letters align to the end and others' to the start.
            view.gravity = if (right) android.view.Gravity.END else android.view.Gravity.START
            val text = view.findViewById<TextView>(R.id.feedbackLetterText)
            val picture = view.findViewById<ImageView>(R.id.iv_content)
            // Type 2 rows hide the text and load content into the image view instead.
            val isPicture = letter.type == 2
            text.visibility = if (isPicture) View.GONE else View.VISIBLE
            picture.visibility = if (isPicture) View.VISIBLE else View.GONE
            // Rows carrying a diary show the diary's text rather than the letter's content.
            text.text = if (letter.diary != null) letter.diary.text else letter.content
            if (isPicture) Glide.with(picture).load(letter.content).into(picture)
            // adapterPosition is read when the click happens, so the position stays correct after
            // rows are added above.
            view.setOnClickListener { presenter.onItemClick(it, holder.adapterPosition, letter) }
        }
    }

    companion object {
        private const val DRAFT = "draft"
        /** The request code of the presenter's picture pick. */
        private const val PICK_PICTURE = 1
    }
}
