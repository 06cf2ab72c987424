/*
 * Reuses the add screen for editing. The card comes from the arguments, and its text fills the
 * input on first creation. publish sends an EditFlashCardAction carrying the card's id instead of
 * adding a card. The success handling is inherited unchanged.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.os.Bundle
import android.view.View
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.EditFlashCardAction

/** Edits one's flash card (to_edit_flash_card): the writing screen, opened on the card's text. */
class EditFlashCardFragment : AddFlashCardFragment() {
    /**
     * The !! throws if the flashCard argument is missing.
     */
    private val card: FlashCard by lazy { requireArguments().getParcelable<FlashCard>("flashCard")!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled only when not restoring, so text the user typed survives recreation and is not
        // overwritten by the card's text.
        if (savedInstanceState == null) input.setText(card.text)
    }

    override fun publish(text: String) {
        // A null id becomes empty, and a card with no user counts as not real.
        AppStore.dispatch(EditFlashCardAction(card.id.orEmpty(), text, card.user?.isReal == true))
    }
}
