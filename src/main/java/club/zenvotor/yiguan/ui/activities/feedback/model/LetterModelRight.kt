package club.zenvotor.yiguan.ui.activities.feedback.model

import club.zenvotor.yiguan.data.net.model.LetterModel

/** A letter the user has just sent: the list shows it on the user's (right) side. */
class LetterModelRight(val letter: LetterModel)
